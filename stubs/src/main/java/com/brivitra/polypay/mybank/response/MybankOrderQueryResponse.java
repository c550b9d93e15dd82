package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合订单查询响应.
 */
@Data
public class MybankOrderQueryResponse extends GenerateResponse {

    /** 是否成功：T 成功，F 失败 **/
    private String isSuccess;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    /** 交易金额（元） **/
    private String txnAmt;

    /** 退款金额（元） **/
    private String refundAmt;

    /** 支付渠道描述 **/
    private String payChlDesc;

    /** 订单状态：0 支付成功，1 待支付，2 已关闭，3 已撤销，4 已全额退款 **/
    private String status;

    /** 支付时间 **/
    private String payTime;
}
