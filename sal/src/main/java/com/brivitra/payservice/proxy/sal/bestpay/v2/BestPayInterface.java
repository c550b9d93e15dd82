package com.brivitra.payservice.proxy.sal.bestpay.v2;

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

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * bestpay接口定义
 */
@RequestMapping("/best-pay-v2")
public interface BestPayInterface {

    /**
     * 被扫支付
     *
     * @param request 被扫支付请求
     * @return 被扫支付响应
     */
    @RequestMapping(value = "/micropay", method = RequestMethod.POST)
    MicropayResponse micropay(MicropayRequest request);

    /**
     * 统一下单接口
     *
     * @param request 统一下单请求
     * @return 统一下单响应
     */
    @RequestMapping(value = "/unified-order", method = RequestMethod.POST)
    UnifiedOrderResponse unifiedOrder(UnifiedOrderRequest request);

    /**
     * 订单查询接口
     *
     * @param request 订单查询请求
     * @return 订单查询响应
     */
    @RequestMapping(value = "/order-query", method = RequestMethod.POST)
    OrderQueryResponse orderQuery(OrderQueryRequest request);

    /**
     * 退款接口
     *
     * @param request 退款请求
     * @return 退款响应
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    RefundResponse refund(RefundRequest request);

    /**
     * 退款查询接口
     *
     * @param request 退款查询请求
     * @return 退款查询响应
     */
    @RequestMapping(value = "/refund-query", method = RequestMethod.POST)
    OrderQueryResponse refundQuery(RefundQueryRequest request);

    /**
     * 撤销接口
     *
     * @param request 撤销请求
     * @return 撤销响应
     */
    @RequestMapping(value = "/reverse", method = RequestMethod.POST)
    ReverseResponse reverse(ReverseRequest request);

}
