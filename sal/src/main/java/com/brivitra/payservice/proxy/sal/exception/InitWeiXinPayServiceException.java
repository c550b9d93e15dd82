/*
 * Exception built from a message alone, which is handed to the BaseException constructor and also
 * kept in the local errMessage field.
 */
package com.brivitra.payservice.proxy.sal.exception;

import com.brivitra.commons.exception.BaseException;

public class InitWeiXinPayServiceException extends BaseException {
    /**
     * 错误码
     */
    private String errCode;
    /**
     * 错误信息
     */
    private String errMessage;


    /**
     * 初始化微信支付异常
     *
     * @param errMessage 错误信息
     */
    public InitWeiXinPayServiceException(String errMessage) {
        super(errMessage);
        this.errMessage = errMessage;
    }

}
