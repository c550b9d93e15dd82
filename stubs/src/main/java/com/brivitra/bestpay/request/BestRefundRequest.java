// Stand-in for the BestPay money (钱到啦) SDK's request type com.brivitra.bestpay.request.BestRefundRequest, written from its callers here.
package com.brivitra.bestpay.request;

import lombok.Data;

/**
 * 退款请求
 */
@Data
public class BestRefundRequest {
    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 原商户订单号
     */
    private String outTradeNo;

    /**
     * 退款流水号
     */
    private String outRequestNo;

    /**
     * 退款金额（分）
     */
    private String refundAmt;

    /**
     * 请求时间，yyyyMMddHHmmss
     */
    private String requestDate;
}
