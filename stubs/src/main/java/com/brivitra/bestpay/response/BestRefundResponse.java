// Stand-in for the BestPay money (钱到啦) SDK's answer type com.brivitra.bestpay.response.BestRefundResponse, written from its callers here.
package com.brivitra.bestpay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 退款响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class BestRefundResponse extends BestPayResponse {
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
     * 翼支付退款单号
     */
    private String refundNo;

    /**
     * 退款金额（分）
     */
    private String refundAmt;

    /**
     * 退款状态：SUCCESS成功
     */
    private String tradeStatus;
}
