/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.request;

import com.brivitra.sdkpay.mybank.response.ResponseBody;

import lombok.Data;

/**
 * 网商请求：请求体及其应答体类型
 */
@Data
public class MybankRequest<T extends ResponseBody> {

    private RequestBody requestBody;

    public MybankRequest(RequestBody requestBody) {
        this.requestBody = requestBody;
    }

    @SuppressWarnings("unchecked")
    public Class<T> getResponseClass() {
        return requestBody.getResponseClass();
    }
}
