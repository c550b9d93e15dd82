/*
 * Request wrapper for /ali-pay/trade-query: app configuration, app authorization token and the SDK
 * trade query model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeQueryModel;
import lombok.Data;

/**
 * 统一收单线下交易查询
 */
@Data
public class TradeQueryRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeQueryModel alipayTradeQueryModel;
}
