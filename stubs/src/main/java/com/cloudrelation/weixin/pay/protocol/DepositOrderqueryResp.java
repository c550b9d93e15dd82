/*
 * Carries a deposit order-query answer, with trade state and consumed fee, as strings.
 */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 押金查询订单 answer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DepositOrderqueryResp extends BaseResp {

    private String openid;
    private String is_subscribe;
    private String sub_openid;
    private String sub_is_subscribe;
    private String trade_type;
    private String bank_type;
    private String fee_type;
    private String total_fee;
    private String settlement_total_fee;
    private String coupon_fee;
    private String cash_fee_type;
    private String cash_fee;
    private String transaction_id;
    private String out_trade_no;
    private String attach;
    private String time_end;
    private String trade_state;
    private String trade_state_desc;
    private String consume_fee;
}
