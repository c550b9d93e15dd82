/*
 * REST endpoints that hand each request to HttpClient and return its answer untouched. Every
 * method logs the request and response as JSON and converts an IOException into a BaseException
 * whose code matches the operation; other exceptions pass through. Nothing here checks a business
 * result code, and unlike CJPayInterfaceImpl the responses are not wrapped in a Result, so callers
 * must read success or failure from the response object itself. downloadBill is the only call that
 * goes through HttpClient.post and returns raw text.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.helipay.HeliPayInterface;
import com.brivitra.payservice.proxy.sal.helipay.request.CancelOrderRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.CloseOrderRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.DownloadBillRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.QueryOrderRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.RefundQueryRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.UnifiedOrderByAliRequest;
import com.brivitra.payservice.proxy.sal.helipay.request.UnifiedOrderByWxRequest;
import com.brivitra.payservice.proxy.sal.helipay.response.CancelOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.CloseOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.MicropayResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.QueryOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.RefundQueryResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.RefundResponse;
import com.brivitra.payservice.proxy.sal.helipay.response.UnifiedOrderResponse;
import com.brivitra.payservice.proxy.sal.helipay.util.http.HttpClient;

import java.io.IOException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 合利宝直连支付
 */
@RestController
public class HeliPayInterfaceImpl implements HeliPayInterface {

    private static final Logger log = LoggerFactory.getLogger(HeliPayInterfaceImpl.class);

    /**
     * The two unified-order entries differ only in request type and log label; both return
     * UnifiedOrderResponse and fail with PAY_UNKNOWN.
     */
    @Override
    public UnifiedOrderResponse unifiedOrderByWx(@RequestBody UnifiedOrderByWxRequest request) {
        try {
            // Logging sits inside the try, but only IOException is caught, so an error thrown
            // while serializing leaves unwrapped.
            log.info("合利宝统一下单（微信）请求参数：{}", JSON.toJSONString(request));
            // These parameters carry no @Valid, so the body reaches HttpClient without bean
            // validation.
            UnifiedOrderResponse response = HttpClient.postForEntity(request);
            log.info("合利宝统一下单（微信）响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝统一下单（微信）出错", e);
            // The IOException's message becomes the whole BaseException message, with no operation
            // name in it; the log line above is what identifies the operation, and the cause is
            // kept.
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
        }
    }

    @Override
    public UnifiedOrderResponse unifiedOrderByAli(@RequestBody UnifiedOrderByAliRequest request) {
        try {
            log.info("合利宝统一下单（支付宝）请求参数：{}", JSON.toJSONString(request));
            UnifiedOrderResponse response = HttpClient.postForEntity(request);
            log.info("合利宝统一下单（支付宝）响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝统一下单（支付宝）出错", e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * Code-scan payment uses PAY_UNKNOWN, the same code as the unified orders.
     */
    @Override
    public MicropayResponse micropay(@RequestBody MicropayRequest request) {
        try {
            log.info("合利宝付款码支付请求参数：{}", JSON.toJSONString(request));
            MicropayResponse response = HttpClient.postForEntity(request);
            log.info("合利宝付款码支付响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝付款码支付出错", e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * Order query maps I/O failures to QUERY_UNKNOWN rather than a payment code.
     */
    @Override
    public QueryOrderResponse orderQuery(@RequestBody QueryOrderRequest request) {
        try {
            log.info("合利宝订单查询请求参数：{}", JSON.toJSONString(request));
            QueryOrderResponse response = HttpClient.postForEntity(request);
            log.info("合利宝订单查询响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝订单查询出错", e);
            throw new BaseException(ExceptionCode.QUERY_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * Refund maps I/O failures to REFUND_UNKNOWN.
     */
    @Override
    public RefundResponse refund(@RequestBody RefundRequest request) {
        try {
            log.info("合利宝退款请求参数：{}", JSON.toJSONString(request));
            RefundResponse response = HttpClient.postForEntity(request);
            log.info("合利宝退款响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝退款出错", e);
            throw new BaseException(ExceptionCode.REFUND_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * The refund query has its own code, REFUND_QUERY_UNKNOWN, separate from the refund itself.
     */
    @Override
    public RefundQueryResponse refundOrderQuery(@RequestBody RefundQueryRequest request) {
        try {
            log.info("合利宝退款查询请求参数：{}", JSON.toJSONString(request));
            RefundQueryResponse response = HttpClient.postForEntity(request);
            log.info("合利宝退款查询响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝退款查询出错", e);
            throw new BaseException(ExceptionCode.REFUND_QUERY_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * Cancel and close map to CANCEL_UNKNOWN and CLOSE_UNKNOWN respectively, and both return the
     * gateway response without checking it.
     */
    @Override
    public CancelOrderResponse orderCancel(@RequestBody CancelOrderRequest request) {
        try {
            log.info("合利宝撤销订单请求参数：{}", JSON.toJSONString(request));
            CancelOrderResponse response = HttpClient.postForEntity(request);
            log.info("合利宝撤销订单响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝撤销订单出错", e);
            throw new BaseException(ExceptionCode.CANCEL_UNKNOWN, e.getMessage(), e);
        }
    }

    @Override
    public CloseOrderResponse orderClose(@RequestBody CloseOrderRequest request) {
        try {
            log.info("合利宝关闭订单请求参数：{}", JSON.toJSONString(request));
            CloseOrderResponse response = HttpClient.postForEntity(request);
            log.info("合利宝关闭订单响应参数：{}", JSON.toJSONString(response));
            return response;
        } catch (IOException e) {
            log.error("合利宝关闭订单出错", e);
            throw new BaseException(ExceptionCode.CLOSE_UNKNOWN, e.getMessage(), e);
        }
    }

    /**
     * Returns the bill as a string from HttpClient.post rather than as a parsed response; I/O
     * failures are reported as PAY_UNKNOWN.
     */
    @Override
    public String downloadBill(@RequestBody DownloadBillRequest request) {
        try {
            log.info("合利宝对账文件下载请求参数：{}", JSON.toJSONString(request));
            String bill = HttpClient.post(request);
            // Only the length is logged, which keeps the bill body out of the log; calling
            // length() requires post to return a non-null string.
            log.info("合利宝对账文件下载响应长度：{}", bill.length());
            return bill;
        } catch (IOException e) {
            log.error("合利宝对账文件下载出错", e);
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getMessage(), e);
        }
    }
}
