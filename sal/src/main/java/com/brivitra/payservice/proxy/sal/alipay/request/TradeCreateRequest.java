/*
 * Request wrapper for /ali-pay/trade-create: app configuration, authorization token, SDK create
 * model and the Alipay callback URL.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeCreateModel;
import lombok.Data;

/**
 * 统一收单交易创建
 */
@Data
public class TradeCreateRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeCreateModel alipayTradeCreateModel;
    private String callbackUrl;//支付宝回调地址
}
