package com.brivitra.payservice.proxy.sal.bestpay.v3;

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

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 翼支付V3接口
 *
 */
@RequestMapping("/best-pay-v3")
public interface BestPayInterface {

    /**
     * 扫码被扫（提交付款码）
     *
     * @param micropayRequest 请求信息
     * @return 响应信息
     */
    @RequestMapping(value = "/micropay", method = RequestMethod.POST)
    MicropayResponse micropay(MicropayRequest micropayRequest);

    /**
     * 扫码主扫（统一订单）
     *
     * @param unifiedOrderRequest 请求信息
     * @return 响应信息
     */
    @RequestMapping(value = "/unified-order", method = RequestMethod.POST)
    UnifiedOrderResponse unifiedOrder(UnifiedOrderRequest unifiedOrderRequest);

    /**
     * 订单查询
     *
     * @param orderQueryRequest 请求信息
     * @return 响应信息
     */
    @RequestMapping(value = "/order-query", method = RequestMethod.POST)
    OrderQueryResponse orderQuery(OrderQueryRequest orderQueryRequest);

    /**
     * 退款
     *
     * @param refundRequest 请求信息
     * @return 响应信息
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    RefundResponse refund(RefundRequest refundRequest);

    /**
     * 退款查询
     *
     * @param refundQueryRequest 请求信息
     * @return 响应信息
     */
    @RequestMapping(value = "/refund-query", method = RequestMethod.POST)
    RefundQueryResponse refundQuery(RefundQueryRequest refundQueryRequest);
}
