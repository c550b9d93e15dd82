package com.brivitra.polypay.lakalapolypay.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 拉卡拉聚合退款响应.
 */
@Data
public class LakalaOrderRefundResponse extends GenerateResponse {

    /** 商户号 **/
    private String merchantNo;

    /** 商户订单号 **/
    private String outTradeNo;

    /** 平台订单号 **/
    private String tradeNo;

    /** 商户退款单号 **/
    private String outRefundNo;

    /** 平台退款单号 **/
    private String refundNo;

    /** 退款金额（元） **/
    private String refundAmount;

    /** 退款状态：SUCCESS 成功 **/
    private String refundStatus;
}
