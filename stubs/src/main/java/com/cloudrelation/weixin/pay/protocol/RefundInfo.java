package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): one refund of a refund-query answer (the numbered fields out_refund_no_N, refund_fee_N, ...).
 */
@Data
public class RefundInfo {

    private String out_refund_no;
    private String refund_id;
    private String refund_channel;
    private String refund_fee;
    private String settlement_refund_fee;
    private String refund_status;
    private String refund_account;
    private String refund_recv_accout;
    private String refund_success_time;
}
