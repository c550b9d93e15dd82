package com.brivitra.polypay;

/**
 * Stand-in for the maker's poly-pay SDK (com.brivitra.polypay): the poly-pay host, read from the JVM
 * system property polypay.host on each call.
 */
public final class PolyConstants {

    /** 聚合支付地址的设置名 **/
    public static final String HOST_PROPERTY = "polypay.host";

    /** 聚合支付默认地址 **/
    public static final String DEFAULT_HOST = "http://api.payservice.example";

    private PolyConstants() {
    }

    public static String host() {
        return System.getProperty(HOST_PROPERTY, DEFAULT_HOST);
    }
}
