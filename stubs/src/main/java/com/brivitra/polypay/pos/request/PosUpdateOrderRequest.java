package com.brivitra.polypay.pos.request;

import com.brivitra.polypay.pos.response.PosOrderResponse;
import com.brivitra.polypay.xingye.request.PolyRequest;
import com.brivitra.polypay.PolyConstants;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): POS 聚合完结订单请求：status 为 PAID 时订单已支付，CLOSED 时关闭.
 */
@Data
public class PosUpdateOrderRequest implements PolyRequest<PosOrderResponse> {

    private static final String PATH = "/pos/updateOrder";

    /** 商户号 **/
    private String merchantNo;

    /** 终端号 **/
    private String terminalNo;

    /** 商户订单号 **/
    private String outOrderNo;

    /** 支付渠道，如 WXPAY、ALIPAY **/
    private String payChannel;

    /** POS 交易参考号 **/
    private String referenceNo;

    /** 订单状态：PAID 已支付，WAITING 待支付，CLOSED 已关闭，REVERSED 已撤销，REFUNDED 已全额退款 **/
    private String status;

    @Override
    public Class<PosOrderResponse> getResponseClass() {
        return PosOrderResponse.class;
    }

    @Override
    public String getServerUrl() {
        return PolyConstants.host() + PATH;
    }
}
