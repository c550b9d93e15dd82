package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合退款请求.
 */
@Data
public class LakalaOrderRefundRequest implements PolyRequest<LakalaOrderRefundResponse> {

    private static final String PATH = "/lakala/refund";

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 平台订单号 **/
    private String tradeNo;

    /** 商户退款单号 **/
    private String outRefundNo;

    /** 退款金额（元） **/
    private String refundAmount;

    @Override
    public Class<LakalaOrderRefundResponse> getResponseClass() {
        return LakalaOrderRefundResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
