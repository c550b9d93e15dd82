/*
 * Exposes five BestPay V3.0 operations as REST endpoints: micropay, unifiedOrder, orderQuery,
 * refund and refundQuery. Each method takes its typed request from the HTTP body and logs it. It
 * then hands the request to HttpClient.postForEntity together with InterfaceVersion.V3, logs the
 * typed response and returns it unchanged. The methods share no state apart from the static
 * logger, so they can be called in any order and independently of one another.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.brivitra.payservice.proxy.sal.bestpay.common.InterfaceVersion;
import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.HttpClient;
import com.brivitra.payservice.proxy.sal.bestpay.v3.BestPayInterface;
import com.brivitra.payservice.proxy.sal.bestpay.v3.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v3.request.OrderQueryRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v3.request.RefundQueryRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v3.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v3.request.UnifiedOrderRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.MicropayResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.OrderQueryResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.RefundQueryResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.RefundResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v3.response.UnifiedOrderResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 翼支付接口V3.0实现类
 */
@RestController
public class BestPayV3InterfaceImpl implements BestPayInterface {

    /**
     * Shared by all five endpoints; every request and response is written at info level through
     * its toString().
     */
    private static final Logger log = LoggerFactory.getLogger(BestPayV3InterfaceImpl.class);

    /**
     * 翼支付接口V3.0（micropay）
     */
    @Override
    public MicropayResponse micropay(@RequestBody MicropayRequest request) {
        // toString() is called before anything is sent, so a missing request body fails here with
        // a NullPointerException and no remote call is made.
        log.info("翼支付接口V3.0（micropay）请求：request={}", request.toString());
        // The response type is taken from the assigned variable; InterfaceVersion.V3 is the only
        // version any method in this class passes.
        MicropayResponse response = HttpClient.postForEntity(request, InterfaceVersion.V3);
        // A null response would throw here after the remote call has already completed, so the
        // caller would get an exception instead of the result.
        log.info("翼支付接口V3.0（micropay）响应：response={}", response.toString());
        return response;
    }

    /**
     * 翼支付接口V3.0（unifiedOrder）
     */
    @Override
    public UnifiedOrderResponse unifiedOrder(@RequestBody UnifiedOrderRequest request) {
        log.info("翼支付接口V3.0（micropay）请求：request={}", request.toString());
        // Same flow as micropay; only the request and response types differ, and the version stays
        // V3.
        UnifiedOrderResponse response = HttpClient.postForEntity(request, InterfaceVersion.V3);
        log.info("翼支付接口V3.0（micropay）响应：response={}", response.toString());
        return response;
    }

    /**
     * 翼支付接口V3.0（orderQuery）
     */
    @Override
    public OrderQueryResponse orderQuery(@RequestBody OrderQueryRequest request) {
        log.info("翼支付接口V3.0（micropay）请求：request={}", request.toString());
        OrderQueryResponse response = HttpClient.postForEntity(request, InterfaceVersion.V3);
        log.info("翼支付接口V3.0（micropay）响应：response={}", response.toString());
        return response;
    }

    /**
     * 翼支付接口V3.0（refund）
     */
    @Override
    public RefundResponse refund(@RequestBody RefundRequest request) {
        log.info("翼支付接口V3.0（micropay）请求：request={}", request.toString());
        RefundResponse response = HttpClient.postForEntity(request, InterfaceVersion.V3);
        log.info("翼支付接口V3.0（micropay）响应：response={}", response.toString());
        return response;
    }

    /**
     * 翼支付接口V3.0（refundQuery）
     */
    @Override
    public RefundQueryResponse refundQuery(@RequestBody RefundQueryRequest request) {
        log.info("翼支付接口V3.0（micropay）请求：request={}", request.toString());
        RefundQueryResponse response = HttpClient.postForEntity(request, InterfaceVersion.V3);
        log.info("翼支付接口V3.0（micropay）响应：response={}", response.toString());
        return response;
    }

}
