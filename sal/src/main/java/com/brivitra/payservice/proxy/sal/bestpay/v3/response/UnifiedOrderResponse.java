package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付3.0统一收单响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class UnifiedOrderResponse extends BaseResponse {

    /**
     * 统一收单结果
     */
    private UnifiedOrderResult result;
}
