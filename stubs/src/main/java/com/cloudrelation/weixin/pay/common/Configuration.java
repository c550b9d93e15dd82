package com.cloudrelation.weixin.pay.common;

import lombok.Data;
import lombok.ToString;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): the merchant's settings for one call,
 * the API key that signs the request and, for refund/reverse, the merchant's PKCS12 certificate.
 */
@Data
public class Configuration {

    /** 公众账号ID，请求未填appid时使用 */
    private String appid;

    /** 商户号，请求未填mch_id时使用 */
    private String mch_id;

    /** 商户API密钥 */
    @ToString.Exclude
    private String key;

    /** 商户证书(PKCS12)文件路径，退款、撤销需要 */
    private String certPath;

    /** 证书密码，未填时为商户号 */
    @ToString.Exclude
    private String certPassword;
}
