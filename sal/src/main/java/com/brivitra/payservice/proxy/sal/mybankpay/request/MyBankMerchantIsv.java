/*
 * Holds a merchant's private key, the platform public key, an app ID and a provider customer
 * number as plain strings.
 */
package com.brivitra.payservice.proxy.sal.mybankpay.request;

import lombok.Data;

@Data
public class MyBankMerchantIsv {
    /**
     * 商户私钥
     */
    private String privateKey;

    /**
     * 平台公钥
     */
    private String publicKey;

    /**
     * 商户appId
     */
    private String appId;

    /**
     * 商户服务商客户号
     */
    private String IsvOrgId;
}
