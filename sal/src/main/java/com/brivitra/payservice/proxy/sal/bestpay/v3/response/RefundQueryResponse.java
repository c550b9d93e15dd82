package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付3.0退款查询响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RefundQueryResponse extends BaseResponse {

    /**
     * 退款查询结果
     */
    private RefundQueryResult result;
}
