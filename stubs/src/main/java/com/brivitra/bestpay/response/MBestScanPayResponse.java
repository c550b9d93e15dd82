// Stand-in for the BestPay money (钱到啦) SDK's answer type com.brivitra.bestpay.response.MBestScanPayResponse, written from its callers here.
package com.brivitra.bestpay.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 扫码支付（付款码）响应
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MBestScanPayResponse extends BestPayResponse {
    /**
     * 商户号
     */
    private String merchantNo;

    /**
     * 商户订单号
     */
    private String outTradeNo;

    /**
     * 翼支付交易号
     */
    private String tradeNo;

    /**
     * 订单金额（分）
     */
    private String tradeAmt;

    /**
     * 交易状态：SUCCESS成功，WAITFORPAY待支付，CLOSED已关闭，REFUND已退款
     */
    private String tradeStatus;
}
