/*
 * Exposes seven REST endpoints that forward MyBank direct trade calls (prepay order, scan pay,
 * query, refund, refund query, cancel and close) through the MyBank SDK client. Each endpoint
 * takes a MyBankDirectRequest holding the typed trade body and the merchant ISV credentials. It
 * wraps the body in a MybankRequest and hands both to execute, which builds a fresh config and
 * client for every call. No client state is shared between requests. The SDK response is then
 * copied by property name into a new MybankDirectResponse, and that object is what callers
 * receive.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.brivitra.payservice.proxy.sal.mybankpay.MyBankDirectInterface;
import com.brivitra.payservice.proxy.sal.mybankpay.common.MybankConfig;
import com.brivitra.payservice.proxy.sal.mybankpay.request.MyBankDirectRequest;
import com.brivitra.payservice.proxy.sal.mybankpay.request.MyBankMerchantIsv;
import com.brivitra.payservice.proxy.sal.mybankpay.response.MybankDirectResponse;
import com.brivitra.sdkpay.mybank.client.DefaultMybankClient;
import com.brivitra.sdkpay.mybank.client.MybankClient;
import com.brivitra.sdkpay.mybank.exception.MybankApiException;
import com.brivitra.sdkpay.mybank.request.MybankRequest;
import com.brivitra.sdkpay.mybank.request.TradePayCancelRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePayCloseRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePayQueryRequestBody;
import com.brivitra.sdkpay.mybank.request.TradePrePayRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeRefundQueryRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeRefundRequestBody;
import com.brivitra.sdkpay.mybank.request.TradeScanPayRequestBody;
import com.brivitra.sdkpay.mybank.response.MybankResponse;
import com.brivitra.sdkpay.mybank.response.ResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePayCancelResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePayCloseResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePayQueryResponseBody;
import com.brivitra.sdkpay.mybank.response.TradePrePayResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeRefundQueryResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeRefundResponseBody;
import com.brivitra.sdkpay.mybank.response.TradeScanPayResponseBody;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.BeanUtils;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

/**
 * 网商银行直连接口实现
 */
@RestController
public class MyBankDirectInterfaceImpl implements MyBankDirectInterface {

    private static  final Logger log = LoggerFactory.getLogger(MyBankDirectInterfaceImpl.class);

    /**
     * Pre-order call. The SDK response is copied with Spring BeanUtils.copyProperties, which
     * matches source getters to target setters by property name. Target properties with no
     * counterpart keep their default values on the new object.
     */
    @Override
    public MybankDirectResponse unifiedOrder(@RequestBody MyBankDirectRequest<TradePrePayRequestBody,MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（unifiedOrder）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        // A MybankApiException from the SDK surfaces here as a BaseException with code
        // PAY_UNKNOWN. A null ISV fails inside execute with a NullPointerException before any
        // remote call is made.
        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（unifiedOrder）响应，响应结果={}", JSON.toJSONString(response));

        MybankDirectResponse<TradePrePayResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);

        return mybankResponse;
    }

    /**
     * Scan-pay endpoint. It follows the same execute-then-copy sequence as unifiedOrder, with the
     * response body typed as TradeScanPayResponseBody.
     */
    @Override
    public MybankDirectResponse<TradeScanPayResponseBody> micropay(@RequestBody MyBankDirectRequest<TradeScanPayRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（micropay）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（micropay）响应，响应结果={}======={}", JSON.toJSONString(response),JSON.toJSONString(response));

        MybankDirectResponse<TradeScanPayResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);

        return mybankResponse;
    }

    /**
     * Order query: forwards a TradePayQueryRequestBody and returns the SDK result copied into the
     * query response type.
     */
    @Override
    public MybankDirectResponse<TradePayQueryResponseBody> orderQuery(@RequestBody  MyBankDirectRequest<TradePayQueryRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（orderQuery）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（orderQuery）响应，响应结果={}",JSON.toJSONString(response));

        MybankDirectResponse<TradePayQueryResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);

        return mybankResponse;
    }

    /**
     * Refund: no field of the refund body is checked here before it is wrapped and sent through
     * execute.
     */
    @Override
    public MybankDirectResponse<TradeRefundResponseBody> refund(@RequestBody MyBankDirectRequest<TradeRefundRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（refund）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（refund）响应，响应结果={}",JSON.toJSONString(response));

        MybankDirectResponse<TradeRefundResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);
        return mybankResponse;
    }

    /**
     * Refund-order query: the same pass-through pattern, with results copied into a
     * TradeRefundQueryResponseBody-typed response.
     */
    @Override
    public MybankDirectResponse<TradeRefundQueryResponseBody> refundOrderQuery(@RequestBody MyBankDirectRequest<TradeRefundQueryRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（refundOrderQuery）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（refundOrderQuery）响应，响应结果={}",JSON.toJSONString(response));

        MybankDirectResponse<TradeRefundQueryResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);
        return mybankResponse;
    }

    /**
     * Cancel and the close endpoint below differ from the others only in their request and
     * response body types.
     */
    @Override
    public MybankDirectResponse<TradePayCancelResponseBody> orderCancel(@RequestBody MyBankDirectRequest<TradePayCancelRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（orderCancel）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（orderCancel）响应，响应结果={}",JSON.toJSONString(response));

        MybankDirectResponse<TradePayCancelResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);
        return mybankResponse;
    }

    @Override
    public MybankDirectResponse<TradePayCloseResponseBody> orderClose(@RequestBody MyBankDirectRequest<TradePayCloseRequestBody, MyBankMerchantIsv> myBankDirectRequest) {
        log.info("网商直连接口（orderClose）请求，请求参数={}",JSON.toJSONString(myBankDirectRequest));

        MybankResponse response = execute(new MybankRequest(myBankDirectRequest.getTradeRequestBody()), myBankDirectRequest.getMyBankMerchantIsv());
        log.info("网商直连接口（orderClose）响应，响应结果={}",JSON.toJSONString(response));

        MybankDirectResponse<TradePayCloseResponseBody> mybankResponse = new MybankDirectResponse<>();
        BeanUtils.copyProperties(response,mybankResponse);
        return mybankResponse;
    }

    /**
     * 网商直连接口 请求调用方法
     * @param mybankRequest 请求类
     * @param isv 网商进件信息（包含公私钥等信息）
     * @return MybankResponse，请求异常时抛出带网商异常信息的BaseException
     */
    public <T extends ResponseBody> MybankResponse execute(MybankRequest<T> mybankRequest, MyBankMerchantIsv isv){
        // A new MybankConfig is created on every call, and initProperties runs before the gateway
        // URL and signing flag are read from it for the client constructor.
        MybankConfig config = new MybankConfig();
        config.initProperties();
        // The client is built per request from the ISV's app id, private key and public key, with
        // UTF-8 as the charset. Each call can therefore target a different merchant's credentials
        // through the same controller instance.
        MybankClient client = new DefaultMybankClient(config.TRADE_MYBANK_OPEN_API, isv.getAppId(),
                isv.getPrivateKey(), isv.getPublicKey(),
                "UTF-8", config.MYBANK_IS_SIGN);
        MybankResponse response = null;
        // Only MybankApiException is caught here; any other exception thrown by the SDK propagates
        // to the caller unchanged.
        try {
            response = client.execute(mybankRequest);
        } catch (MybankApiException e) {
            log.error("请求直连发起异常，异常={}",e.getMessage(),e);
            e.printStackTrace();
            // The BaseException message is the bank's error text from getErrMsg, not the exception
            // message, and the original exception is kept as the cause. Because this catch throws,
            // the null initial value of response is never returned.
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getErrMsg(), e);
        }
        return response;
    }
}
