/*
 * Declares POST endpoints under /tunion-pay for unit-order payment, scan payment, refund, query
 * and bill download. Each method takes one request object and returns its own typed response,
 * except bill download, which takes a date and returns the download address as a String. The
 * annotations only describe the mapping, so whatever implements or proxies this interface supplies
 * the behaviour.
 */
package com.brivitra.payservice.proxy.sal.tunion;

import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderPayRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderQueryRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderRefundRequest;
import com.brivitra.payservice.proxy.sal.tunion.request.UnitOrderScanPayRequest;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderPayResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderQueryResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderRefundResponse;
import com.brivitra.payservice.proxy.sal.tunion.response.UnitOrderScanPayResponse;

import java.util.Date;

import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestMethod;

@RequestMapping("/tunion-pay")
public interface TunionPayInterface {
    @RequestMapping(value = "/unitorder/pay", method = RequestMethod.POST)
    public UnitOrderPayResponse unitOrderPay(UnitOrderPayRequest request);

    @RequestMapping(value = "/unitorder/scanpay", method = RequestMethod.POST)
    public UnitOrderScanPayResponse unitOrderScanPay(UnitOrderScanPayRequest request);

    /**
     * The refund names the original trade through oldreqsn and oldtrxid, and gives its own reqsn
     * and trxamt.
     */
    @RequestMapping(value = "unitorder/refund", method = RequestMethod.POST)
    public UnitOrderRefundResponse unitOrderRefund(UnitOrderRefundRequest request);

    /**
     * The query can identify the order by the platform trade number trxid or by the merchant order
     * number reqsn.
     */
    @RequestMapping(value = "unitorder/query", method = RequestMethod.POST)
    public UnitOrderQueryResponse unitOrderQuery(UnitOrderQueryRequest request);

    /**
     * 下载账单
     * @param date
     * @return downUrl
     */
    @RequestMapping(value = "/download-bill", method = RequestMethod.POST)
    public String getDownloadBillUrl(Date date);

}
