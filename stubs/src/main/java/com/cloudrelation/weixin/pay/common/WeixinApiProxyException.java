package com.cloudrelation.weixin.pay.common;

/**
 * Stand-in for the WeChat Pay SDK (com.cloudrelation.weixin.pay): a call to the WeChat Pay gateway failed
 * (no connection, HTTP error, unreadable answer).
 */
public class WeixinApiProxyException extends Exception {

    public WeixinApiProxyException(String message) {
        super(message);
    }

    public WeixinApiProxyException(String message, Throwable cause) {
        super(message, cause);
    }
}
