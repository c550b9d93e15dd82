package com.cloudrelation.weixin.pay.protocol;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): 押金撤销 answer.
 */
@Data
@EqualsAndHashCode(callSuper = true)
@ToString(callSuper = true)
public class DepositReverseResp extends BaseResp {

    private String recall;
}
