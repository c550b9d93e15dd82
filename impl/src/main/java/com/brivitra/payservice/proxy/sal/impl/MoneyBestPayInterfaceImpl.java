/*
 * Exposes five payment operations as REST endpoints backed by the BestPay SDK client: QR-code
 * order, barcode payment, refund, trade query and refund query. Each incoming request wraps a
 * Configuration together with an SDK request. The method builds a new BestPayModelClient from the
 * certificate file and password in that Configuration, executes the inner request and returns the
 * SDK response, logging both as JSON. No client is cached, so the certificate is read from disk on
 * every call, and each call may use a different certificate.
 */
package com.brivitra.payservice.proxy.sal.impl;

import com.alibaba.fastjson.JSON;
import com.brivitra.bestpay.response.BestQueryResponse;
import com.brivitra.bestpay.response.BestRefundQueryResponse;
import com.brivitra.bestpay.response.BestRefundResponse;
import com.brivitra.bestpay.response.MBestProCreateResponse;
import com.brivitra.bestpay.response.MBestScanPayResponse;
import com.brivitra.bestpay.utils.BestPayClient;
import com.brivitra.bestpay.utils.BestPayModelClient;
import com.brivitra.commons.exception.BaseException;
import com.brivitra.payservice.proxy.sal.monenybestpay.MoneyBestPayInterface;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.BarcodeRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.Configuration;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.QrcodeRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.RefundOrderQueryRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.TradeQueryRequest;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.bind.annotation.RequestBody;
import org.springframework.web.bind.annotation.RestController;

@RestController
public class MoneyBestPayInterfaceImpl implements MoneyBestPayInterface {

    private static final Logger log = LoggerFactory.getLogger(MoneyBestPayInterfaceImpl.class);

    @Override
    public MBestProCreateResponse qrcode(@RequestBody QrcodeRequest qrcodeRequest) {
        // Serializes the whole wrapper, Configuration included, not just the inner SDK request.
        log.info("钱到啦下单请求参数：{}", JSON.toJSONString(qrcodeRequest));
        // A fresh client is built per call from this request's own configuration; nothing carries
        // over between requests.
        MBestProCreateResponse mBestProCreateResponse =
                bestPayClient(qrcodeRequest.getConfiguration()).execute(qrcodeRequest.getMBestProCreateRequest());
        log.info("钱到啦下单响应参数：{}", JSON.toJSONString(mBestProCreateResponse));
        return mBestProCreateResponse;
    }

    @Override
    public MBestScanPayResponse barcode(@RequestBody BarcodeRequest barcodeRequest) {
        log.info("钱到啦支付请求参数：{}", JSON.toJSONString(barcodeRequest));
        MBestScanPayResponse mBestScanPayResponse =
                bestPayClient(barcodeRequest.getConfiguration()).execute(barcodeRequest.getMBestScanPayRequest());
        log.info("钱到啦支付响应参数：{}", JSON.toJSONString(mBestScanPayResponse));
        return mBestScanPayResponse;
    }

    @Override
    public BestRefundResponse refund(@RequestBody RefundRequest refundRequest) {
        log.info("钱到啦退款请求参数：{}", JSON.toJSONString(refundRequest));
        BestRefundResponse bestRefundResponse =
                bestPayClient(refundRequest.getConfiguration()).execute(refundRequest.getBestRefundRequest());
        log.info("钱到啦退款响应参数：{}", JSON.toJSONString(bestRefundResponse));
        return bestRefundResponse;
    }

    @Override
    public BestQueryResponse tradeQuery(@RequestBody TradeQueryRequest tradeQueryRequest) {
        log.info("钱到啦查询请求参数：{}", JSON.toJSONString(tradeQueryRequest));
        BestQueryResponse bestQueryResponse =
                bestPayClient(tradeQueryRequest.getConfiguration()).execute(tradeQueryRequest.getBestQueryRequest());
        log.info("钱到啦查询响应参数：{}", JSON.toJSONString(bestQueryResponse));
        return bestQueryResponse;
    }

    @Override
    public BestRefundQueryResponse refundOrderQuery(@RequestBody RefundOrderQueryRequest refundOrderQueryRequest) {
        log.info("钱到啦退款查询请求参数：{}", JSON.toJSONString(refundOrderQueryRequest));
        BestRefundQueryResponse bestRefundQueryResponse =
                bestPayClient(refundOrderQueryRequest.getConfiguration()).execute(refundOrderQueryRequest.getBestRefundQueryRequest());
        log.info("钱到啦退款查询响应参数：{}", JSON.toJSONString(bestRefundQueryResponse));
        return bestRefundQueryResponse;
    }

    /**
     * Opens the certificate at configuration.getCertPath() and passes the stream and certPassword
     * to BestPayModelClient; a null configuration fails here with a NullPointerException.
     */
    private BestPayClient bestPayClient(Configuration configuration) {
        try {
            return new BestPayModelClient(new FileInputStream(new File(configuration.getCertPath())), configuration.getCertPassword());
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            throw new BaseException("6008", e.getMessage(), e);
        }
    }
}
