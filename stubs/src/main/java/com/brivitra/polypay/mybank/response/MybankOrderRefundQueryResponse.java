package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合退款查询响应.
 */
@Data
public class MybankOrderRefundQueryResponse extends GenerateResponse {

    /** 是否成功：T 成功，F 失败 **/
    private String isSuccess;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    /** 商户退款单号 **/
    private String outRefundNum;

    /** 平台退款单号 **/
    private String refundNum;

    /** 退款金额（元） **/
    private String refundAmt;

    /** 退款状态：SUCCESS 成功 **/
    private String refundStatus;
}
