/*
 * Request wrapper for /ali-pay/trade-refund: app configuration, app authorization token and the
 * SDK refund model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeRefundModel;
import lombok.Data;

/**
 * 统一收单交易退款
 */
@Data
public class TradeRefundRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeRefundModel alipayTradeRefundModel;
}
