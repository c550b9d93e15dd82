package com.brivitra.polypay.mybank.response;

import com.brivitra.polypay.GenerateResponse;

import lombok.Data;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): 网商聚合订单关闭响应.
 */
@Data
public class MybankOrderCloseResponse extends GenerateResponse {

    /** 是否成功：T 成功，F 失败 **/
    private String isSuccess;

    /** 商户号 **/
    private String merchantNum;

    /** 商户订单号 **/
    private String outOrderNum;

    /** 平台订单号 **/
    private String orderNum;

    /** 订单状态：0 支付成功，1 待支付，2 已关闭，3 已撤销，4 已全额退款 **/
    private String status;
}
