package com.brivitra.payservice.proxy.sal.helipay.request;

/**
 * 统一下单 请求参数 接口
 *
 */
public interface UnifiedOrderRequest {

}
