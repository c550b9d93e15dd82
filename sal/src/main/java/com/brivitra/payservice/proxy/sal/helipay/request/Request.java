/*
 * Binds a request to its response type. fastjson's JSONField marks the type and key getters as not
 * serialized.
 */
package com.brivitra.payservice.proxy.sal.helipay.request;

import com.alibaba.fastjson.annotation.JSONField;

public interface Request<T>   {
    @JSONField(serialize = false)
    public Class<T> getResponseClass();

    @JSONField(serialize = false)
    public String getScanSignKey();

    @JSONField(serialize = false)
    public String getScanEncryptKey();
}
