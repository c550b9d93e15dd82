package com.brivitra.microservice.common;

/**
 * Stand-in for the maker's shared library (com.brivitra.microservice.common): builds Result envelopes.
 */
public final class ResultUtils {

    private ResultUtils() {
    }

    public static <T> Result<T> success(T data) {
        Result<T> result = new Result<>();
        result.setSuccess(true);
        result.setCode("0");
        result.setData(data);
        return result;
    }

    public static <T> Result<T> error(String code, String message) {
        Result<T> result = new Result<>();
        result.setCode(code);
        result.setMessage(message);
        return result;
    }

    public static <T> Result<T> error(Throwable e, String path, String code, String message, T data) {
        Result<T> result = error(code, message);
        result.setPath(path);
        result.setData(data);
        return result;
    }
}
