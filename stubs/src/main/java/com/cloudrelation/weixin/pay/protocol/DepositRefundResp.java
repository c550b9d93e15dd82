/*
 * Carries a deposit refund answer, fees and refund identifiers, as strings.
 */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 押金退款 answer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DepositRefundResp extends BaseResp {

    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    private String refund_id;
    private String refund_channel;
    private String refund_fee;
    private String settlement_refund_fee;
    private String total_fee;
    private String settlement_total_fee;
    private String fee_type;
    private String cash_fee;
    private String cash_fee_type;
    private String cash_refund_fee;
    private String coupon_refund_fee;
}
