package com.brivitra.payservice.proxy.sal.bestpay.common.request;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * 翼支付请求
 *
 * @param <T> 响应类型
 */
public interface Request<T> {

    /**
     * 响应类型
     */
    @JSONField(serialize = false)
    Class<T> getResponseClass();

    /**
     * 请求地址
     */
    @JSONField(serialize = false)
    String getServerUrl();
}
