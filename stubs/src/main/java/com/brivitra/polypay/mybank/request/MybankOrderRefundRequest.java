package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankOrderRefundResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合退款请求.
 */
@Data
public class MybankOrderRefundRequest implements PolyRequest<MybankOrderRefundResponse> {

    private static final String PATH = "/mybank/refund";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    /** 商户退款单号 **/
    private String outRefundNum;

    /** 退款金额（元） **/
    private String refundAmt;

    @Override
    public Class<MybankOrderRefundResponse> getResponseClass() {
        return MybankOrderRefundResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
