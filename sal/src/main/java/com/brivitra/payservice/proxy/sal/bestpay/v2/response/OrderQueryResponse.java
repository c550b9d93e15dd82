package com.brivitra.payservice.proxy.sal.bestpay.v2.response;

import lombok.Data;

/**
 * 翼支付2.0订单查询响应
 */
@Data
public class OrderQueryResponse {

    /**
     * 请求是否成功
     */
    private boolean success;

    /**
     * 订单查询结果
     */
    private Result result;

    /**
     * 错误码
     */
    private String errorCode;

    /**
     * 错误信息
     */
    private String errorMsg;

    /**
     * 订单查询结果明细
     */
    @Data
    public static class Result {
        /**
         * 商户号
         */
        private String merchantId;

        /**
         * 订单号
         */
        private String orderNo;

        /**
         * 订单请求流水号
         */
        private String orderReqNo;

        /**
         * 订单日期
         */
        private String orderDate;

        /**
         * 翼支付交易流水号
         */
        private String ourTransNo;

        /**
         * 交易金额（分）
         */
        private String transAmt;

        /**
         * 交易状态：A处理中，B成功，C失败
         */
        private String transStatus;

        /**
         * 签名方式
         */
        private String encodeType;

        /**
         * 签名
         */
        private String sign;
    }
}
