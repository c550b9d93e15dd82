package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付3.0退款响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class RefundResponse extends BaseResponse {

    /**
     * 退款结果
     */
    private RefundResult result;
}
