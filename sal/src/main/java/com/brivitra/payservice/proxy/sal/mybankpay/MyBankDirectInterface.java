package com.brivitra.payservice.proxy.sal.mybankpay;

import com.brivitra.payservice.proxy.sal.mybankpay.request.MyBankDirectRequest;
import com.brivitra.payservice.proxy.sal.mybankpay.request.MyBankMerchantIsv;
import com.brivitra.payservice.proxy.sal.mybankpay.response.MybankDirectResponse;
import com.brivitra.sdkpay.mybank.request.TradePayCancelRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePayCloseRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePayQueryRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePrePayRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeRefundQueryRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeRefundRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeScanPayRequestBody;
import com.brivitra.sdkpay.mybank.response.TradePayCancelResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePayCloseResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePayQueryResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePrePayResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeRefundQueryResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeRefundResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeScanPayResponseBody;

import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * 网商直连支付服务接口
 */
@RequestMapping("/mybank-direct-pay")
public interface MyBankDirectInterface {

    /**
     * 预下单接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/unified-order", method = RequestMethod.POST)
    MybankDirectResponse<TradePrePayResponseBody> unifiedOrder(@RequestBody MyBankDirectRequest<TradePrePayRequestBody,MyBankMerchantIsv> request);


    /**
     * 付款码交易接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/micropay", method = RequestMethod.POST)
    MybankDirectResponse<TradeScanPayResponseBody> micropay(@RequestBody MyBankDirectRequest<TradeScanPayRequestBody,MyBankMerchantIsv> request);

    /**
     * 通用订单查询接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-query", method = RequestMethod.POST)
    MybankDirectResponse<TradePayQueryResponseBody> orderQuery(@RequestBody MyBankDirectRequest<TradePayQueryRequestBody,MyBankMerchantIsv> request);

    /**
     * 退款接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    MybankDirectResponse<TradeRefundResponseBody> refund(@RequestBody MyBankDirectRequest<TradeRefundRequestBody,MyBankMerchantIsv> request);

    /**
     * 退款查询接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/refund-order-query", method = RequestMethod.POST)
    MybankDirectResponse<TradeRefundQueryResponseBody> refundOrderQuery(@RequestBody MyBankDirectRequest<TradeRefundQueryRequestBody,MyBankMerchantIsv> request);

    /**
     * 撤销接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-cancel", method = RequestMethod.POST)
    MybankDirectResponse<TradePayCancelResponseBody> orderCancel(@RequestBody MyBankDirectRequest<TradePayCancelRequestBody,MyBankMerchantIsv> request);

    /**
     * 关闭接口服务
     * @param request
     * @return
     */
    @RequestMapping(value = "/order-close", method = RequestMethod.POST)
    MybankDirectResponse<TradePayCloseResponseBody> orderClose(@RequestBody MyBankDirectRequest<TradePayCloseRequestBody,MyBankMerchantIsv> request);
}
