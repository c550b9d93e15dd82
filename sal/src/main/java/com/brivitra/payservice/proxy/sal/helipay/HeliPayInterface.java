package com.brivitra.payservice.proxy.sal.helipay;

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

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 支付接口定义
 */
@RequestMapping("/helipay-direct-pay")
public interface HeliPayInterface {

    /**
     * 统一下单（微信）
     * @param request 公共请求参数
     * @return 扫码支付响应返回
     */
    @RequestMapping(value = "/unified-order-wx", method = RequestMethod.POST)
    UnifiedOrderResponse unifiedOrderByWx(@RequestBody UnifiedOrderByWxRequest request);

    /**
     * 统一下单（支付宝）
     * @param request 公共请求参数
     * @return 扫码支付响应返回
     */
    @RequestMapping(value = "/unified-order-ali", method = RequestMethod.POST)
    UnifiedOrderResponse unifiedOrderByAli(@RequestBody UnifiedOrderByAliRequest request);

    /**
     * 付款码支付
     */
    @RequestMapping(value = "/micropay", method = RequestMethod.POST)
    MicropayResponse micropay(@RequestBody MicropayRequest request);

    /**
     * 查询商户订单是否成功的方法
     */
    @RequestMapping(value = "/order-query", method = RequestMethod.POST)
    QueryOrderResponse orderQuery(@RequestBody QueryOrderRequest request);

    /**
     * 退款接口
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    RefundResponse refund(@RequestBody RefundRequest request);

    /**
     * 退款查询
     */
    @RequestMapping(value = "/refund-order-query", method = RequestMethod.POST)
    RefundQueryResponse refundOrderQuery(@RequestBody RefundQueryRequest request);

    /**
     * 撤销订单
     */
    @RequestMapping(value = "/order-cancel", method = RequestMethod.POST)
    CancelOrderResponse orderCancel(@RequestBody CancelOrderRequest request);

    /**
     * 关闭订单
     */
    @RequestMapping(value = "/order-close", method = RequestMethod.POST)
    CloseOrderResponse orderClose(@RequestBody CloseOrderRequest request);

    /**
     * 对账文件下载
     */
    @RequestMapping(value = "/download-bill", method = RequestMethod.POST)
    String downloadBill(@RequestBody DownloadBillRequest request);

}
