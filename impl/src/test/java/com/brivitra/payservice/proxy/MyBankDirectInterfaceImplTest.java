/*
 * Exercises the mybank-direct-pay routes: micropay, unified order, order query, close, cancel,
 * refund and refund query. Each call wraps alternating name and value arguments into
 * tradeRequestBody and sends it together with merchant ISV credentials under myBankMerchantIsv.
 * Replies are checked through body(), which asserts respInfo.resultStatus before returning
 * responseBody. The shared ISV object holds an RSA key pair generated once per class. Tests chain
 * calls on the same order numbers, so a payment must be made before it is queried, refunded,
 * closed or cancelled.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.util.Base64;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;

/**
 * 网商直连：经真实路由到网关替身
 */
class MyBankDirectInterfaceImplTest extends GatewayTestSupport {

    /**
     * Merchant credentials shared by every call: appId, isvOrgId and Base64 of the standard
     * encodings of a fresh 2048-bit RSA key pair (PKCS#8 private, X.509 public). The static block
     * turns any checked exception into IllegalStateException, so key generation failure stops
     * class initialisation.
     */
    private static final JSONObject ISV = new JSONObject();

    static {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            KeyPair pair = generator.generateKeyPair();
            ISV.put("appId", "2088001");
            ISV.put("privateKey", Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()));
            ISV.put("publicKey", Base64.getEncoder().encodeToString(pair.getPublic().getEncoded()));
            ISV.put("isvOrgId", "ISV01");
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * fields must come in name, value pairs: an odd count throws ArrayIndexOutOfBoundsException at
     * fields[i + 1], and a non-String name throws ClassCastException. new JSONObject(true) keeps
     * insertion order, so the body is serialised in the order the pairs are given.
     */
    private JSONObject call(String job, JSONObject isv, Object... fields) throws Exception {
        JSONObject body = new JSONObject(true);
        for (int i = 0; i < fields.length; i += 2) {
            body.put((String) fields[i], fields[i + 1]);
        }
        JSONObject request = new JSONObject();
        request.put("tradeRequestBody", body);
        request.put("myBankMerchantIsv", isv);
        return JSON.parseObject(post("/mybank-direct-pay/" + job, request.toJSONString()));
    }

    /**
     * Uses the shared ISV; a String second argument selects this overload, while a JSONObject
     * second argument selects the one above.
     */
    private JSONObject call(String job, Object... fields) throws Exception {
        return call(job, ISV, fields);
    }

    /**
     * Asserts respInfo.resultStatus equals status, putting the whole answer in the failure
     * message, and returns responseBody for further checks.
     */
    private static JSONObject body(JSONObject answer, String status) {
        JSONObject body = answer.getJSONObject("responseBody");
        assertEquals(status, body.getJSONObject("respInfo").getString("resultStatus"), answer.toJSONString());
        return body;
    }

    /**
     * Queries an order by outTradeNo for merchant M01, requires status "S" and returns its
     * tradeStatus, for example "paying", "closed" or "cancel" in the tests below.
     */
    private String query(String outTradeNo) throws Exception {
        return body(call("order-query", "merchantId", "M01", "outTradeNo", outTradeNo), "S").getString("tradeStatus");
    }

    @Test
    void micropayAndQuery() throws Exception {
        JSONObject answer = call("micropay", "isvOrgId", "ISV01", "authCode", "1300001", "outTradeNo", "MBD-P1",
                "body", "coffee", "totalAmount", "100", "currency", "CNY", "merchantId", "M01", "channelType", "WX");
        // The response head echoes the gateway function name and the appid taken from the ISV
        // credentials.
        JSONObject head = answer.getJSONObject("responseHead");
        assertEquals("ant.mybank.bkmerchanttrade.pay", head.getString("function"));
        assertEquals("2088001", head.getString("appid"));
        JSONObject body = body(answer, "S");
        assertEquals("MBD-P1", body.getString("outTradeNo"));
        assertEquals("100", body.getString("totalAmount"));
        assertEquals("CNY", body.getString("currency"));
        assertEquals("M01", body.getString("merchantId"));
        assertEquals("ISV01", body.getString("isvOrgId"));
        assertNotNull(body.getString("orderNo"));
        // A second payment with only some fields; it is later found by outTradeNo alone with
        // totalAmount 200.
        call("micropay", "outTradeNo", "MBD-P2", "authCode", "1300002", "totalAmount", "200", "merchantId", "M01");

        // Looking up by the gateway-assigned orderNo instead of outTradeNo must return the same
        // order, already in state "succ".
        JSONObject queried = body(call("order-query", "merchantId", "M01", "orderNo", body.getString("orderNo")), "S");
        assertEquals("MBD-P1", queried.getString("outTradeNo"));
        assertEquals("succ", queried.getString("tradeStatus"));
        assertEquals("200", body(call("order-query", "outTradeNo", "MBD-P2"), "S").getString("totalAmount"));
        assertEquals("ORDER_NOT_EXIST", body(call("order-query", "outTradeNo", "MBD-NONE"), "F")
                .getJSONObject("respInfo").getString("resultCode"));
    }

    @Test
    void unifiedOrderAndClose() throws Exception {
        JSONObject body = body(call("unified-order", "isvOrgId", "ISV01", "outTradeNo", "MBD-U1", "body", "tea",
                "totalAmount", "300", "currency", "CNY", "merchantId", "M01", "channelType", "ALI"), "S");
        assertEquals("MBD-U1", body.getString("outTradeNo"));
        assertEquals("300", body.getString("totalAmount"));
        assertNotNull(body.getString("prePayId"));
        // A unified order with no auth code stays "paying" until it is closed.
        assertEquals("paying", query("MBD-U1"));

        JSONObject closed = body(call("order-close", "merchantId", "M01", "outTradeNo", "MBD-U1"), "S");
        assertEquals("MBD-U1", closed.getString("outTradeNo"));
        assertEquals("closed", query("MBD-U1"));
        // Closing an order that was never created must come back with status "F".
        body(call("order-close", "outTradeNo", "MBD-UNKNOWN"), "F");
    }

    @Test
    void refundAndRefundQuery() throws Exception {
        call("micropay", "outTradeNo", "MBD-R1", "authCode", "1300003", "totalAmount", "100", "currency", "CNY");
        JSONObject refund = body(call("refund", "outTradeNo", "MBD-R1", "outRefundNo", "MBD-R1-1",
                "refundAmount", "60", "currency", "CNY"), "S");
        assertEquals("MBD-R1-1", refund.getString("outRefundNo"));
        assertEquals("60", refund.getString("refundAmount"));
        // 60 of the 100 paid is already refunded, leaving 40, so a further 50 is refused with
        // REFUND_AMOUNT_EXCEED.
        assertEquals("REFUND_AMOUNT_EXCEED", body(call("refund", "outTradeNo", "MBD-R1", "outRefundNo", "MBD-R1-2",
                "refundAmount", "50"), "F").getJSONObject("respInfo").getString("resultCode"));

        JSONObject queried = body(call("refund-order-query", "outRefundNo", "MBD-R1-1"), "S");
        assertEquals("succ", queried.getString("refundStatus"));
        assertEquals("MBD-R1", queried.getString("outTradeNo"));
        assertEquals(refund.getString("refundOrderNo"), queried.getString("refundOrderNo"));
    }

    @Test
    void cancel() throws Exception {
        call("micropay", "outTradeNo", "MBD-C1", "authCode", "1300004", "totalAmount", "100");
        // Cancelling a paid order echoes its outTradeNo and moves it to "cancel".
        assertEquals("MBD-C1", body(call("order-cancel", "outTradeNo", "MBD-C1"), "S").getString("outTradeNo"));
        assertEquals("cancel", query("MBD-C1"));
    }

    @Test
    void gatewayErrorAnswersTheHandlersResult() throws Exception {
        // Works on a clone so the blank appId does not reach the static ISV used by other tests.
        JSONObject isv = (JSONObject) ISV.clone();
        isv.put("appId", "");
        JSONObject answer = call("micropay", isv, "outTradeNo", "MBD-E1", "totalAmount", "100");
        // A rejected request yields no responseBody; the result carries code "1008" and a message
        // containing the HTTP status and text. The query that follows shows the order was never
        // recorded.
        assertNull(answer.get("responseBody"));
        assertEquals("1008", answer.getString("code"));
        assertEquals("网商网关应答异常，HTTP 400：Appid missing", answer.getString("message"));
        assertEquals("ORDER_NOT_EXIST", body(call("order-query", "outTradeNo", "MBD-E1"), "F")
                .getJSONObject("respInfo").getString("resultCode"));
    }
}
