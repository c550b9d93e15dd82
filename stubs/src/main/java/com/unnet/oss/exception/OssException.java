package com.unnet.oss.exception;

/**
 * Stand-in for the object store client's exception (com.unnet.oss): the store refused a file.
 */
public class OssException extends Exception {

    public OssException(String message) {
        super(message);
    }

    public OssException(String message, Throwable cause) {
        super(message, cause);
    }
}
