/*
 * Drives the /cj-pay routes by posting hand-built JSON made of shared base fields plus route
 * fields, and reads the answers with fastjson. Successful answers put their data under "data" with
 * a status given as a number in a string; refusals give "code" and "message" at the top level.
 * Tests chain calls: an order made by micropay or unified-order is then refreshed, refunded,
 * reversed or closed, and some checks read the "cjpay" entries in GATEWAY's order book. Order
 * numbers are a prefix plus System.nanoTime.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.math.BigDecimal;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class CJPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * A fragment without braces; call wraps it as "{" + BASE_FIELDS + "," + fields + "}", so
     * fields must be non-empty and not start with a comma.
     */
    private static final String BASE_FIELDS = "\"appid\":\"cj-app\",\"merchantNo\":\"M100\",\"sign\":\"S1\",\"nonceStr\":\"n1\"";

    private JSONObject call(String route, String fields) throws Exception {
        return JSONObject.parseObject(post("/cj-pay/" + route, "{" + BASE_FIELDS + "," + fields + "}"));
    }

    private JSONObject micropay(String orderNo, String fee) throws Exception {
        // The fee is spliced in unquoted, so "12.34" goes out as the JSON number 12.34.
        return call("micropay", "\"payEntry\":0,\"body\":\"coffee\",\"authCode\":\"134567890123456789\",\"outOrderNumber\":\""
                + orderNo + "\",\"transactionFee\":" + fee + ",\"spbillCreateIp\":\"127.0.0.1\"");
    }

    private JSONObject unifiedOrder(String orderNo) throws Exception {
        return call("unified-order", "\"payerId\":\"u1\",\"body\":\"tea\",\"payEntry\":1,\"outOrderNumber\":\""
                + orderNo + "\",\"transactionFee\":3.50");
    }

    /**
     * E.g. "CJM" + 81234567890123 gives "CJM81234567890123".
     */
    private String no(String prefix) {
        return prefix + System.nanoTime();
    }

    @Test
    void pay() throws Exception {
        String first = no("CJM"), second = no("CJM");
        JSONObject paid = micropay(first, "12.34").getJSONObject("data");
        assertEquals(first, paid.getString("outOrderNumber"));
        assertEquals("3", paid.getString("status"));
        // compareTo ignores scale, so 12.34 and 12.340 both pass.
        assertEquals(0, new BigDecimal("12.34").compareTo(paid.getBigDecimal("transactionFee")));
        assertEquals("M100", paid.getString("merchantNo"));
        assertEquals("3", micropay(second, "1").getJSONObject("data").getString("status"));

        String unified = no("CJU");
        JSONObject order = unifiedOrder(unified).getJSONObject("data");
        // payInfo is itself a JSON string; its transactionNumber must equal the tradeNo the
        // gateway recorded for this order.
        assertEquals(GATEWAY.orders().find("cjpay", unified).tradeNo,
                JSONObject.parseObject(order.getString("payInfo")).getString("transactionNumber"));

        String pre = no("CJP");
        JSONObject preData = call("pre-transaction", "\"body\":\"cake\",\"payEntry\":3,\"outOrderNumber\":\"" + pre
                + "\",\"transactionFee\":8,\"redirectUrl\":\"http://shop/back\"").getJSONObject("data");
        assertEquals(pre, preData.getString("outOrderNumber"));
        assertEquals("http://shop/back", preData.getString("redirectUrl"));
        // The payment URL must end with the transaction number of the pre-transaction.
        assertTrue(preData.getString("paymentUrl").endsWith(preData.getString("transactionNumber")));
    }

    @Test
    void refresh() throws Exception {
        String paid = no("CJM"), waiting = no("CJU");
        String tradeNo = micropay(paid, "5").getJSONObject("data").getString("transactionNumber");
        unifiedOrder(waiting);
        // refresh finds an order by transactionNumber or by outOrderNumber; the paid order reports
        // status "3" and the unpaid unified order "1".
        JSONObject byNumber = call("refresh", "\"transactionNumber\":\"" + tradeNo + "\"").getJSONObject("data");
        assertEquals(paid, byNumber.getString("outOrderNumber"));
        assertEquals("3", byNumber.getString("status"));
        assertEquals("1", call("refresh", "\"outOrderNumber\":\"" + waiting + "\"").getJSONObject("data").getString("status"));

        JSONObject unknown = call("refresh", "\"outOrderNumber\":\"NO-SUCH\"");
        // An unknown order number gives code "2008" with a message saying the order does not
        // exist.
        assertEquals("2008", unknown.getString("code"));
        assertTrue(unknown.getString("message").contains("订单不存在"));
    }

    @Test
    void refundAndRefundRefresh() throws Exception {
        String orderNo = no("CJM"), refundNo = no("CJR");
        micropay(orderNo, "10");
        JSONObject refund = call("refund", "\"outOrderNumber\":\"" + orderNo + "\",\"outRefundNumber\":\"" + refundNo
                + "\",\"transactionFee\":10,\"refundFee\":4").getJSONObject("data");
        assertEquals("3", refund.getString("status"));
        assertEquals(0, new BigDecimal("4").compareTo(refund.getBigDecimal("refundFee")));

        JSONObject refreshed = call("refund-refresh", "\"outRefundNumber\":\"" + refundNo + "\"").getJSONObject("data");
        assertEquals(refund.getString("refundTransactionNumber"), refreshed.getString("refundTransactionNumber"));
        assertEquals(orderNo, refreshed.getString("outOrderNumber"));

        // 4 of the 10 is already refunded, leaving 6, so 6.01 is refused with code "3008".
        JSONObject tooMuch = call("refund", "\"outOrderNumber\":\"" + orderNo + "\",\"outRefundNumber\":\"" + no("CJR")
                + "\",\"transactionFee\":10,\"refundFee\":6.01");
        assertEquals("3008", tooMuch.getString("code"));
        // An unknown refund number gives code "4008".
        assertEquals("4008", call("refund-refresh", "\"outRefundNumber\":\"NO-SUCH\"").getString("code"));
    }

    @Test
    void reverse() throws Exception {
        String orderNo = no("CJM");
        micropay(orderNo, "2");
        // A reverse answers code "0" and the order then reports status "5"; reversing an unknown
        // order gives "5008".
        assertEquals("0", call("reverse", "\"outOrderNumber\":\"" + orderNo + "\"").getString("code"));
        assertEquals("5", call("refresh", "\"outOrderNumber\":\"" + orderNo + "\"").getJSONObject("data").getString("status"));
        assertEquals("5008", call("reverse", "\"outOrderNumber\":\"NO-SUCH\"").getString("code"));
    }

    @Test
    void close() throws Exception {
        String orderNo = no("CJU");
        unifiedOrder(orderNo);
        // Closing the unpaid order answers "0" and leaves status "6"; closing a paid micropay
        // order is refused with "6008".
        assertEquals("0", call("close", "\"outOrderNumber\":\"" + orderNo + "\"").getString("code"));
        assertEquals("6", call("refresh", "\"outOrderNumber\":\"" + orderNo + "\"").getJSONObject("data").getString("status"));
        String paid = no("CJM");
        micropay(paid, "1");
        assertEquals("6008", call("close", "\"outOrderNumber\":\"" + paid + "\"").getString("code"));
    }

    @Test
    void constraintRefusal() throws Exception {
        // A request without outOrderNumber is refused with a message naming the field, no "data",
        // and code "-1", checked at the end.
        JSONObject noOrderNo = call("micropay", "\"payEntry\":0,\"body\":\"b\",\"authCode\":\"1\",\"transactionFee\":1,"
                + "\"spbillCreateIp\":\"127.0.0.1\"");
        assertEquals("outOrderNumber必须传入，请传入outOrderNumber后重试", noOrderNo.getString("message"));
        assertNull(noOrderNo.get("data"));

        String orderNo = no("CJZ");
        // A fee of 0 is below the 0.01 minimum, and the gateway records no order, so the check
        // happens before any gateway call.
        assertEquals("transactionFee不能小于0.01", micropay(orderNo, "0").getString("message"));
        assertNull(GATEWAY.orders().find("cjpay", orderNo));
        assertEquals("-1", noOrderNo.getString("code"));
    }
}
