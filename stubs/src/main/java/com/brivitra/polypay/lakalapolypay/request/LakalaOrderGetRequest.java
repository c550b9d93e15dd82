package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LakalaOrderGetResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合订单查询请求，按商户订单号或平台订单号.
 */
@Data
public class LakalaOrderGetRequest implements PolyRequest<LakalaOrderGetResponse> {

    private static final String PATH = "/lakala/orderGet";

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 平台订单号 **/
    private String tradeNo;

    @Override
    public Class<LakalaOrderGetResponse> getResponseClass() {
        return LakalaOrderGetResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
