package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 押金退款查询 request (/deposit/refundquery).
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DepositRefundQueryReq extends BaseReq {

    private String transaction_id;
    private String out_trade_no;
    private String out_refund_no;
    private String refund_id;
    private String offset;
}
