/*
 * Tests the /helipay-direct-pay routes. Every request body starts with the merchant number and
 * both keys, followed by the call's fields in order; answers are flat JSON with retCode "0000" on
 * success and "8000" on refusal. After each call the test reads the "helipay" order from GATEWAY
 * and compares its recorded sign with one recomputed here from the values in the order they should
 * be signed, using empty strings for fields not sent. JUnit makes a new instance per test method,
 * so each test gets its own no, and suffixes such as W, A, R1, Q or P give the related order ids.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.codec.digest.DigestUtils;
import org.junit.jupiter.api.Test;
import standin.OrderBook;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class HeliPayInterfaceImplTest extends GatewayTestSupport {

    private static final String KEY = "helipay-sign-key";

    private static final String MERCHANT = "C1800000001";

    private final String no = "HL" + System.nanoTime();

    /** POSTs the merchant, keys and fields to /helipay-direct-pay/<route> and parses the answer. */
    private JSONObject call(String route, Object... fields) throws Exception {
        return JSON.parseObject(post("/helipay-direct-pay/" + route, body(fields)));
    }

    private String body(Object... fields) {
        // Passing true makes fastjson keep insertion order, so the fixed fields always come first
        // in the body.
        JSONObject req = new JSONObject(true);
        req.put("customerNumber", MERCHANT);
        req.put("scanSignKey", KEY);
        req.put("scanEncryptKey", "encrypt-key");
        // Fields alternate name and value; an odd count throws ArrayIndexOutOfBoundsException.
        for (int i = 0; i < fields.length; i += 2) {
            req.put((String) fields[i], fields[i + 1]);
        }
        return req.toJSONString();
    }

    /** HeliPay's sign: MD5 of "&" + the signed values in order + "&" + key. */
    private static String sign(String... values) {
        // Values are joined raw, so sign("AppPay", "X") hashes "&AppPay&X&helipay-sign-key"; a "&"
        // inside a value such as "商品&A" is hashed as is, with no escaping.
        return DigestUtils.md5Hex(("&" + String.join("&", values) + "&" + KEY).getBytes(StandardCharsets.UTF_8));
    }

    private OrderBook.Order order(String orderNo) {
        return GATEWAY.orders().find("helipay", orderNo);
    }

    private JSONObject micropay(String orderNo, String amount, String appType) throws Exception {
        // The goods name holds "&" so the sign checks show it is signed unescaped.
        return call("micropay", "orderId", orderNo, "payType", "SWIPE", "orderAmount", amount,
                "authcode", "134567890123456789", "appType", appType, "orderIp", "127.0.0.1", "goodsName", "商品&A");
    }

    @Test
    void unifiedOrderByWx() throws Exception {
        JSONObject answer = call("unified-order-wx", "orderId", no, "payType", "PUBLIC", "appid", "wx0001",
                "openid", "o-user", "orderAmount", "12.50", "orderIp", "127.0.0.1", "goodsName", "商品 A&B");
        assertEquals("0000", answer.getString("retCode"));
        assertEquals(no, answer.getString("orderId"));
        assertEquals("12.50", answer.getString("orderAmount"));
        assertTrue(answer.getString("payInfo").contains("prepay_id="));
        assertEquals(OrderBook.WAITING, order(no).state);
        // The gateway records the goods name exactly as sent, with its space and "&".
        assertEquals("商品 A&B", order(no).extra.get("P15_goodsName"));
        // The WeChat sign takes 18 values, with appid fifth and empty strings for fields the
        // request does not send.
        assertEquals(sign("AppPayPublic", no, MERCHANT, "PUBLIC", "wx0001", "", "", "o-user", "12.50", "CNY",
                "WXPAY", "", "", "127.0.0.1", "商品 A&B", "", "", ""), order(no).extra.get("sign"));
    }

    @Test
    void unifiedOrderByAli() throws Exception {
        JSONObject answer = call("unified-order-ali", "orderId", no, "payType", "PUBLIC", "openid", "2088",
                "orderAmount", "3.00", "appType", "ALIPAY", "orderIp", "127.0.0.1", "goodsName", "goods");
        assertEquals("0000", answer.getString("retCode"));
        assertEquals("ALIPAY", answer.getString("appPayType"));
        assertTrue(answer.getString("payInfo").contains("tradeNO"));
        // The Alipay order puts "1" where the WeChat order puts appid, and the app type ALIPAY
        // later on.
        assertEquals(sign("AppPayPublic", no, MERCHANT, "PUBLIC", "1", "", "", "2088", "3.00", "CNY",
                "ALIPAY", "", "", "127.0.0.1", "goods", "", "", ""), order(no).extra.get("sign"));
    }

    @Test
    void micropayAndQuery() throws Exception {
        JSONObject wx = micropay(no + "W", "1.00", "WXPAY");
        JSONObject ali = micropay(no + "A", "2.00", "ALIPAY");
        assertEquals("0000", wx.getString("retCode"));
        assertEquals("SUCCESS", ali.getString("orderStatus"));
        assertEquals("2.00", ali.getString("orderAmount"));
        // Micropay signs with "AppPay" first and a shorter field list than the public-account
        // orders.
        assertEquals(sign("AppPay", no + "W", MERCHANT, "SWIPE", "1.00", "CNY", "134567890123456789", "WXPAY",
                "", "", "127.0.0.1", "商品&A", "", ""), order(no + "W").extra.get("sign"));

        JSONObject query = call("order-query", "orderId", no + "W");
        assertEquals("SUCCESS", query.getString("orderStatus"));
        assertEquals("1.00", query.getString("orderAmount"));
        // Refund status is NOT_YET before any refund; after 4.00 of 10.00 is refunded it becomes
        // PART_REFUND.
        assertEquals("NOT_YET", query.getString("refundStatus"));
        assertEquals("2.00", call("order-query", "orderId", no + "A").getString("orderAmount"));

        JSONObject unknown = call("order-query", "orderId", no + "X");
        assertEquals("8000", unknown.getString("retCode"));
        assertEquals("订单不存在", unknown.getString("retMsg"));
    }

    @Test
    void refundAndRefundQuery() throws Exception {
        micropay(no, "10.00", "WXPAY");
        JSONObject refund = call("refund", "orderId", no, "refundOrderId", no + "R1", "amount", "4.00");
        assertEquals("0000", refund.getString("retCode"));
        assertEquals(no + "R1", refund.getString("refundOrderNum"));
        assertEquals("4.00", refund.getString("amount"));

        JSONObject refundQuery = call("refund-order-query", "refundOrderId", no + "R1");
        assertEquals("SUCCESS", refundQuery.getString("orderStatus"));
        assertEquals(no, refundQuery.getString("orderId"));
        assertEquals("4.00", refundQuery.getString("amount"));
        assertEquals("PART_REFUND", call("order-query", "orderId", no).getString("refundStatus"));

        // 4.00 of 10.00 is already refunded, leaving 6.00, so 6.01 is refused; refunding an
        // unknown order and querying an unknown refund are refused too.
        assertEquals("8000", call("refund", "orderId", no, "refundOrderId", no + "R2", "amount", "6.01")
                .getString("retCode"));
        assertEquals("8000", call("refund", "orderId", no + "X", "refundOrderId", no + "R3", "amount", "1")
                .getString("retCode"));
        assertEquals("8000", call("refund-order-query", "refundOrderId", no + "R9").getString("retCode"));
    }

    @Test
    void cancelAndClose() throws Exception {
        micropay(no, "5.00", "ALIPAY");
        // Cancelling the paid order turns its status to CANCEL; cancelling an unknown order gives
        // "8000".
        JSONObject cancel = call("order-cancel", "orderId", no);
        assertEquals("0000", cancel.getString("retCode"));
        assertEquals("CANCEL", call("order-query", "orderId", no).getString("orderStatus"));
        assertEquals("8000", call("order-cancel", "orderId", no + "X").getString("retCode"));

        call("unified-order-wx", "orderId", no + "Q", "payType", "PUBLIC", "appid", "wx0001",
                "orderAmount", "1.00", "orderIp", "127.0.0.1", "goodsName", "goods");
        // Closing an unpaid order turns it to CLOSE, while closing a paid micropay order is
        // refused with "8000".
        assertEquals("0000", call("order-close", "orderId", no + "Q").getString("retCode"));
        assertEquals("CLOSE", call("order-query", "orderId", no + "Q").getString("orderStatus"));
        micropay(no + "P", "1.00", "WXPAY");
        assertEquals("8000", call("order-close", "orderId", no + "P").getString("retCode"));
    }

    @Test
    void downloadBill() throws Exception {
        micropay(no, "7.50", "WXPAY");
        call("refund", "orderId", no, "refundOrderId", no + "R", "amount", "2.50");
        // The bill date is today's ISO date; the answer is CSV whose header starts with the
        // trade-date column, and it holds one PAY row and one REFUND row for this order.
        String bill = post("/helipay-direct-pay/download-bill", body("productCode", "APPPAY",
                "billDate", LocalDate.now().toString()));
        assertTrue(bill.startsWith("交易日期,"));
        assertTrue(bill.contains(no + "," + order(no).tradeNo + ",PAY,SUCCESS,7.50,CNY"));
        assertTrue(bill.contains(",REFUND,SUCCESS,2.50,CNY"));
    }

    @Test
    void gatewayFailureComesBackAsResult() throws Exception {
        // The gateway property is saved and restored in finally; with an unreachable path the call
        // answers code "2008".
        String gateway = System.getProperty("helipay.gateway");
        System.setProperty("helipay.gateway", BASE + "/nowhere");
        try {
            JSONObject answer = call("order-query", "orderId", no);
            assertEquals("2008", answer.getString("code"));
        } finally {
            System.setProperty("helipay.gateway", gateway);
        }
    }
}
