package com.brivitra.payservice.proxy.sal.bestpay.v3.response;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

/**
 * 翼支付3.0付款码支付响应
 */
@Data
@EqualsAndHashCode(callSuper = false)
@ToString(callSuper = true)
public class MicropayResponse extends BaseResponse {

    /**
     * 付款码支付结果
     */
    private MicropayResult result;
}
