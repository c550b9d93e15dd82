package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LakalaOrderCancelResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合订单撤销请求.
 */
@Data
public class LakalaOrderCancelRequest implements PolyRequest<LakalaOrderCancelResponse> {

    private static final String PATH = "/lakala/orderCancel";

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 平台订单号 **/
    private String tradeNo;

    @Override
    public Class<LakalaOrderCancelResponse> getResponseClass() {
        return LakalaOrderCancelResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
