/*
 * Declares the HTTP contract for one payment channel: eight POST operations under a shared /cj-pay
 * prefix. Each takes a JSON request body bound to its own request type and returns that
 * operation's response type wrapped in the common Result envelope. Every body parameter carries
 * @Valid, so when Spring MVC serves this contract, bean-validation constraints on the request
 * classes are checked before the handler runs.
 */
package com.brivitra.payservice.proxy.sal.cjpay;

import com.brivitra.microservice.common.Result;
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

import javax.validation.Valid;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The class-level prefix is joined to every method path, so changing it moves all eight endpoints
 * at once, for example /cj-pay/micropay.
 */
@RequestMapping("/cj-pay")
public interface CJPayInterface {

    /**
     * Only POST is mapped here, so a GET to the same path does not match this operation.
     */
    @RequestMapping(value = "/micropay", method = RequestMethod.POST)
    Result<MicropayResponse> micropay(@Valid @RequestBody MicropayRequest request);

    @RequestMapping(value = "/unified-order", method = RequestMethod.POST)
    Result<UnifiedOrderResponse> unifiedOrder(@Valid @RequestBody UnifiedOrderRequest request);

    @RequestMapping(value = "/pre-transaction", method = RequestMethod.POST)
    Result<PreResponse> preTransaction(@Valid @RequestBody PreRequest request);

    @RequestMapping(value = "/refresh", method = RequestMethod.POST)
    Result<RefreshResponse> refresh(@Valid @RequestBody RefreshRequest refreshRequest);

    /**
     * Refund and refund-refresh use separate request and response types, so changing one body
     * shape leaves the other endpoint untouched.
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    Result<RefundResponse> refund(@Valid @RequestBody RefundRequest request);

    @RequestMapping(value = "/refund-refresh", method = RequestMethod.POST)
    Result<RefundRefreshResponse> refundRefresh(@Valid @RequestBody RefundRefreshRequest request);

    @RequestMapping(value = "/reverse", method = RequestMethod.POST)
    Result<ReverseResponse> reverse(@Valid @RequestBody ReverseRequest reverseRequest);

    /**
     * Like every other operation, close returns a Result envelope rather than the bare response
     * type, so callers must unwrap it.
     */
    @RequestMapping(value = "/close", method = RequestMethod.POST)
    Result<CloseResponse> close(@Valid @RequestBody CloseRequest request);
}
