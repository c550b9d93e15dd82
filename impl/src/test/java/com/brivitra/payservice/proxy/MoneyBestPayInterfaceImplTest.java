/*
 * Drives the money-best-pay routes (QR code creation, barcode pay, trade query, refund and
 * refund-order query) by posting JSON through the inherited post helper and parsing each reply
 * with fastjson. Every request body pairs one shared configuration map with a route-specific
 * request object under its own key. The configuration is built once before all tests from a PKCS12
 * file made by BestPayInterfaceImplTest.pkcs12. Order numbers come from the imported no helper,
 * and the refund test relies on a barcode payment made earlier in the same method.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import java.util.Map;

import static com.brivitra.payservice.proxy.BestPayInterfaceImplTest.no;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class MoneyBestPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * Certificate path and password sent unchanged with every call; it stays null until
     * certificate() has run.
     */
    static Map<String, String> configuration;

    @BeforeAll
    static void certificate() throws Exception {
        // The password given to pkcs12 is the same value sent as certPassword, so the service
        // receives a matching keystore and password pair.
        configuration = Map.of("certPath", BestPayInterfaceImplTest.pkcs12("pw").getPath(), "certPassword", "pw");
    }

    private JSONObject call(String route, String key, Map<String, String> request) throws Exception {
        // The posted body has the form {"configuration": {...}, key: request}, where key is the
        // route's request field name, for example mbestScanPayRequest for barcode or
        // bestQueryRequest for trade-query.
        return JSON.parseObject(post("/money-best-pay/" + route, JSON.toJSONString(Map.of("configuration", configuration, key, request))));
    }

    private JSONObject barcode(String orderNo, String amount) throws Exception {
        // Merchant, auth code and subject are fixed, so only the order number and amount differ
        // between barcode payments.
        return call("barcode", "mbestScanPayRequest", Map.of("merchantNo", "M001", "outTradeNo", orderNo,
                "tradeAmt", amount, "authCode", "5101234567", "subject", "coffee"));
    }

    @Test
    void qrcode() throws Exception {
        String a = no();
        JSONObject created = call("qrcode", "mbestProCreateRequest",
                Map.of("merchantNo", "M001", "outTradeNo", a, "tradeAmt", "880", "subject", "coffee"));
        assertEquals("WAITFORPAY", created.getString("tradeStatus"));
        assertEquals("880", created.getString("tradeAmt"));
        // The QR code string is expected to end with the trade number the same answer reports.
        assertTrue(created.getString("qrCode").endsWith(created.getString("tradeNo")));
    }

    @Test
    void barcodeAndTradeQuery() throws Exception {
        String a = no();
        String b = no();
        assertEquals("SUCCESS", barcode(a, "100").getString("tradeStatus"));
        assertEquals("200", barcode(b, "200").getString("tradeAmt"));
        for (String no : new String[]{a, b}) {
            JSONObject found = call("trade-query", "bestQueryRequest", Map.of("merchantNo", "M001", "outTradeNo", no));
            assertEquals(no, found.getString("outTradeNo"));
            assertEquals("SUCCESS", found.getString("tradeStatus"));
        }
        // An outTradeNo that was never paid is answered through errorCode rather than a trade
        // status.
        assertEquals("ORDER_NOT_EXIST", call("trade-query", "bestQueryRequest",
                Map.of("merchantNo", "M001", "outTradeNo", "nope")).getString("errorCode"));
    }

    @Test
    void refundAndRefundOrderQuery() throws Exception {
        String a = no();
        barcode(a, "100");
        JSONObject done = call("refund", "bestRefundRequest",
                Map.of("merchantNo", "M001", "outTradeNo", a, "outRequestNo", "R" + a, "refundAmt", "60"));
        assertEquals("60", done.getString("refundAmt"));
        // After 60 of the 100 paid has been refunded, 40 remains, so a second refund of 50 under a
        // new outRequestNo is refused with REFUND_AMOUNT_ERROR.
        JSONObject refused = call("refund", "bestRefundRequest",
                Map.of("merchantNo", "M001", "outTradeNo", a, "outRequestNo", "X" + a, "refundAmt", "50"));
        assertEquals("REFUND_AMOUNT_ERROR", refused.getString("errorCode"));
        // Looking up the first refund by its outRequestNo ("R" plus the order number) must return
        // the amount and refundNo from the refund answer.
        JSONObject query = call("refund-order-query", "bestRefundQueryRequest",
                Map.of("merchantNo", "M001", "outTradeNo", a, "outRequestNo", "R" + a));
        assertEquals("60", query.getString("refundAmt"));
        assertEquals(done.getString("refundNo"), query.getString("refundNo"));
    }
}
