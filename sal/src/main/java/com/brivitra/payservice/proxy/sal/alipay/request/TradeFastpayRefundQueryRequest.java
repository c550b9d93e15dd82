/*
 * Request wrapper for /ali-pay/trade-fastpay-refund-query: app configuration, app authorization
 * token and the SDK refund query model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeFastpayRefundQueryModel;
import lombok.Data;

/**
 * 统一收单交易退款查询
 */
@Data
public class TradeFastpayRefundQueryRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeFastpayRefundQueryModel alipayTradeFastpayRefundQueryModel;
}
