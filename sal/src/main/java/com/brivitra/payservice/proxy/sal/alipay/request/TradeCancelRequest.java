/*
 * Request wrapper for /ali-pay/trade-cancel: app configuration, app authorization token and the
 * SDK cancel model.
 */
package com.brivitra.payservice.proxy.sal.alipay.request;

import com.alipay.api.domain.AlipayTradeCancelModel;
import lombok.Data;

/**
 * 统一收单交易撤销
 */
@Data
public class TradeCancelRequest {
    private Configuration configuration;
    private String appAuthToken;//应用授权令牌
    private AlipayTradeCancelModel alipayTradeCancelModel;
}
