/*
 * Turns any exception that escapes a Spring MVC controller into a Result body, sent with the
 * default @ResponseStatus code of 500. A BaseException keeps its own error code and message. A
 * validation failure that has a field error is reported under code -1 with that field's message.
 * Anything else is logged and answered with a generic -1 result.
 */
package com.brivitra.payservice.proxy.sal.exception;

import com.brivitra.commons.exception.BaseException;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;

import javax.servlet.http.HttpServletRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.MethodArgumentNotValidException;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.bind.annotation.ResponseStatus;
import org.springframework.web.bind.annotation.RestControllerAdvice;

/**
 * 支付服务代理异常处理
 */
@RestControllerAdvice
public class PayServiceProxyExceptionHandler {

    private static final Logger log = LoggerFactory.getLogger(PayServiceProxyExceptionHandler.class);

    /**
     * 异常处理
     * @param request 请求主体
     * @param e 异常信息
     * @return 处理结果
     */
    @ExceptionHandler(Exception.class)
    @ResponseStatus()
    @ResponseBody
    public Result exceptionHandle(HttpServletRequest request, Throwable e) {
        // Every branch prints the stack trace here first, before the exception type is checked.
        e.printStackTrace();
        Result errorResponse;
        if (e instanceof BaseException) {
            BaseException be = (BaseException)e;
            // Carries the request URI and the exception itself along with its own code and
            // message, so the caller sees the code chosen where it was thrown.
            errorResponse = ResultUtils.error(e, request.getRequestURI(), be.getErrCode(), be.getErrMessage(), null);
        } else if (e instanceof MethodArgumentNotValidException && ((MethodArgumentNotValidException) e).getBindingResult().getFieldError() != null) {
            // Only the first field error's default message is returned, for example a @NotBlank
            // message such as 商户订单号不能为空.
            errorResponse = ResultUtils.error("-1", ((MethodArgumentNotValidException) e).getBindingResult().getFieldError().getDefaultMessage());
        } else {
            // Only this fallback branch also logs through SLF4J.
            log.error("未处理的异常情况", e);
            errorResponse = ResultUtils.error("-1", "未处理的异常情况");
        }
        return errorResponse;
    }

}
