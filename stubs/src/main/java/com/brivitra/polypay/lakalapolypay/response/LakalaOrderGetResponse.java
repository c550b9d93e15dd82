package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合订单查询响应.
 */
@Data
public class LakalaOrderGetResponse extends GenerateResponse {

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 平台订单号 **/
    private String tradeNo;

    /** 订单金额（元） **/
    private String totalAmount;

    /** 退款金额（元） **/
    private String refundAmount;

    /** 支付渠道，如 WXPAY、ALIPAY **/
    private String payChannel;

    /** 订单状态：PAID 已支付，WAITING 待支付，CLOSED 已关闭，REVERSED 已撤销，REFUNDED 已全额退款 **/
    private String status;

    /** 支付时间 **/
    private String payTime;
}
