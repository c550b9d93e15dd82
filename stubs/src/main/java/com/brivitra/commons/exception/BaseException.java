package com.brivitra.commons.exception;

/**
 * Stand-in for the maker's shared library (com.brivitra.commons): the business exception that carries
 * an error code and message to PayServiceProxyExceptionHandler.
 */
public class BaseException extends RuntimeException {

    private String errCode;

    private String errMessage;

    public BaseException(String errMessage) {
        super(errMessage);
        this.errMessage = errMessage;
    }

    public BaseException(String errCode, String errMessage, Throwable cause) {
        super(errMessage, cause);
        this.errCode = errCode;
        this.errMessage = errMessage;
    }

    public String getErrCode() {
        return errCode;
    }

    public String getErrMessage() {
        return errMessage;
    }
}
