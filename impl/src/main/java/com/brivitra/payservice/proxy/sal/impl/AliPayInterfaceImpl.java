/*
 * Exposes Alipay trade operations as REST endpoints. Each method serializes the request's model
 * into the biz_content JSON and adds the app_auth_token. It sends that through a client built from
 * the request's own credentials and the shared gateway URL, logs both sides, and returns the SDK
 * response. SDK failures become BaseException with a per-operation code, except in downloadBill,
 * which fetches the statement file from the returned URL, stores it through BillFileUploadUtil,
 * and reports any failure as null. When the test flag is "Y", tradePay and tradeCreate return
 * built-in responses without any network call.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.alipay.api.AlipayApiException;
import com.alipay.api.AlipayClient;
import com.alipay.api.DefaultAlipayClient;
import com.alipay.api.domain.TradeFundBill;
import com.alipay.api.internal.util.json.JSONWriter;
import com.alipay.api.request.AlipayDataDataserviceBillDownloadurlQueryRequest;
import com.alipay.api.request.AlipayTradeCancelRequest;
import com.alipay.api.request.AlipayTradeCloseRequest;
import com.alipay.api.request.AlipayTradeCreateRequest;
import com.alipay.api.request.AlipayTradeFastpayRefundQueryRequest;
import com.alipay.api.request.AlipayTradePayRequest;
import com.alipay.api.request.AlipayTradeQueryRequest;
import com.alipay.api.request.AlipayTradeRefundRequest;
import com.alipay.api.response.AlipayDataDataserviceBillDownloadurlQueryResponse;
import com.alipay.api.response.AlipayTradeCancelResponse;
import com.alipay.api.response.AlipayTradeCloseResponse;
import com.alipay.api.response.AlipayTradeCreateResponse;
import com.alipay.api.response.AlipayTradeFastpayRefundQueryResponse;
import com.alipay.api.response.AlipayTradePayResponse;
import com.alipay.api.response.AlipayTradeQueryResponse;
import com.alipay.api.response.AlipayTradeRefundResponse;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.common.BillFileUploadUtil;
import com.brivitra.payservice.proxy.sal.alipay.AliPayInterface;
import com.brivitra.payservice.proxy.sal.alipay.request.Configuration;
import com.brivitra.payservice.proxy.sal.alipay.request.DownloadBillRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCancelRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCloseRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeCreateRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeFastpayRefundQueryRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradePayRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeQueryRequest;
import com.brivitra.payservice.proxy.sal.alipay.request.TradeRefundRequest;
import com.brivitra.payservice.proxy.sal.exception.ExceptionCode;
import com.unnet.oss.exception.OssException;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class AliPayInterfaceImpl implements AliPayInterface {

    private static final Logger log = LoggerFactory.getLogger(AliPayInterfaceImpl.class);

    /**
     * Test-mode switch: only the exact value "Y" turns it on, so an unset property or any other
     * value leaves real gateway calls in place. Only tradePay and tradeCreate read it.
     */
    @Value("${system.test.model:}")
    private String test;

    /**
     * Every client built in alipayClient uses this one URL, whichever app's credentials a request
     * carries; the alipay.gateway property overrides the default shown.
     */
    @Value("${alipay.gateway:https://openapi.alipay.com/gateway.do}")
    private String gateway;

    @Override
    public AlipayTradePayResponse tradePay(@RequestBody TradePayRequest tradePayRequest) {
        // The check runs before any SDK request is built, so in test mode the request's
        // configuration and token are never read.
        if ("Y".equals(test)) {
            return this.doTestTradePay(tradePayRequest);
        }
        AlipayTradePayRequest alipayTradePayRequest = new AlipayTradePayRequest();
        // The whole business payload comes from the model, while the token travels as a separate
        // text parameter outside biz_content. The remaining methods follow this same pattern.
        alipayTradePayRequest.setBizContent(new JSONWriter().write(tradePayRequest.getAlipayTradePayModel(), true));
        alipayTradePayRequest.putOtherTextParam("app_auth_token", tradePayRequest.getAppAuthToken());
        try {
            log.info("支付宝支付请求参数：{}", JSON.toJSONString(alipayTradePayRequest));
            // A fresh client is built on every call from the request's Configuration, so
            // consecutive calls may use different app ids and key pairs; nothing is cached between
            // calls.
            AlipayTradePayResponse alipayTradePayResponse = this.alipayClient(tradePayRequest.getConfiguration()).execute(alipayTradePayRequest);
            log.info("支付宝支付响应参数：{}", JSON.toJSONString(alipayTradePayResponse));
            return alipayTradePayResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getErrMsg(), e);
        }

    }

    @Override
    public AlipayTradeCreateResponse tradeCreate(@RequestBody TradeCreateRequest tradeCreateRequest) {

        if ("Y".equals(test)) {
            return this.doTestTradeCreate(tradeCreateRequest);
        }

        AlipayTradeCreateRequest alipayTradeCreateRequest =new AlipayTradeCreateRequest();
        // 设置业务参数
        alipayTradeCreateRequest.setBizContent(new JSONWriter().write(tradeCreateRequest.getAlipayTradeCreateModel(), true));
        // 设置调用令牌token
        alipayTradeCreateRequest.putOtherTextParam("app_auth_token", tradeCreateRequest.getAppAuthToken());
        // 设置支付宝回调地址
        alipayTradeCreateRequest.setNotifyUrl(tradeCreateRequest.getCallbackUrl());


        try {
            log.info("支付宝下单请求参数：{}", JSON.toJSONString(alipayTradeCreateRequest));
            AlipayTradeCreateResponse alipayTradeCreateResponse = this.alipayClient(tradeCreateRequest.getConfiguration()).execute(alipayTradeCreateRequest);
            log.info("支付宝下单响应参数：{}", JSON.toJSONString(alipayTradeCreateResponse));
            return alipayTradeCreateResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.PAY_UNKNOWN, e.getErrMsg(), e);

        }
    }

    @Override
    public AlipayTradeQueryResponse tradeQuery(@RequestBody TradeQueryRequest tradeQueryRequest) {
        AlipayTradeQueryRequest alipayTradeQueryRequest =new AlipayTradeQueryRequest();
        alipayTradeQueryRequest.setBizContent(new JSONWriter().write(tradeQueryRequest.getAlipayTradeQueryModel(), true));
        alipayTradeQueryRequest.putOtherTextParam("app_auth_token", tradeQueryRequest.getAppAuthToken());
        try {
            log.info("支付宝查询请求参数：{}", JSON.toJSONString(alipayTradeQueryRequest));
            AlipayTradeQueryResponse alipayTradeQueryResponse = this.alipayClient(tradeQueryRequest.getConfiguration()).execute(alipayTradeQueryRequest);
            log.info("支付宝查询响应参数：{}", JSON.toJSONString(alipayTradeQueryResponse));
            return alipayTradeQueryResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            // Each operation wraps SDK failures with its own code (QUERY_UNKNOWN, REFUND_UNKNOWN,
            // REFUND_QUERY_UNKNOWN, CANCEL_UNKNOWN, CLOSE_UNKNOWN, PAY_UNKNOWN), which lets
            // callers tell which call failed.
            throw new BaseException(ExceptionCode.QUERY_UNKNOWN, e.getErrMsg(), e);
        }
    }

    @Override
    public AlipayTradeRefundResponse tradeRefund(@RequestBody TradeRefundRequest tradeRefundRequest) {
        AlipayTradeRefundRequest alipayTradeRefundRequest = new AlipayTradeRefundRequest();
        alipayTradeRefundRequest.setBizContent(new JSONWriter().write(tradeRefundRequest.getAlipayTradeRefundModel(), true));
        alipayTradeRefundRequest.putOtherTextParam("app_auth_token", tradeRefundRequest.getAppAuthToken());
        try {
            log.info("支付宝退款请求参数：{}", JSON.toJSONString(alipayTradeRefundRequest));
            AlipayTradeRefundResponse alipayTradeRefundResponse = this.alipayClient(tradeRefundRequest.getConfiguration()).execute(alipayTradeRefundRequest);
            log.info("支付宝退款响应参数：{}", JSON.toJSONString(alipayTradeRefundResponse));
            return alipayTradeRefundResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.REFUND_UNKNOWN, e.getErrMsg(), e);

        }
    }

    @Override
    public AlipayTradeFastpayRefundQueryResponse tradeFastpayRefundQuery(@RequestBody TradeFastpayRefundQueryRequest tradeFastpayRefundQueryRequest) {
        AlipayTradeFastpayRefundQueryRequest alipayTradeFastpayRefundQueryRequest = new AlipayTradeFastpayRefundQueryRequest();
        alipayTradeFastpayRefundQueryRequest.setBizContent(new JSONWriter().write(tradeFastpayRefundQueryRequest.getAlipayTradeFastpayRefundQueryModel(), true));
        alipayTradeFastpayRefundQueryRequest.putOtherTextParam("app_auth_token", tradeFastpayRefundQueryRequest.getAppAuthToken());
        try {
            log.info("支付宝退款查询请求参数：{}", JSON.toJSONString(alipayTradeFastpayRefundQueryRequest));
            AlipayTradeFastpayRefundQueryResponse alipayTradeFastpayRefundQueryResponse = this.alipayClient(tradeFastpayRefundQueryRequest.getConfiguration()).execute(alipayTradeFastpayRefundQueryRequest);
            log.info("支付宝退款查询响应参数：{}", JSON.toJSONString(alipayTradeFastpayRefundQueryResponse));
            return alipayTradeFastpayRefundQueryResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.REFUND_QUERY_UNKNOWN, e.getErrMsg(), e);
        }
    }

    @Override
    public AlipayTradeCancelResponse tradeCancel(@RequestBody TradeCancelRequest tradeCancelRequest) {
        AlipayTradeCancelRequest alipayTradeCancelRequest =new AlipayTradeCancelRequest();
        alipayTradeCancelRequest.setBizContent(new JSONWriter().write(tradeCancelRequest.getAlipayTradeCancelModel(), true));
        alipayTradeCancelRequest.putOtherTextParam("app_auth_token", tradeCancelRequest.getAppAuthToken());
        try {
            log.info("支付宝撤销请求参数：{}", JSON.toJSONString(alipayTradeCancelRequest));
            AlipayTradeCancelResponse alipayTradeCancelResponse = this.alipayClient(tradeCancelRequest.getConfiguration()).execute(alipayTradeCancelRequest);
            log.info("支付宝撤销响应参数：{}", JSON.toJSONString(alipayTradeCancelResponse));
            return alipayTradeCancelResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.CANCEL_UNKNOWN, e.getErrMsg(), e);
        }
    }

    @Override
    public AlipayTradeCloseResponse tradeClose(@RequestBody TradeCloseRequest tradeCloseRequest) {
        AlipayTradeCloseRequest alipayTradeCloseRequest = new AlipayTradeCloseRequest();
        alipayTradeCloseRequest.setBizContent(new JSONWriter().write(tradeCloseRequest.getAlipayTradeCloseModel(), true));
        alipayTradeCloseRequest.putOtherTextParam("app_auth_token", tradeCloseRequest.getAppAuthToken());
        try {
            log.info("支付宝关单请求参数：{}", JSON.toJSONString(alipayTradeCloseRequest));
            AlipayTradeCloseResponse alipayTradeCloseResponse = this.alipayClient(tradeCloseRequest.getConfiguration()).execute(alipayTradeCloseRequest);
            log.info("支付宝关单响应参数：{}", JSON.toJSONString(alipayTradeCloseResponse));
            return alipayTradeCloseResponse;
        } catch (AlipayApiException e) {
            e.printStackTrace();
            throw new BaseException(ExceptionCode.CLOSE_UNKNOWN, e.getErrMsg(), e);
        }
    }

    @Override
    public String downloadBill(@RequestBody DownloadBillRequest downloadBillRequest) {
        AlipayDataDataserviceBillDownloadurlQueryRequest request = new AlipayDataDataserviceBillDownloadurlQueryRequest();
        request.setBizContent(new JSONWriter().write(downloadBillRequest.getAlipayDataDataserviceBillDownloadurlQueryModel(), true));
        request.putOtherTextParam("app_auth_token", downloadBillRequest.getAppAuthToken());
        try {
            log.info("支付宝对账单请求参数：{}", JSON.toJSONString(request));
            AlipayDataDataserviceBillDownloadurlQueryResponse response = this.alipayClient(downloadBillRequest.getConfiguration()).execute(request);
            log.info("支付宝对账单响应参数：{}", JSON.toJSONString(response));
            // Any code other than "10000" is logged together with the full request and response,
            // and yields null before any download is attempted.
            if(!"10000".equals(response.getCode())){
                log.warn("下载阿里对账单失败，[{},{}]",JSON.toJSONString(request),JSON.toJSONString(response));
                return null;
            }
            try {
                // The file comes from the URL in the gateway response, fetched with a plain
                // HttpURLConnection rather than the SDK client.
                URL url = new URL(response.getBillDownloadUrl());
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setRequestProperty("User-Agent", "Mozilla/4.0 (compatible; MSIE 5.0; Windows NT; DigExt)");
                InputStream inputStream = conn.getInputStream();
                // The storage key joins bill date, token, and app id with underscores. For
                // example, date "B", token "tok", and app id "app1" give
                // "bill/ali-bill/B_tok_app1.zip", so the same three inputs always produce the same
                // key.
                String fileName = downloadBillRequest.getAlipayDataDataserviceBillDownloadurlQueryModel().getBillDate()
                        + "_" + downloadBillRequest.getAppAuthToken()
                        + "_" + downloadBillRequest.getConfiguration().getAppid() +".zip";
                // The connection's stream is passed directly to the upload helper; this method
                // never reads or buffers it.
                return BillFileUploadUtil.upload(inputStream,"bill/ali-bill/"+fileName);
            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (OssException e) {
                e.printStackTrace();
            }
            // This line is reached after a malformed URL, an I/O error, or a storage exception;
            // those cases only print a stack trace and write no log entry.
            return null;
        } catch (AlipayApiException e) {
            // An SDK failure is logged with the serialized request and then swallowed, so control
            // falls through to the null return.
            log.error("下载阿里对账单失败"+ JSON.toJSONString(request),e);
        }
        return null;
    }

    /**
     * 生成AlipayClient
     */
    private AlipayClient alipayClient(Configuration configuration){
        //实例化客户端
        return new DefaultAlipayClient(gateway,
                configuration.getAppid(), configuration.getPrivateKey(), configuration.getFormat(),
                configuration.getCharset(), configuration.getAlipayPublicKey(), configuration.getSignType());
    }

    /**
     * Builds a fake success response: code and msg "10000", a fixed masked buyer login id, and the
     * model's totalAmount copied into buyer pay, invoice, receipt, total, and one fund bill entry
     * with channel PCREDIT. Point amount is "0.00" and payment time is now. The trade number is
     * "trade_no" plus outTradeNo, e.g. "A1" gives "trade_noA1". Nothing is logged or sent.
     */
    private AlipayTradePayResponse doTestTradePay(TradePayRequest tradePayRequest) {
        AlipayTradePayResponse alipayTradePayResponse = new AlipayTradePayResponse();
        alipayTradePayResponse.setCode("10000");
        alipayTradePayResponse.setMsg("10000");
        alipayTradePayResponse.setBuyerLogonId("123***@qq.com");
        alipayTradePayResponse.setBuyerPayAmount(tradePayRequest.getAlipayTradePayModel().getTotalAmount());
        TradeFundBill tradeFundBill = new TradeFundBill();
        tradeFundBill.setAmount(tradePayRequest.getAlipayTradePayModel().getTotalAmount());
        tradeFundBill.setFundChannel("PCREDIT");
        List<TradeFundBill> list = new ArrayList<>();
        list.add(tradeFundBill);
        alipayTradePayResponse.setFundBillList(list);
        alipayTradePayResponse.setInvoiceAmount(tradePayRequest.getAlipayTradePayModel().getTotalAmount());
        alipayTradePayResponse.setOutTradeNo(tradePayRequest.getAlipayTradePayModel().getOutTradeNo());
        alipayTradePayResponse.setPointAmount("0.00");
        alipayTradePayResponse.setReceiptAmount(tradePayRequest.getAlipayTradePayModel().getTotalAmount());
        alipayTradePayResponse.setGmtPayment(new Date());
        alipayTradePayResponse.setTotalAmount(tradePayRequest.getAlipayTradePayModel().getTotalAmount());
        alipayTradePayResponse.setTradeNo("trade_no" + tradePayRequest.getAlipayTradePayModel().getOutTradeNo());
        return alipayTradePayResponse;
    }

    /**
     * Sets only the two trade numbers, using the same "trade_no" prefix as doTestTradePay, so a
     * test create and pay for one outTradeNo share a tradeNo. Code and msg stay unset here.
     */
    private AlipayTradeCreateResponse doTestTradeCreate(TradeCreateRequest tradeCreateRequest) {
        AlipayTradeCreateResponse alipayTradeCreateResponse = new AlipayTradeCreateResponse();
        alipayTradeCreateResponse.setTradeNo("trade_no" + tradeCreateRequest.getAlipayTradeCreateModel().getOutTradeNo());
        alipayTradeCreateResponse.setOutTradeNo(tradeCreateRequest.getAlipayTradeCreateModel().getOutTradeNo());
        return alipayTradeCreateResponse;
    }

}
