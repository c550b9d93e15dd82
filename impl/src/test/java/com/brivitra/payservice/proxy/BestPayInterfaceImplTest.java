/*
 * Drives the BestPay v2 and v3 routes of the service end to end, posting JSON through the
 * inherited post helper and reading answers with fastjson. Each test checks both the service's
 * answer and what the gateway recorded in its order book under "bestpay-v2" or "bestpay-v3". v2
 * requests carry a plain key and are checked against an upper-cased MD5 MAC. v3 requests carry a
 * PKCS12 path and password, and the recorded sign is verified with the public key left in the
 * static keyPair, so pkcs12 must be called before a v3 signature check. Order numbers come from
 * no(), which keeps tests apart in the shared order book.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.apache.commons.codec.digest.DigestUtils;
import org.bouncycastle.x509.X509V1CertificateGenerator;
import org.junit.jupiter.api.Test;
import standin.OrderBook;

import javax.security.auth.x500.X500Principal;
import java.io.File;
import java.io.FileOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.security.Signature;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Date;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;
import java.util.stream.Collectors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class BestPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * These merchant ids and the order time feed every request and the expected MAC string, so
     * changing ORDER_TIME changes the MAC the v2 test expects.
     */
    static final String V2_MERCHANT = "8630029000123", V3_MERCHANT = "8630029000456", ORDER_TIME = "20240101120000";

    /**
     * Holds the pair from the latest pkcs12 call; a v3 sign check only works if no other pkcs12
     * call replaced it between paying and verifying.
     */
    static KeyPair keyPair;

    /** PKCS12 file: fresh RSA key, self-signed certificate, alias conname. */
    static synchronized File pkcs12(String password) throws Exception {
        // Builds a 2048-bit RSA pair and a self-signed v1 certificate valid from 60,000 ms in the
        // past to 86,400,000 ms (24 hours) ahead, so it is already valid when the service loads
        // it.
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keyPair = generator.generateKeyPair();
        X509V1CertificateGenerator cert = new X509V1CertificateGenerator();
        cert.setSerialNumber(BigInteger.ONE);
        cert.setIssuerDN(new X500Principal("CN=merchant"));
        cert.setSubjectDN(new X500Principal("CN=merchant"));
        cert.setNotBefore(new Date(System.currentTimeMillis() - 60_000));
        cert.setNotAfter(new Date(System.currentTimeMillis() + 86_400_000));
        cert.setPublicKey(keyPair.getPublic());
        cert.setSignatureAlgorithm("SHA256withRSA");
        KeyStore store = KeyStore.getInstance("PKCS12");
        // Loading with null creates an empty keystore; without this call setKeyEntry and store
        // would throw KeyStoreException.
        store.load(null, null);
        // One password guards both the key entry and the file, matching the single
        // "certificatePassword" value that v3 sends.
        store.setKeyEntry("conname", keyPair.getPrivate(), password.toCharArray(),
                new Certificate[]{cert.generate(keyPair.getPrivate())});
        File file = File.createTempFile("merchant", ".p12");
        // The file is removed only when the JVM exits, not after each test.
        file.deleteOnExit();
        try (FileOutputStream out = new FileOutputStream(file)) {
            store.store(out, password.toCharArray());
        }
        return file;
    }

    static String no() {
        // Keeps the first 20 of the 32 hex digits of a random UUID, e.g. "3f2a9c1e..." trimmed to
        // 20 characters.
        return UUID.randomUUID().toString().replace("-", "").substring(0, 20);
    }

    /**
     * Successful answers nest their data under "result"; refusals carry "errorCode" or "code" at
     * the top level, which is why callers read one or the other.
     */
    private JSONObject call(String route, Object body) throws Exception {
        return JSON.parseObject(post(route, JSON.toJSONString(body)));
    }

    /**
     * The amount is sent as both orderAmount and productAmount with attachAmount "0"; Map.of gives
     * an immutable map, so callers cannot add fields.
     */
    private JSONObject v2Micropay(String orderNo, String amount) throws Exception {
        return call("/best-pay-v2/micropay", Map.of("merchantId", V2_MERCHANT, "barcode", "5101234567",
                "orderNumber", orderNo, "orderSerialNumber", "S" + orderNo, "orderTime", ORDER_TIME,
                "orderAmount", amount, "productAmount", amount, "attachAmount", "0", "storeId", "001", "key", "K3Y"));
    }

    @Test
    void v2MicropayQueryAndMac() throws Exception {
        String a = no();
        String b = no();
        JSONObject first = v2Micropay(a, "100").getJSONObject("result");
        assertEquals("B", first.getString("transStatus"));
        assertEquals("100", first.getString("transAmt"));
        assertEquals("250", v2Micropay(b, "250").getJSONObject("result").getString("transAmt"));
        // Field names are upper-case, in a fixed order with KEY last; for order a at 100 the
        // string ends "&BARCODE=5101234567&ORDERAMT=100&KEY=K3Y" before hashing and upper-casing.
        String mac = DigestUtils.md5Hex("MERCHANTID=" + V2_MERCHANT + "&ORDERNO=" + a + "&ORDERREQNO=S" + a
                + "&ORDERDATE=" + ORDER_TIME + "&BARCODE=5101234567&ORDERAMT=100&KEY=K3Y").toUpperCase();
        assertEquals(mac, GATEWAY.orders().find("bestpay-v2", a).extra.get("mac"));

        Map<String, String> query = Map.of("merchantId", V2_MERCHANT, "orderNumber", b,
                "orderSerialNumber", "S" + b, "orderTime", ORDER_TIME, "key", "K3Y");
        JSONObject found = call("/best-pay-v2/order-query", query).getJSONObject("result");
        assertEquals(b, found.getString("orderNo"));
        assertEquals("250", found.getString("transAmt"));
        // An unknown merchant and order number comes back with errorCode at the top level and no
        // "result".
        assertEquals("ORDER_NOT_EXIST", call("/best-pay-v2/order-query",
                Map.of("merchantId", "1", "orderNumber", "nope", "key", "K")).getString("errorCode"));
    }

    @Test
    void v2RefundAndRefundQuery() throws Exception {
        String a = no();
        v2Micropay(a, "100");
        Map<String, String> refund = Map.of("merchantId", V2_MERCHANT, "merchantPassword", "pwd",
                "oldOrderNumber", a, "oldOrderSerialNumber", "S" + a, "refundSerialNumber", "R" + a,
                "refundTime", "20240101", "refundAmount", "40", "key", "K3Y");
        JSONObject done = call("/best-pay-v2/refund", refund);
        assertEquals("40", done.getJSONObject("result").getString("transAmt"));
        // After 40 of the 100 order is refunded, a further 70 would total 110, so this request
        // must be refused with REFUND_AMOUNT_ERROR.
        JSONObject refused = call("/best-pay-v2/refund", Map.of("merchantId", V2_MERCHANT,
                "oldOrderNumber", a, "refundSerialNumber", "X" + a, "refundAmount", "70", "key", "K3Y"));
        assertEquals("REFUND_AMOUNT_ERROR", refused.getString("errorCode"));

        // The refund is looked up by its serial "R"+a, which the answer reports as orderReqNo.
        JSONObject query = call("/best-pay-v2/refund-query", Map.of("merchantId", V2_MERCHANT,
                "oldOrderNumber", a, "refundSerialNumber", "R" + a, "orderTime", ORDER_TIME, "key", "K3Y"));
        assertEquals("R" + a, query.getJSONObject("result").getString("orderReqNo"));
        assertEquals("40", query.getJSONObject("result").getString("transAmt"));
    }

    @Test
    void v2ReverseAndUnifiedOrder() throws Exception {
        String a = no();
        v2Micropay(a, "300");
        JSONObject reversed = call("/best-pay-v2/reverse", Map.of("merchantId", V2_MERCHANT,
                "merchantPassword", "pwd", "oldOrderNumber", a, "oldOrderSerialNumber", "S" + a,
                "refundSerialNumber", "V" + a, "refundTime", "20240101", "refundAmount", "300", "key", "K3Y"));
        assertEquals(a, reversed.getJSONObject("result").getString("oldOrderNo"));
        // Reversing the full 300 leaves the gateway order in the REVERSED state.
        assertEquals(OrderBook.REVERSED, GATEWAY.orders().find("bestpay-v2", a).state);

        String u = no();
        JSONObject page = call("/best-pay-v2/unified-order", Map.of("merchantId", V2_MERCHANT, "orderNumber", u,
                "orderSerialNumber", "S" + u, "orderTime", ORDER_TIME, "orderAmount", "500",
                "goodDescription", "coffee", "requestSource", "1", "key", "K3Y"));
        // unified-order answers with an HTML page in "result" that contains the order number; the
        // order stays WAITING because nothing pays it.
        assertTrue(page.getString("result").contains("<html") && page.getString("result").contains(u));
        assertEquals(OrderBook.WAITING, GATEWAY.orders().find("bestpay-v2", u).state);
    }

    /**
     * A TreeMap keeps keys sorted, which the sign check relies on; pairs alternate name and value,
     * so an odd count throws ArrayIndexOutOfBoundsException.
     */
    private static Map<String, String> v3(File cert, String... pairs) {
        Map<String, String> map = new TreeMap<>(Map.of("certificateLocalPath", cert.getPath(), "certificatePassword", "secret"));
        for (int i = 0; i < pairs.length; i += 2) {
            map.put(pairs[i], pairs[i + 1]);
        }
        return map;
    }

    private static Map<String, String> v3Order(File cert, String orderNo, String amount) {
        return v3(cert, "merchantNo", V3_MERCHANT, "outTradeNo", orderNo, "tradeAmt", amount, "subject", "coffee", "ccy", "156",
                "requestDate", "2024-01-01 12:00:00", "tradeChannel", "APP", "accessCode", "CASHIER", "operator", "op");
    }

    @Test
    void v3MicropayUnifiedOrderAndQuery() throws Exception {
        File cert = pkcs12("secret");
        String a = no();
        Map<String, String> pay = v3Order(cert, a, "100");
        pay.put("buyerLoginNo", "13800000000");
        pay.put("authCode", "5101234567");
        JSONObject paid = call("/best-pay-v3/micropay", pay).getJSONObject("result");
        assertEquals("SUCCESS", paid.getString("tradeStatus"));
        assertEquals(a, paid.getString("outTradeNo"));
        // The signed text is every field except the two certificate fields, as key=value joined by
        // "&" in sorted key order, e.g. "accessCode=CASHIER&authCode=5101234567&...", UTF-8
        // encoded and checked with SHA256withRSA.
        Map<String, String> signed = new TreeMap<>(pay);
        signed.remove("certificateLocalPath");
        signed.remove("certificatePassword");
        Signature verifier = Signature.getInstance("SHA256withRSA");
        verifier.initVerify(keyPair.getPublic());
        verifier.update(signed.entrySet().stream().map(e -> e.getKey() + "=" + e.getValue())
                .collect(Collectors.joining("&")).getBytes(StandardCharsets.UTF_8));
        assertTrue(verifier.verify(Base64.getDecoder().decode(GATEWAY.orders().find("bestpay-v3", a).extra.get("sign"))));
        String b = no();
        // The same map is reused for a second order b at 260, which the order query below reads
        // back.
        pay.put("outTradeNo", b);
        pay.put("tradeAmt", "260");
        assertEquals("260", call("/best-pay-v3/micropay", pay).getJSONObject("result").getString("tradeAmt"));

        String u = no();
        Map<String, String> order = v3Order(cert, u, "500");
        order.put("mediumType", "WIRELESS");
        assertEquals("WAITFORPAY", call("/best-pay-v3/unified-order", order).getJSONObject("result").getString("tradeStatus"));

        Map<String, String> query = v3(cert, "merchantNo", V3_MERCHANT, "outTradeNo", b, "tradeDate", "2024-01-01");
        JSONObject found = call("/best-pay-v3/order-query", query).getJSONObject("result");
        assertEquals("SUCCESS", found.getString("tradeStatus"));
        assertEquals("260", found.getString("tradeAmt"));
    }

    @Test
    void v3RefundRefundQueryAndNon200() throws Exception {
        File cert = pkcs12("secret");
        String a = no();
        Map<String, String> pay = v3Order(cert, a, "100");
        call("/best-pay-v3/micropay", pay);
        // The refund copies every field of the paid order, then adds the refund number and amount.
        Map<String, String> refund = new TreeMap<>(pay);
        refund.put("outRequestNo", "R" + a);
        refund.put("refundAmt", "30");
        JSONObject done = call("/best-pay-v3/refund", refund);
        assertEquals("30", done.getJSONObject("result").getString("refundAmt"));
        refund.put("outRequestNo", "X" + a);
        refund.put("refundAmt", "80");
        // 30 is already refunded from 100, so 80 more would total 110 and is refused.
        assertEquals("REFUND_AMOUNT_ERROR", call("/best-pay-v3/refund", refund).getString("errorCode"));

        Map<String, String> query = v3(cert, "merchantNo", V3_MERCHANT, "outTradeNo", a, "refundDate", "2024-01-01");
        JSONObject found = call("/best-pay-v3/refund-query", query).getJSONObject("result");
        assertEquals("R" + a, found.getString("outRequestNo"));
        assertEquals("30", found.getString("refundAmt"));

        // This path has no handler, and the service answers code "-1"; finally restores the host
        // GatewayTestSupport set, so later tests reach the v3 path again.
        System.setProperty("bestpay.v3.host", BASE + "/bestpay/none");
        try {
            assertEquals("-1", call("/best-pay-v3/refund-query", query).getString("code"));
        } finally {
            System.setProperty("bestpay.v3.host", BASE + "/bestpay/v3");
        }
    }
}
