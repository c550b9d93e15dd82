/*
 * Request wrapper for /ali-pay/trade-close: app configuration, app authorization token and the SDK
 * close model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeCloseModel;
import lombok.Data;

/**
 * 统一收单交易关闭
 */
@Data
public class TradeCloseRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeCloseModel alipayTradeCloseModel;
}
