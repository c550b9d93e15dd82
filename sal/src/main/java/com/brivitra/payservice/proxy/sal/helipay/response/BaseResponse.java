/*
 * Base response type; its getSign returns null and is marked to stay out of fastjson
 * serialization.
 */
package com.brivitra.payservice.proxy.sal.helipay.response;

import com.alibaba.fastjson.annotation.JSONField;

public class BaseResponse {

    @JSONField(serialize = false)
    public String getSign() {
        return null;
    }

}
