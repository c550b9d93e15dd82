/*
 * Declares the WeChat Pay operations as Spring-mapped POST endpoints, all under one shared path
 * prefix. Each operation takes a single request object from the local request package and returns
 * a response type from the cloudrelation WeChat protocol library. The one exception is bill
 * download, which returns plain text. The operations come in two parallel families: ordinary
 * payment calls, and stored-value card (deposit) calls that mirror pay, query, reverse, refund and
 * refund query. The interface adds no ordering or state between calls; any sequencing, such as
 * querying after a pay attempt, is up to the caller.
 */
package com.brivitra.payservice.proxy.sal.weixinpay;

import com.brivitra.payservice.proxy.sal.weixinpay.request.CloseOrderRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositConsumeRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositMicropayRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositOrderqueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositRefundQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositRefundRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DepositReverseRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.DownloadBillRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.MicropayRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.OrderQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.RefundQueryRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.ReverseRequest;
import com.brivitra.payservice.proxy.sal.weixinpay.request.UnifiedOrderRequest;
import com.cloudrelation.weixin.pay.protocol.CloseorderResp;
import com.cloudrelation.weixin.pay.protocol.DepositConsumeResp;
import com.cloudrelation.weixin.pay.protocol.DepositMicropayResp;
import com.cloudrelation.weixin.pay.protocol.DepositOrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.DepositRefundResp;
import com.cloudrelation.weixin.pay.protocol.DepositReverseResp;
import com.cloudrelation.weixin.pay.protocol.MicropayResp;
import com.cloudrelation.weixin.pay.protocol.OrderqueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundQueryResp;
import com.cloudrelation.weixin.pay.protocol.RefundResp;
import com.cloudrelation.weixin.pay.protocol.ReverseResp;
import com.cloudrelation.weixin.pay.protocol.UnifiedorderResp;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * The class-level path is joined to each method's value, so refund resolves to /weixin-pay/refund
 * and depositRefundQuery resolves to /weixin-pay/deposit-refund-query. Changing this prefix moves
 * every endpoint at once.
 */
@RequestMapping("/weixin-pay")
public interface WeiXinPayInterface {

    /**
     * 刷卡支付(被扫)
     */
    @RequestMapping(value = "/micropay",method = RequestMethod.POST)
    MicropayResp micropay(
            MicropayRequest subRequest
    );

    /**
     * 查询订单
     */
    @RequestMapping(value = "/order-query",method = RequestMethod.POST)
    OrderqueryResp orderQuery(
            OrderQueryRequest subRequest
    );

    /**
     * Maps to /weixin-pay/reverse. The stored-value card version lives separately at
     * /weixin-pay/deposit-reverse with its own request and response types, so a change here does
     * not carry over to it.
     */
    @RequestMapping(value = "/reverse",method = RequestMethod.POST)
    ReverseResp reverse(
            ReverseRequest subRequest
    );

    /**
     * Maps to /weixin-pay/refund. Refunds paid by stored-value card go through depositRefund
     * instead, with different types.
     */
    @RequestMapping(value = "/refund",method = RequestMethod.POST)
    RefundResp refund(
            RefundRequest subRequest
    );

    /**
     * Maps to /weixin-pay/refund-query and returns RefundQueryResp, separate from the deposit
     * refund query.
     */
    @RequestMapping(value = "/refund-query",method = RequestMethod.POST)
    RefundQueryResp refundQuery(
            RefundQueryRequest subRequest
    );

    /**
     * The only operation whose result is a plain String instead of a protocol response object. Any
     * parsing of the bill content is therefore left to the caller.
     */
    @RequestMapping(value = "/download-bill",method = RequestMethod.POST)
    String downloadBill(
            DownloadBillRequest subRequest
    );

    /**
     * 统一下单(主扫)
     */
    @RequestMapping(value = "/unified-order",method = RequestMethod.POST)
    UnifiedorderResp unifiedOrder(
            UnifiedOrderRequest subRequest
    );

    /**
     * 关闭订单
     */
    @RequestMapping(value = "/close-order",method = RequestMethod.POST)
    CloseorderResp closeOrder(
            CloseOrderRequest subRequest
    );

    /**
     * 储值卡刷卡支付
     */
    @RequestMapping(value = "/deposit-micropay",method = RequestMethod.POST)
    DepositMicropayResp depositMicropay(
            DepositMicropayRequest subRequest
    );

    /**
     * 储值卡消费
     */
    @RequestMapping(value = "/deposit-consume",method = RequestMethod.POST)
    DepositConsumeResp depositConsume(
            DepositConsumeRequest subRequest
    );

    /**
     * 储值卡撤销订单
     */
    @RequestMapping(value = "/deposit-reverse",method = RequestMethod.POST)
    DepositReverseResp depositReverse(
            DepositReverseRequest subRequest
    );

    /**
     * 储值卡查询订单
     */
    @RequestMapping(value = "/deposit-order-query",method = RequestMethod.POST)
    DepositOrderqueryResp depositOrderQuery(
            DepositOrderqueryRequest subRequest
    );

    /**
     * 储值卡退款
     */
    @RequestMapping(value = "/deposit-refund",method = RequestMethod.POST)
    DepositRefundResp depositRefund(
            DepositRefundRequest subRequest
    );

    /**
     * 储值卡退款查询
     */
    @RequestMapping(value = "/deposit-refund-query",method = RequestMethod.POST)
    DepositRefundQueryResp depositRefundQuery(
            DepositRefundQueryRequest subRequest
    );

}
