package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

import java.util.List;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 押金退款查询 answer; refunds holds the numbered refund fields.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DepositRefundQueryResp extends BaseResp {

    private String transaction_id;
    private String out_trade_no;
    private String total_fee;
    private String fee_type;
    private String cash_fee;
    private String total_refund_count;
    private String refund_count;
    private List<RefundInfo> refunds;
}
