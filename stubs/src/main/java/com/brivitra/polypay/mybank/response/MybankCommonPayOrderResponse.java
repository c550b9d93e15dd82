package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合通用下单响应.
 */
@Data
public class MybankCommonPayOrderResponse extends GenerateResponse {

    /** 是否成功：T 成功，F 失败 **/
    private String isSuccess;

    /** 应用ID **/
    private String appId;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    /** 渠道订单号 **/
    private String merOrderNo;

    /** 交易金额（元） **/
    private String txnAmt;

    /** 实收金额（元） **/
    private String receiptAmt;

    /** 付款码 **/
    private String authCode;

    /** 支付渠道描述 **/
    private String payChlDesc;

    /** 订单状态：0 支付成功，1 待支付，2 已关闭，3 已撤销，4 已全额退款 **/
    private String status;

    /** 支付时间 **/
    private String payTime;

    /** 付款银行 **/
    private String bankType;

    /** 买家账号 **/
    private String loginId;

    /** 买家ID **/
    private String userId;
}
