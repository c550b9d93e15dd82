/*
 * Stand-in for the MyBank (网商银行) direct-connect SDK (com.brivitra.sdkpay.mybank), written from its callers here.
 */
package com.brivitra.sdkpay.mybank.exception;

/**
 * 网商接口调用异常：组包、签名、通讯或解析应答失败
 */
public class MybankApiException extends Exception {

    private final String errMsg;

    public MybankApiException(String errMsg) {
        super(errMsg);
        this.errMsg = errMsg;
    }

    public MybankApiException(String errMsg, Throwable cause) {
        super(errMsg, cause);
        this.errMsg = errMsg;
    }

    public String getErrMsg() {
        return errMsg;
    }
}
