// Stand-in for the BestPay money (钱到啦) SDK's request type com.brivitra.bestpay.request.BestQueryRequest, written from its callers here.
package com.brivitra.bestpay.request;

import lombok.Data;

/**
 * 订单查询请求
 */
@Data
public class BestQueryRequest {
    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;
}
