package com.brivitra.payservice.proxy.sal.bestpay.common;

/**
 * 翼支付接口版本
 */
public enum InterfaceVersion {
    /**
     * 2.0接口：表单提交，MD5 MAC
     */
    V2,
    /**
     * 3.0接口：JSON提交，SHA256withRSA签名
     */
    V3
}
