/*
 * REST endpoints that forward validated requests to a JSON payment gateway and unwrap its
 * envelope. Each endpoint gives call a gateway path, a log label, the response class and the error
 * code for its operation, then wraps the result with ResultUtils.success. call serializes the
 * request and posts it to gateway plus path. It then requires a successful HTTP result with a
 * body, parseable JSON, code "0" and a data object before converting data to the response class.
 * Each of these failures becomes a BaseException carrying that operation's code.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.brivitra.commons.HttpMinimalUtils;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.microservice.common.Result;
import com.brivitra.microservice.common.ResultUtils;
import com.brivitra.payservice.proxy.sal.cjpay.CJPayInterface;
import com.brivitra.payservice.proxy.sal.cjpay.request.BaseRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.CloseRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.PreRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.RefreshRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.RefundRefreshRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.ReverseRequest;
import com.brivitra.payservice.proxy.sal.cjpay.request.UnifiedOrderRequest;
import com.brivitra.payservice.proxy.sal.cjpay.response.CloseResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.MicropayResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.PreResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.RefreshResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.RefundRefreshResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.RefundResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.ReverseResponse;
import com.brivitra.payservice.proxy.sal.cjpay.response.UnifiedOrderResponse;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;

import java.io.IOException;

import javax.validation.Valid;

import org.apache.http.entity.ContentType;
import org.apache.http.entity.StringEntity;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 畅捷支付接口：请求以JSON转发到畅捷支付网关，应答 {"code":"0","msg":"...","data":{...}} 中的 data 即响应
 */
@RestController
public class CJPayInterfaceImpl implements CJPayInterface {

    private static final Logger log = LoggerFactory.getLogger(CJPayInterfaceImpl.class);

    /** 网关成功返回码 */
    private static final String SUCCESS_CODE = "0";

    /**
     * Paths begin with "/" and are appended as they are, so a gateway value that ends in "/"
     * yields a doubled slash. The default applies when cjpay.gateway is unset.
     */
    @Value("${cjpay.gateway:https://pay.chanjet.com/api}")
    private String gateway;

    @Override
    public Result<MicropayResponse> micropay(@Valid @RequestBody MicropayRequest request) {
        return ResultUtils.success(call("/micropay", "刷卡支付", request, MicropayResponse.class, ExceptionCode.PAY_UNKNOWN));
    }

    @Override
    public Result<UnifiedOrderResponse> unifiedOrder(@Valid @RequestBody UnifiedOrderRequest request) {
        return ResultUtils.success(call("/unified-order", "统一下单", request, UnifiedOrderResponse.class, ExceptionCode.PAY_UNKNOWN));
    }

    /**
     * The payment-side operations (micropay, unified order and pre-transaction) all report
     * failures as PAY_UNKNOWN; each operation below uses its own code.
     */
    @Override
    public Result<PreResponse> preTransaction(@Valid @RequestBody PreRequest request) {
        return ResultUtils.success(call("/pre-transaction", "预交易", request, PreResponse.class, ExceptionCode.PAY_UNKNOWN));
    }

    @Override
    public Result<RefreshResponse> refresh(@Valid @RequestBody RefreshRequest refreshRequest) {
        return ResultUtils.success(call("/refresh", "订单刷新", refreshRequest, RefreshResponse.class, ExceptionCode.QUERY_UNKNOWN));
    }

    @Override
    public Result<RefundResponse> refund(@Valid @RequestBody RefundRequest request) {
        return ResultUtils.success(call("/refund", "退款", request, RefundResponse.class, ExceptionCode.REFUND_UNKNOWN));
    }

    @Override
    public Result<RefundRefreshResponse> refundRefresh(@Valid @RequestBody RefundRefreshRequest request) {
        return ResultUtils.success(call("/refund-refresh", "退款刷新", request, RefundRefreshResponse.class, ExceptionCode.REFUND_QUERY_UNKNOWN));
    }

    @Override
    public Result<ReverseResponse> reverse(@Valid @RequestBody ReverseRequest reverseRequest) {
        return ResultUtils.success(call("/reverse", "撤销", reverseRequest, ReverseResponse.class, ExceptionCode.CANCEL_UNKNOWN));
    }

    @Override
    public Result<CloseResponse> close(@Valid @RequestBody CloseRequest request) {
        return ResultUtils.success(call("/close", "关单", request, CloseResponse.class, ExceptionCode.CLOSE_UNKNOWN));
    }

    /**
     * 以JSON调用畅捷支付网关，解析应答
     *
     * @param path    网关路径
     * @param name    接口名称（日志用）
     * @param request 请求
     * @param type    响应类型
     * @param errCode 失败时的异常码
     * @return 响应
     */
    private <T> T call(String path, String name, BaseRequest request, Class<T> type, String errCode) {
        // The request goes out under its getter-derived property names; no renaming is applied,
        // unlike the snake_case form used by TunionPayInterfaceImpl.
        String json = JSON.toJSONString(request);
        log.info("畅捷支付{}请求参数：{}", name, json);
        HttpMinimalUtils.RequestResult result;
        try {
            result = HttpMinimalUtils.post(gateway + path, new StringEntity(json, ContentType.APPLICATION_JSON));
        } catch (IOException e) {
            log.error("畅捷支付{}调用失败", name, e);
            throw new BaseException(errCode, "畅捷支付" + name + "调用失败：" + e.getMessage(), e);
        }
        log.info("畅捷支付{}响应参数：{}", name, result.content);
        // A failed result or a missing body ends the call with the operation's code and the HTTP
        // status in the message; the content has already been logged either way.
        if (!result.success || result.content == null) {
            throw new BaseException(errCode, "畅捷支付" + name + "调用失败，HTTP状态：" + result.status, null);
        }
        JSONObject answer;
        try {
            // Non-JSON text throws and is wrapped with its cause; the JSON literal null parses to
            // null and is caught by the check below.
            answer = JSON.parseObject(result.content);
        } catch (RuntimeException e) {
            throw new BaseException(errCode, "畅捷支付" + name + "应答无法解析", e);
        }
        // The code must equal "0": {"code":"0","data":{...}} continues, while
        // {"code":"1","msg":"x"} throws with "x" in the message. A numeric 0 also passes, because
        // getString turns it into "0".
        if (answer == null || !SUCCESS_CODE.equals(answer.getString("code"))) {
            String msg = answer == null ? "应答为空" : answer.getString("msg");
            throw new BaseException(errCode, "畅捷支付" + name + "失败：" + msg, null);
        }
        JSONObject data = answer.getJSONObject("data");
        // A success code without a data object is still a failure, because there is nothing to map
        // onto the response type.
        if (data == null) {
            throw new BaseException(errCode, "畅捷支付" + name + "应答缺少data", null);
        }
        // Fields of data are matched to the response class by name; fields missing from data keep
        // their defaults.
        return data.toJavaObject(type);
    }
}
