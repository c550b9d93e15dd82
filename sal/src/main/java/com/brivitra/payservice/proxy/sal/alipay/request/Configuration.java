package com.brivitra.payservice.proxy.sal.alipay.request;

import lombok.Data;

/**
 * 支付宝开放平台应用配置
 */
@Data
public class Configuration {
    /**
     * Each request class in this package holds one of these for its single call.
     */
    private String appid;//应用ID
    private String privateKey;//应用私钥
    private String format;//json
    private String charset;//UTF-8
    private String alipayPublicKey;//支付宝公钥
    private String signType;//RSA2
}
