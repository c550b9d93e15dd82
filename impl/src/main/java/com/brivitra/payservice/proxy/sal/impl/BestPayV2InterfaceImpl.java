/*
 * Exposes a payment gateway's micropay, unified order, order query, refund, refund query, and
 * reverse calls as REST endpoints. Each method logs the request's toString, hands the request to
 * the static HttpClient, logs the reply, and returns it unchanged. The class keeps no state, and
 * every call is independent. Because toString is called on both sides, a null request fails before
 * sending, and a null reply fails after the call returns.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.brivitra.payservice.proxy.sal.bestpay.common.util.http.HttpClient;
import com.brivitra.payservice.proxy.sal.bestpay.v2.BestPayInterface;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.OrderQueryRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.RefundQueryRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.ReverseRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.request.UnifiedOrderRequest;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.MicropayResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.OrderQueryResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.RefundResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.ReverseResponse;
import com.brivitra.payservice.proxy.sal.bestpay.v2.response.UnifiedOrderResponse;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class BestPayV2InterfaceImpl implements BestPayInterface {

    private static final Logger log = LoggerFactory.getLogger(BestPayV2InterfaceImpl.class);

    @Override
    public MicropayResponse micropay(@RequestBody MicropayRequest request) {
        log.info("翼支付接口（micropay）请求：request={}", request.toString());
        // The response type is taken from the assignment target of the generic postForEntity, so
        // the same helper serves every typed call in this class.
        MicropayResponse micropayResponse = HttpClient.postForEntity(request);
        log.info("翼支付接口（micropay）响应：response={}", micropayResponse.toString());
        return micropayResponse;
    }

    @Override
    public UnifiedOrderResponse unifiedOrder(@RequestBody UnifiedOrderRequest request) {
        log.info("翼支付接口（unifiedOrder）请求：request={}", request.toString());
        // Unlike the other calls, this uses post, which returns a raw String. That String is
        // wrapped as the result field of a new UnifiedOrderResponse, and its contents are not
        // parsed.
        String formHtml = HttpClient.post(request);
        UnifiedOrderResponse unifiedOrderResponse = new UnifiedOrderResponse();
        unifiedOrderResponse.setResult(formHtml);
        log.info("翼支付接口（unifiedOrder）响应：response={}", unifiedOrderResponse.toString());
        return unifiedOrderResponse;

    }

    @Override
    public OrderQueryResponse orderQuery(@RequestBody OrderQueryRequest request) {
        log.info("翼支付接口（orderQuery）请求：request={}", request.toString());
        OrderQueryResponse orderQueryResponse = HttpClient.postForEntity(request);
        log.info("翼支付接口（orderQuery）响应：response={}", orderQueryResponse.toString());
        return orderQueryResponse;
    }

    @Override
    public RefundResponse refund(@RequestBody RefundRequest request) {
        log.info("翼支付接口（refund）请求：request={}", request.toString());
        RefundResponse refundResponse = HttpClient.postForEntity(request);
        log.info("翼支付接口（refund）响应：response={}", refundResponse.toString());
        return refundResponse;
    }

    @Override
    public OrderQueryResponse refundQuery(@RequestBody RefundQueryRequest request) {
        log.info("翼支付接口（refundQuery）请求：request={}", request.toString());
        // The refund query is answered with the same OrderQueryResponse type as orderQuery, not
        // with RefundResponse.
        OrderQueryResponse refundQueryResponse = HttpClient.postForEntity(request);
        log.info("翼支付接口（refundQuery）响应：response={}", refundQueryResponse.toString());
        return refundQueryResponse;
    }

    @Override
    public ReverseResponse reverse(@RequestBody ReverseRequest request) {
        log.info("翼支付接口（reverse）请求：request={}", request.toString());
        // There is no test-mode branch here; every call, including reverse, always goes through
        // HttpClient.
        ReverseResponse reverseResponse = HttpClient.postForEntity(request);
        log.info("翼支付接口（reverse）响应：response={}", reverseResponse.toString());
        return reverseResponse;
    }
}
