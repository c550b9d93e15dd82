package com.brivitra.payservice.proxy.sal.bestpay.v2.response;

import lombok.Data;

/**
 * 翼支付2.0统一下单响应
 */
@Data
public class UnifiedOrderResponse {

    /**
     * 翼支付返回的下单页面
     */
    private String result;
}
