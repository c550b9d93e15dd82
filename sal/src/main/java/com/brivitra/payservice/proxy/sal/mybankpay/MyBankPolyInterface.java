/*
 * Declares Spring MVC endpoints for order-based payments, each a POST that takes one request
 * object from the polypay mybank library and returns its matching response type. They cover
 * placing an order, querying it, refunding it, querying a refund, cancelling, closing, and
 * downloading a bill for a given date as a String. The interface declares mappings only. No method
 * requires an order of calls, and any state lives in whatever class implements it.
 */
package com.brivitra.payservice.proxy.sal.mybankpay;

import com.brivitra.polypay.mybank.request.MybankCommonPayOrderRequest;
import com.brivitra.polypay.mybank.request.MybankOrderCancelRequest;
import com.brivitra.polypay.mybank.request.MybankOrderCloseRequest;
import com.brivitra.polypay.mybank.request.MybankOrderQueryRequest;
import com.brivitra.polypay.mybank.request.MybankOrderRefundQueryRequest;
import com.brivitra.polypay.mybank.request.MybankOrderRefundRequest;
import com.brivitra.polypay.mybank.response.MybankCommonPayOrderResponse;
import com.brivitra.polypay.mybank.response.MybankOrderCancelResponse;
import com.brivitra.polypay.mybank.response.MybankOrderCloseResponse;
import com.brivitra.polypay.mybank.response.MybankOrderQueryResponse;
import com.brivitra.polypay.mybank.response.MybankOrderRefundQueryResponse;
import com.brivitra.polypay.mybank.response.MybankOrderRefundResponse;

import java.util.Date;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Every method path here is relative to this prefix. Five sub-paths, order-query, refund,
 * refund-order-query, order-cancel and order-close, also appear under /mybank-direct-pay in
 * MyBankDirectInterface. Only the prefix keeps those URLs apart, so setting both prefixes to the
 * same value would map two handlers to each of those five paths.
 */
@RequestMapping("/mybank-pay")
public interface MyBankPolyInterface {

    /**
     * 通用下单接口服务
     * @param order
     * @return
     */
    @RequestMapping(value = "/common-pay", method = RequestMethod.POST)
    MybankCommonPayOrderResponse commonPay(MybankCommonPayOrderRequest order);

    /**
     * 订单查询
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-query", method = RequestMethod.POST)
    MybankOrderQueryResponse orderQuery(MybankOrderQueryRequest request);

    /**
     * 退款
     * @param request
     * @return
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    MybankOrderRefundResponse refund(MybankOrderRefundRequest request);

    /**
     * 退款查询
     * @param request
     * @return
     */
    @RequestMapping(value = "/refund-order-query", method = RequestMethod.POST)
    MybankOrderRefundQueryResponse refundOrderQuery(MybankOrderRefundQueryRequest request);

    /**
     * 通用下载
     * @param billDate
     * @return
     */
    @RequestMapping(value = "/download-bill", method = RequestMethod.POST)
    String downloadBill( Date billDate);
    
    /**
     * 撤销
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-cancel", method = RequestMethod.POST)
    MybankOrderCancelResponse orderCancel(MybankOrderCancelRequest request);

    /**
     * 关闭
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-close", method = RequestMethod.POST)
    MybankOrderCloseResponse orderClose(MybankOrderCloseRequest request);
    
}
