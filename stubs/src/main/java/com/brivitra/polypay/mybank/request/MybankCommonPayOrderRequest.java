package com.brivitra.polypay.mybank.request;

import com.brivitra.polypay.mybank.response.MybankCommonPayOrderResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合通用下单（付款码支付）请求.
 */
@Data
public class MybankCommonPayOrderRequest implements PolyRequest<MybankCommonPayOrderResponse> {

    private static final String PATH = "/mybank/commonPay";

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 交易金额（元） **/
    private String txnAmt;

    /** 付款码 **/
    private String authCode;

    /** 支付渠道，如 WXPAY、ALIPAY **/
    private String payChannel;

    @Override
    public Class<MybankCommonPayOrderResponse> getResponseClass() {
        return MybankCommonPayOrderResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
