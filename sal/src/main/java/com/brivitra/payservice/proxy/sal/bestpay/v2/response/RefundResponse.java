package com.brivitra.payservice.proxy.sal.bestpay.v2.response;

import lombok.Data;

/**
 * 翼支付2.0退款响应
 */
@Data
public class RefundResponse {

    /**
     * 请求是否成功
     */
    private boolean success;

    /**
     * 退款结果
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
     * 退款结果明细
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
         * 退款流水号
         */
        private String refundReqNo;

        /**
         * 翼支付退款流水号
         */
        private String ourTransNo;

        /**
         * 退款金额（分）
         */
        private String transAmt;

        /**
         * 退款状态：B成功
         */
        private String transStatus;

        /**
         * 签名
         */
        private String sign;
    }
}
