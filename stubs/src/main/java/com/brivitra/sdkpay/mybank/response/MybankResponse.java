/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.response;

import java.io.Serializable;

import lombok.Data;

/**
 * 网商应答：报文头与报文体
 */
@Data
public class MybankResponse<T extends ResponseBody> implements Serializable {

    private ResponseHead responseHead;

    private T responseBody;
}
