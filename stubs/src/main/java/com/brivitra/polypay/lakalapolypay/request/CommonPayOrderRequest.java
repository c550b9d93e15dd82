package com.brivitra.polypay.lakalapolypay.request;

import com.brivitra.polypay.lakalapolypay.response.CommonPayOrderResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合通用下单（付款码支付）请求.
 */
@Data
public class CommonPayOrderRequest implements PolyRequest<CommonPayOrderResponse> {

    private static final String PATH = "/lakala/commonPay";

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 订单金额（元） **/
    private String totalAmount;

    /** 付款码 **/
    private String authCode;

    /** 支付渠道，如 WXPAY、ALIPAY **/
    private String payChannel;

    @Override
    public Class<CommonPayOrderResponse> getResponseClass() {
        return CommonPayOrderResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
