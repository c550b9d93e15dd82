/*
 * Request wrapper for /ali-pay/trade-pay: app configuration, app authorization token and the SDK
 * barcode pay model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradePayModel;
import lombok.Data;

/**
 * 统一收单交易支付(条码支付)
 */
@Data
public class TradePayRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradePayModel alipayTradePayModel;
}
