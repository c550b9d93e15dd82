/*
 * Drives the /ali-pay endpoints end to end through the helpers from GatewayTestSupport. Each
 * request carries a configuration (app id, a freshly generated RSA private key, and the gateway
 * public key read from a test resource), an appAuthToken and one named model object. The tests
 * follow orders through pay, query, create and close, refund, cancel and bill download, and check
 * how a wrong gateway key is reported. Each test uses its own outTradeNo values, which keeps their
 * orders apart.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.time.LocalDate;
import java.util.Base64;
import java.util.zip.ZipInputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

class AliPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * Generated once per class as a 2048-bit RSA pair; its private half is sent as the app key in
     * every request.
     */
    private static final KeyPair APP_KEYS = appKeys();

    private static final String GATEWAY_PUBLIC_KEY = resource("/standin/alipay-standin-public-key.txt");

    @Test
    void tradePayAndQuery() throws Exception {
        // Two orders in a loop check that each query returns the tradeNo from its own pay, not one
        // shared between orders.
        for (String no : new String[]{"AP1", "AP2"}) {
            JSONObject pay = call("trade-pay", "alipayTradePayModel",
                    "{\"outTradeNo\":\"" + no + "\",\"totalAmount\":\"2.50\",\"authCode\":\"2800001\",\"scene\":\"bar_code\",\"subject\":\"S\"}");
            assertEquals("10000", pay.getString("code"));
            assertEquals(no, pay.getString("outTradeNo"));
            assertEquals("2.50", pay.getString("totalAmount"));
            JSONObject query = call("trade-query", "alipayTradeQueryModel", "{\"outTradeNo\":\"" + no + "\"}");
            assertEquals("TRADE_SUCCESS", query.getString("tradeStatus"));
            assertEquals(pay.getString("tradeNo"), query.getString("tradeNo"));
        }
        // An order number that was never paid comes back as a gateway code and sub-code in the
        // body, not as an exception.
        JSONObject unknown = call("trade-query", "alipayTradeQueryModel", "{\"outTradeNo\":\"AP-NONE\"}");
        assertEquals("40004", unknown.getString("code"));
        assertEquals("ACQ.TRADE_NOT_EXIST", unknown.getString("subCode"));
    }

    @Test
    void tradeCreateThenClose() throws Exception {
        // callbackUrl sits at the top level of the request, beside the model; the next assertions
        // read the order the gateway recorded and expect the URL under notify_url.
        JSONObject create = JSONObject.parseObject(post("/ali-pay/trade-create", request("alipayTradeCreateModel",
                "{\"outTradeNo\":\"AC1\",\"totalAmount\":\"3.00\",\"subject\":\"S\"}", GATEWAY_PUBLIC_KEY)
                .fluentPut("callbackUrl", "http://127.0.0.1/notify").toJSONString()));
        assertEquals("10000", create.getString("code"));
        assertEquals("http://127.0.0.1/notify", GATEWAY.orders().find("alipay", "AC1").extra.get("notify_url"));
        // A created but unpaid order queries as WAIT_BUYER_PAY, then as TRADE_CLOSED once it is
        // closed by its tradeNo.
        assertEquals("WAIT_BUYER_PAY", call("trade-query", "alipayTradeQueryModel", "{\"outTradeNo\":\"AC1\"}").getString("tradeStatus"));
        JSONObject close = call("trade-close", "alipayTradeCloseModel", "{\"tradeNo\":\"" + create.getString("tradeNo") + "\"}");
        assertEquals("10000", close.getString("code"));
        assertEquals("TRADE_CLOSED", call("trade-query", "alipayTradeQueryModel", "{\"outTradeNo\":\"AC1\"}").getString("tradeStatus"));
    }

    @Test
    void refundAndRefundQuery() throws Exception {
        call("trade-pay", "alipayTradePayModel", "{\"outTradeNo\":\"AR1\",\"totalAmount\":\"1.00\",\"authCode\":\"2800002\"}");
        JSONObject refund = call("trade-refund", "alipayTradeRefundModel",
                "{\"outTradeNo\":\"AR1\",\"refundAmount\":\"0.40\",\"outRequestNo\":\"AR1-R1\"}");
        assertEquals("10000", refund.getString("code"));
        assertEquals("Y", refund.getString("fundChange"));
        assertEquals("0.40", refund.getString("refundFee"));
        JSONObject query = call("trade-fastpay-refund-query", "alipayTradeFastpayRefundQueryModel",
                "{\"outTradeNo\":\"AR1\",\"outRequestNo\":\"AR1-R1\"}");
        assertEquals("0.40", query.getString("refundAmount"));
        assertEquals("1.00", query.getString("totalAmount"));
        // After 0.40 of the 1.00 has been refunded, a further 0.70 would bring the total to 1.10,
        // above the amount paid, and the test expects the gateway to refuse it.
        JSONObject tooMuch = call("trade-refund", "alipayTradeRefundModel",
                "{\"outTradeNo\":\"AR1\",\"refundAmount\":\"0.70\",\"outRequestNo\":\"AR1-R2\"}");
        assertEquals("40004", tooMuch.getString("code"));
        assertEquals("ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", tooMuch.getString("subCode"));
    }

    @Test
    void tradeCancel() throws Exception {
        call("trade-pay", "alipayTradePayModel", "{\"outTradeNo\":\"AX1\",\"totalAmount\":\"5.00\",\"authCode\":\"2800003\"}");
        JSONObject cancel = call("trade-cancel", "alipayTradeCancelModel", "{\"outTradeNo\":\"AX1\"}");
        assertEquals("10000", cancel.getString("code"));
        // Cancelling a paid order is expected to answer with action refund and to leave the order
        // TRADE_CLOSED.
        assertEquals("refund", cancel.getString("action"));
        assertEquals("TRADE_CLOSED", call("trade-query", "alipayTradeQueryModel", "{\"outTradeNo\":\"AX1\"}").getString("tradeStatus"));
    }

    @Test
    void downloadBill() throws Exception {
        call("trade-pay", "alipayTradePayModel", "{\"outTradeNo\":\"AB1\",\"totalAmount\":\"7.00\",\"authCode\":\"2800004\"}");
        // The bill date is today, the same day the payment above was made.
        String today = LocalDate.now().toString();
        String url = post("/ali-pay/download-bill", request("alipayDataDataserviceBillDownloadurlQueryModel",
                "{\"billType\":\"trade\",\"billDate\":\"" + today + "\"}", GATEWAY_PUBLIC_KEY).toJSONString());
        // The expected file name joins the bill date, the appAuthToken and the appid, giving
        // today_token1_app1.zip under the storage path.
        assertEquals(BASE + "/oss/bill/ali-bill/" + today + "_token1_app1.zip", url);
        try (ZipInputStream zip = new ZipInputStream(new URL(url).openStream())) {
            assertNotNull(zip.getNextEntry());
            // The archive text is decoded as GBK and must contain the order number followed by a
            // tab, a comma and the trade type.
            assertTrue(new String(zip.readAllBytes(), Charset.forName("GBK")).contains("AB1\t,交易"));
        }

        String none = post("/ali-pay/download-bill", request("alipayDataDataserviceBillDownloadurlQueryModel",
                "{\"billType\":\"trade\",\"billDate\":\"2000-01-01\"}", GATEWAY_PUBLIC_KEY).toJSONString());
        // A day with no trades gives an empty body instead of a URL.
        assertEquals("", none);
    }

    @Test
    void gatewayErrorComesBackAsResult() throws Exception {
        call("trade-pay", "alipayTradePayModel", "{\"outTradeNo\":\"AE1\",\"totalAmount\":\"1.00\",\"authCode\":\"2800005\"}");
        // The app's own public key is passed where the gateway's key belongs, so signatures made
        // with the gateway's key cannot verify against it.
        String wrongKey = Base64.getEncoder().encodeToString(APP_KEYS.getPublic().getEncoded());
        JSONObject result = JSONObject.parseObject(post("/ali-pay/trade-query",
                request("alipayTradeQueryModel", "{\"outTradeNo\":\"AE1\"}", wrongKey).toJSONString()));
        // The failure comes back as a JSON body that carries a code and the request path.
        assertEquals("2008", result.getString("code"));
        assertEquals("/ali-pay/trade-query", result.getString("path"));
    }

    /**
     * Every call through this helper uses the correct gateway key; only
     * gatewayErrorComesBackAsResult builds a request with a different key.
     */
    private JSONObject call(String route, String modelName, String model) throws Exception {
        return JSONObject.parseObject(post("/ali-pay/" + route, request(modelName, model, GATEWAY_PUBLIC_KEY).toJSONString()));
    }

    /**
     * getEncoded gives PKCS#8 bytes for the private key, which are Base64-encoded into privateKey;
     * signType RSA2 goes with these RSA keys.
     */
    private static JSONObject request(String modelName, String model, String alipayPublicKey) {
        JSONObject configuration = new JSONObject()
                .fluentPut("appid", "app1")
                .fluentPut("privateKey", Base64.getEncoder().encodeToString(APP_KEYS.getPrivate().getEncoded()))
                .fluentPut("format", "json").fluentPut("charset", "UTF-8").fluentPut("signType", "RSA2")
                .fluentPut("alipayPublicKey", alipayPublicKey);
        return new JSONObject().fluentPut("configuration", configuration).fluentPut("appAuthToken", "token1")
                .fluentPut(modelName, JSONObject.parseObject(model));
    }

    /**
     * Checked exceptions are turned into IllegalStateException, so the static field initializer
     * can call this method.
     */
    private static KeyPair appKeys() {
        try {
            KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
            generator.initialize(2048);
            return generator.generateKeyPair();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A missing resource gives a null stream that fails at transferTo; that failure and any read
     * error become IllegalStateException, and trim drops any trailing newline.
     */
    private static String resource(String name) {
        try (InputStream in = AliPayInterfaceImplTest.class.getResourceAsStream(name)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            in.transferTo(out);
            return out.toString(StandardCharsets.US_ASCII).trim();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
