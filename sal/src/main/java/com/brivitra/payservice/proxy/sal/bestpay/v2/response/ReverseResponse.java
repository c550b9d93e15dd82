package com.brivitra.payservice.proxy.sal.bestpay.v2.response;

import lombok.Data;

/**
 * 翼支付2.0撤销响应
 */
@Data
public class ReverseResponse {

    /**
     * 请求是否成功
     */
    private boolean success;

    /**
     * 撤销结果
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
     * 撤销结果明细
     */
    @Data
    public static class Result {
        /**
         * 商户号
         */
        private String merchantId;

        /**
         * 原扣款订单号
         */
        private String oldOrderNo;

        /**
         * 原订单请求支付流水号
         */
        private String oldOrderReqNo;

        /**
         * 翼支付交易流水号
         */
        private String ourTransNo;

        /**
         * 冲正金额（分）
         */
        private String transAmt;

        /**
         * 撤销状态：B成功
         */
        private String transStatus;

        /**
         * 签名
         */
        private String sign;
    }
}
