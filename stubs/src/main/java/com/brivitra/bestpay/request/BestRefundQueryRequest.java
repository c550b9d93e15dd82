// Stand-in for the BestPay money (钱到啦) SDK's request type com.brivitra.bestpay.request.BestRefundQueryRequest, written from its callers here.
package com.brivitra.bestpay.request;

import lombok.Data;

/**
 * 退款查询请求
 */
@Data
public class BestRefundQueryRequest {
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
}
