/*
 * Carries a card-payment request as plain string fields, amounts included.
 */
package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 刷卡支付 request (/pay/micropay).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class MicropayReq extends BaseReq {

    private String device_info;
    private String body;
    private String detail;
    private String attach;
    private String out_trade_no;
    private String total_fee;
    private String fee_type;
    private String spbill_create_ip;
    private String goods_tag;
    private String limit_pay;
    private String time_start;
    private String time_expire;
    private String auth_code;
    private String scene_info;
    private String version;
}
