/*
 * Drives the poly-pay routes for MyBank, Lakala and POS orders by posting hand-built JSON strings
 * and parsing the replies. Each test first creates orders through the pay or create route and then
 * queries, refunds, cancels, closes or updates them by their outside numbers, so calls within a
 * test depend on their order. MyBank results are read from isSuccess, code and numeric status
 * strings, while Lakala and POS results use code and word statuses. One test points the
 * polypay.host system property at an unreachable address to check the failure result, then puts
 * the old value back.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;

/**
 * MyBank, Lakala and POS poly-pay routes against the gateway stand-in.
 */
class PolyInterfaceImplTest extends GatewayTestSupport {

    /**
     * Posts the JSON text to the route as given and parses the reply into a JSONObject.
     */
    private JSONObject call(String route, String json) throws Exception {
        return JSONObject.parseObject(post(route, json));
    }

    /**
     * Values are spliced into the JSON text without escaping, so they must not contain quotes. A
     * null authCode leaves the field out, and such an order comes back waiting (status "1")
     * instead of paid (status "0").
     */
    private JSONObject myBankPay(String orderNo, String amount, String authCode) throws Exception {
        return call("/mybank-pay/common-pay", "{\"appId\":\"A1\",\"merchantNum\":\"M1\",\"outOrderNum\":\"" + orderNo
                + "\",\"txnAmt\":\"" + amount + "\",\"payChannel\":\"WXPAY\""
                + (authCode == null ? "" : ",\"authCode\":\"" + authCode + "\"") + "}");
    }

    /**
     * Auth code and pay channel are fixed, so every Lakala payment here is paid straight away as
     * ALIPAY.
     */
    private JSONObject lakalaPay(String orderNo, String amount) throws Exception {
        return call("/lakala-pay/common-pay", "{\"merchantNo\":\"L1\",\"outTradeNo\":\"" + orderNo
                + "\",\"totalAmount\":\"" + amount + "\",\"authCode\":\"134567\",\"payChannel\":\"ALIPAY\"}");
    }

    @Test
    void myBankPayAndQuery() throws Exception {
        JSONObject paid = myBankPay("MBQ1", "12.50", "134567890");
        assertEquals("T", paid.getString("isSuccess"));
        assertEquals("MBQ1", paid.getString("outOrderNum"));
        assertEquals("12.50", paid.getString("txnAmt"));
        assertEquals("0", paid.getString("status"));
        JSONObject waiting = myBankPay("MBQ2", "3.00", null);
        assertEquals("1", waiting.getString("status"));

        JSONObject query = call("/mybank-pay/order-query", "{\"outOrderNum\":\"MBQ1\"}");
        assertEquals("0", query.getString("status"));
        assertEquals("12.50", query.getString("txnAmt"));
        assertEquals("M1", query.getString("merchantNum"));
        // The second lookup uses the gateway-assigned orderNum from the pay answer instead of
        // outOrderNum.
        query = call("/mybank-pay/order-query", "{\"orderNum\":\"" + waiting.getString("orderNum") + "\"}");
        assertEquals("MBQ2", query.getString("outOrderNum"));
        assertEquals("1", query.getString("status"));

        // An unknown order is reported through isSuccess "F" and code ORDER_NOT_EXIST, not through
        // a status.
        JSONObject unknown = call("/mybank-pay/order-query", "{\"outOrderNum\":\"MBQ-NONE\"}");
        assertEquals("F", unknown.getString("isSuccess"));
        assertEquals("ORDER_NOT_EXIST", unknown.getString("code"));
    }

    @Test
    void myBankRefundAndRefundQuery() throws Exception {
        myBankPay("MBR1", "10.00", "134567890");
        JSONObject refund = call("/mybank-pay/refund",
                "{\"outOrderNum\":\"MBR1\",\"outRefundNum\":\"MBR1-1\",\"refundAmt\":\"4.00\"}");
        assertEquals("T", refund.getString("isSuccess"));
        assertEquals("4.00", refund.getString("refundAmt"));
        assertNotNull(refund.getString("refundNum"));

        // 10.00 paid minus 4.00 refunded leaves 6.00, so 6.01 exceeds the remainder by one cent
        // and is refused with REFUND_NOT_ALLOWED.
        JSONObject tooMuch = call("/mybank-pay/refund",
                "{\"outOrderNum\":\"MBR1\",\"outRefundNum\":\"MBR1-2\",\"refundAmt\":\"6.01\"}");
        assertEquals("F", tooMuch.getString("isSuccess"));
        assertEquals("REFUND_NOT_ALLOWED", tooMuch.getString("code"));

        JSONObject query = call("/mybank-pay/refund-order-query", "{\"outRefundNum\":\"MBR1-1\"}");
        assertEquals("MBR1", query.getString("outOrderNum"));
        assertEquals("4.00", query.getString("refundAmt"));
        assertEquals("SUCCESS", query.getString("refundStatus"));
        // The refused refund MBR1-2 was never recorded, so querying it gives REFUND_NOT_EXIST.
        assertEquals("REFUND_NOT_EXIST", call("/mybank-pay/refund-order-query",
                "{\"outRefundNum\":\"MBR1-2\"}").getString("code"));
    }

    @Test
    void myBankCancelAndClose() throws Exception {
        myBankPay("MBC1", "8.00", "134567890");
        myBankPay("MBC2", "9.00", null);
        // Cancel applies to the paid order MBC1 (status "3"), and close applies to the waiting
        // order MBC2 (status "2"). Closing the already cancelled MBC1 is then refused with
        // ORDER_STATUS_ERROR.
        JSONObject cancel = call("/mybank-pay/order-cancel", "{\"outOrderNum\":\"MBC1\"}");
        assertEquals("T", cancel.getString("isSuccess"));
        assertEquals("3", cancel.getString("status"));
        JSONObject close = call("/mybank-pay/order-close", "{\"outOrderNum\":\"MBC2\"}");
        assertEquals("MBC2", close.getString("outOrderNum"));
        assertEquals("2", close.getString("status"));

        JSONObject refused = call("/mybank-pay/order-close", "{\"outOrderNum\":\"MBC1\"}");
        assertEquals("F", refused.getString("isSuccess"));
        assertEquals("ORDER_STATUS_ERROR", refused.getString("code"));
    }

    @Test
    void myBankCommonPayFailureAnswersResult() throws Exception {
        // Port 1 on loopback gives the pay call nothing to connect to. The old value is restored
        // in finally, so polypay.host must already be set: System.setProperty throws
        // NullPointerException for a null value.
        String host = System.getProperty("polypay.host");
        System.setProperty("polypay.host", "http://127.0.0.1:1");
        try {
            JSONObject result = myBankPay("MBE1", "1.00", "134567890");
            // The failure comes back as a result object with code "1008", success false and the
            // request path, not as an exception.
            assertEquals("1008", result.getString("code"));
            assertFalse(result.getBooleanValue("success"));
            assertEquals("/mybank-pay/common-pay", result.getString("path"));
        } finally {
            System.setProperty("polypay.host", host);
        }
    }

    @Test
    void lakalaPayAndQuery() throws Exception {
        JSONObject paid = lakalaPay("LKQ1", "20.00");
        assertEquals("SUCCESS", paid.getString("code"));
        assertEquals("LKQ1", paid.getString("outTradeNo"));
        assertEquals("20.00", paid.getString("totalAmount"));
        assertEquals("PAID", paid.getString("status"));

        // Queries by the gateway tradeNo; the answer echoes the outTradeNo and the pay channel
        // from the payment.
        JSONObject query = call("/lakala-pay/order-query", "{\"tradeNo\":\"" + paid.getString("tradeNo") + "\"}");
        assertEquals("LKQ1", query.getString("outTradeNo"));
        assertEquals("PAID", query.getString("status"));
        assertEquals("ALIPAY", query.getString("payChannel"));
        assertEquals("ORDER_NOT_EXIST", call("/lakala-pay/order-query",
                "{\"outTradeNo\":\"LKQ-NONE\"}").getString("code"));
    }

    @Test
    void lakalaRefundAndRefundQuery() throws Exception {
        lakalaPay("LKR1", "5.00");
        // The first refund returns the full 5.00, so even 0.01 more is refused and the order shows
        // REFUNDED afterwards.
        JSONObject refund = call("/lakala-pay/refund",
                "{\"outTradeNo\":\"LKR1\",\"outRefundNo\":\"LKR1-1\",\"refundAmount\":\"5.00\"}");
        assertEquals("SUCCESS", refund.getString("code"));
        assertEquals("5.00", refund.getString("refundAmount"));
        assertEquals("REFUND_NOT_ALLOWED", call("/lakala-pay/refund",
                "{\"outTradeNo\":\"LKR1\",\"outRefundNo\":\"LKR1-2\",\"refundAmount\":\"0.01\"}").getString("code"));

        JSONObject query = call("/lakala-pay/refund-query", "{\"outRefundNo\":\"LKR1-1\"}");
        assertEquals("LKR1", query.getString("outTradeNo"));
        assertEquals(refund.getString("refundNo"), query.getString("refundNo"));
        assertEquals("REFUNDED", call("/lakala-pay/order-query", "{\"outTradeNo\":\"LKR1\"}").getString("status"));
    }

    @Test
    void lakalaCancel() throws Exception {
        lakalaPay("LKC1", "6.00");
        // A cancel reverses the paid order, and a second cancel on the REVERSED order is refused
        // with ORDER_STATUS_ERROR.
        JSONObject cancel = call("/lakala-pay/order-cancel", "{\"outTradeNo\":\"LKC1\"}");
        assertEquals("SUCCESS", cancel.getString("code"));
        assertEquals("REVERSED", cancel.getString("status"));
        assertEquals("ORDER_STATUS_ERROR", call("/lakala-pay/order-cancel",
                "{\"outTradeNo\":\"LKC1\"}").getString("code"));
    }

    @Test
    void posCreateAndUpdate() throws Exception {
        // A newly created POS order is WAITING and keeps the terminal number it was created with.
        JSONObject created = call("/pos-pay/crate-pos-order",
                "{\"merchantNo\":\"P1\",\"terminalNo\":\"T1\",\"outOrderNo\":\"POS1\",\"amount\":\"30.00\"}");
        assertEquals("SUCCESS", created.getString("code"));
        assertEquals("POS1", created.getString("outOrderNo"));
        assertEquals("30.00", created.getString("amount"));
        assertEquals("WAITING", created.getString("status"));

        // The update finds the order by outOrderNo and keeps orderNo and terminalNo from creation,
        // while status and payChannel take the new values.
        JSONObject updated = call("/pos-pay/update-pos-order", "{\"outOrderNo\":\"POS1\",\"status\":\"PAID\","
                + "\"payChannel\":\"UNIONPAY\",\"referenceNo\":\"RN01\"}");
        assertEquals(created.getString("orderNo"), updated.getString("orderNo"));
        assertEquals("PAID", updated.getString("status"));
        assertEquals("UNIONPAY", updated.getString("payChannel"));
        assertEquals("T1", updated.getString("terminalNo"));
        assertEquals("ORDER_NOT_EXIST", call("/pos-pay/update-pos-order",
                "{\"outOrderNo\":\"POS-NONE\",\"status\":\"PAID\"}").getString("code"));
    }
}
