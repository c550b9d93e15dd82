package com.brivitra.polypay.pos.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): POS 聚合订单响应.
 */
@Data
public class PosOrderResponse extends GenerateResponse {

    /** 商户号 **/
    private String merchantNo;

    /** 终端号 **/
    private String terminalNo;

    /** 商户订单号 **/
    private String outOrderNo;

    /** 平台订单号 **/
    private String orderNo;

    /** 订单金额（元） **/
    private String amount;

    /** 支付渠道，如 WXPAY、ALIPAY **/
    private String payChannel;

    /** POS 交易参考号 **/
    private String referenceNo;

    /** 订单状态：PAID 已支付，WAITING 待支付，CLOSED 已关闭，REVERSED 已撤销，REFUNDED 已全额退款 **/
    private String status;
}
