/*
 * Declares the Spring MVC routes of the Alipay proxy, one POST route per trade operation: barcode
 * pay, create, query, refund, refund query, cancel, close and bill download. Each method takes a
 * request wrapper that holds the app configuration, an app authorization token and the Alipay SDK
 * model for that operation, and it returns the SDK's matching response type. Bill download is the
 * exception: it returns a String, described as the address of the stored file. The trade create
 * wrapper also carries a callback URL.
 */
package com.brivitra.payservice.proxy.sal.alipay;

import com.alipay.api.response.AlipayTradeCancelResponse;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradeCreateResponse;
import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.brivitra.payservice.proxy.sal.alipay.request.DownloadBillRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCancelRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCloseRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCreateRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeFastpayRefundQueryRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradePayRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeQueryRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeRefundRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Prefixes every method path, so trade pay is served at /ali-pay/trade-pay and bill download at
 * /ali-pay/download-bill.
 */
@RequestMapping("/ali-pay")
public interface AliPayInterface {

    /**
     * 统一收单交易支付(条码支付)
     */
    @RequestMapping(value = "/trade-pay", method = RequestMethod.POST)
    AlipayTradePayResponse tradePay(TradePayRequest tradePayRequest);

    /**
     * 统一收单交易创建
     */
    @RequestMapping(value = "/trade-create", method = RequestMethod.POST)
    AlipayTradeCreateResponse tradeCreate(TradeCreateRequest tradeCreateRequest);

    /**
     * 统一收单线下交易查询
     */
    @RequestMapping(value = "/trade-query", method = RequestMethod.POST)
    AlipayTradeQueryResponse tradeQuery(TradeQueryRequest tradeQueryRequest);

    /**
     * 统一收单交易退款
     */
    @RequestMapping(value = "/trade-refund", method = RequestMethod.POST)
    AlipayTradeRefundResponse tradeRefund(TradeRefundRequest tradeRefundRequest);

    /**
     * 统一收单交易退款查询
     */
    @RequestMapping(value = "/trade-fastpay-refund-query", method = RequestMethod.POST)
    AlipayTradeFastpayRefundQueryResponse tradeFastpayRefundQuery(TradeFastpayRefundQueryRequest tradeFastpayRefundQueryRequest);

    /**
     * 统一收单交易撤销
     */
    @RequestMapping(value = "/trade-cancel", method = RequestMethod.POST)
    AlipayTradeCancelResponse tradeCancel(TradeCancelRequest tradeCancelRequest);

    /**
     * 统一收单交易关闭
     */
    @RequestMapping(value = "/trade-close", method = RequestMethod.POST)
    AlipayTradeCloseResponse tradeClose(TradeCloseRequest tradeCloseRequest);

    /**
     * 下载对账单，返回存储后的文件地址
     */
    @RequestMapping(value = "/download-bill", method = RequestMethod.POST)
    String downloadBill(DownloadBillRequest downloadBillRequest);
}
