// Stand-in for the BestPay money (钱到啦) SDK's request type com.brivitra.bestpay.request.MBestProCreateRequest, written from its callers here.
package com.brivitra.bestpay.request;

import lombok.Data;

/**
 * 下单（二维码）请求
 */
@Data
public class MBestProCreateRequest {
    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 订单金额（分）
     */
    private String tradeAmt;

    /**
     * 订单标题
     */
    private String subject;

    /**
     * 请求时间，yyyyMMddHHmmss
     */
    private String requestDate;
}
