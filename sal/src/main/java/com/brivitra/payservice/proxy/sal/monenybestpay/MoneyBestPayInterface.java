/*
 * Declares the money-best-pay operations under the /money-best-pay prefix: creating a QR code
 * payment, charging a scanned barcode, refunding, and querying a trade or a refund order. Requests
 * use this package's request types and responses use the bestpay library's types. Every method is
 * a POST whose route is the prefix plus its own path, such as /money-best-pay/trade-query.
 */
package com.brivitra.payservice.proxy.sal.monenybestpay;

import com.brivitra.bestpay.response.BestQueryResponse;
import com.brivitra.bestpay.response.BestRefundQueryResponse;
import com.brivitra.bestpay.response.BestRefundResponse;
import com.brivitra.bestpay.response.MBestProCreateResponse;
import com.brivitra.bestpay.response.MBestScanPayResponse;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.BarcodeRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.QrcodeRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.RefundOrderQueryRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.RefundRequest;
import com.brivitra.payservice.proxy.sal.monenybestpay.request.TradeQueryRequest;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

/**
 * Shared by all five methods, so renaming it changes every route below.
 */
@RequestMapping("/money-best-pay")
public interface MoneyBestPayInterface {

    @RequestMapping(value = "/qrcode", method = RequestMethod.POST)
    MBestProCreateResponse qrcode(QrcodeRequest qrcodeRequest);

    @RequestMapping(value = "/barcode", method = RequestMethod.POST)
    MBestScanPayResponse barcode(BarcodeRequest barcodeRequest);

    @RequestMapping(value = "/refund", method = RequestMethod.POST)
    BestRefundResponse refund(RefundRequest refundRequest);

    @RequestMapping(value = "/trade-query", method = RequestMethod.POST)
    BestQueryResponse tradeQuery(TradeQueryRequest tradeQueryRequest);

    /**
     * Looks up a refund order, unlike tradeQuery, which looks up the trade itself.
     */
    @RequestMapping(value = "/refund-order-query", method = RequestMethod.POST)
    BestRefundQueryResponse refundOrderQuery(RefundOrderQueryRequest refundOrderQueryRequest);
}
