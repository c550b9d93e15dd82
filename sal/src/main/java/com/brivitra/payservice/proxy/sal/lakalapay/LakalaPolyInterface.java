/*
 * Declares the Lakala operations under the /lakala-pay prefix: placing a payment, querying and
 * cancelling an order, refunding, querying a refund, and fetching a bill for a date. Each method
 * pairs one request type with its own response type and maps to a POST sub-path. The full route is
 * the type-level prefix joined with the method path, for example /lakala-pay/refund-query.
 */
package com.brivitra.payservice.proxy.sal.lakalapay;

import com.brivitra.polypay.lakalapolypay.request.CommonPayOrderRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderCancelRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderGetRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderRefundInfoRequest;
import com.brivitra.polypay.lakalapolypay.request.LakalaOrderRefundRequest;
import com.brivitra.polypay.lakalapolypay.response.CommonPayOrderResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderCancelResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderGetResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundInfoResponse;
import com.brivitra.polypay.lakalapolypay.response.LakalaOrderRefundResponse;

import java.util.Date;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Shared by all six methods below, so changing this prefix moves every route at once.
 */
@RequestMapping("/lakala-pay")
public interface LakalaPolyInterface {

    @RequestMapping(value = "/common-pay",method = RequestMethod.POST)
    CommonPayOrderResponse commonPay(CommonPayOrderRequest commonPayOrderRequest);

    @RequestMapping(value = "/order-query",method = RequestMethod.POST)
    LakalaOrderGetResponse orderQuery(LakalaOrderGetRequest lakalaOrderGetRequest);

    @RequestMapping(value = "/refund",method = RequestMethod.POST)
    LakalaOrderRefundResponse refund(LakalaOrderRefundRequest lakalaOrderRefundRequest);

    @RequestMapping(value = "/refund-query",method = RequestMethod.POST)
    LakalaOrderRefundInfoResponse refundQuery(LakalaOrderRefundInfoRequest lakalaOrderRefundInfoRequest);

    @RequestMapping(value = "/order-cancel",method = RequestMethod.POST)
    LakalaOrderCancelResponse orderCancel(LakalaOrderCancelRequest lakalaOrderCancelRequest);

    /**
     * The only method that takes a plain Date instead of a request object and returns a raw String
     * instead of a typed response.
     */
    @RequestMapping(value = "/download-bill",method = RequestMethod.POST)
    String downloadBill(Date date);
}
