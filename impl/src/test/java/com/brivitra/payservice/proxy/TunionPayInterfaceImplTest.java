/*
 * Drives the tunion-pay unitorder routes (pay, scanpay, query and refund) and the bill download
 * route by posting JSON built from string fragments. Every body starts with the same merchant
 * fields, and order numbers come from a nanosecond counter. Query, refund and bill tests first
 * make a scan payment and then look for it by reqsn or trxid. The bill test fetches the returned
 * URL directly and searches the text for the order number.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class TunionPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * Merchant fields spliced at the start of every request body; they form a JSON fragment, not a
     * complete object.
     */
    private static final String MERCHANT = "\"cusid\":\"C900\",\"appid\":\"A900\",\"key\":\"secret\"";

    /**
     * Routes are relative to /tunion-pay/unitorder/, and fields must be further comma-separated
     * JSON members.
     */
    private JSONObject call(String route, String fields) throws Exception {
        return JSONObject.parseObject(post("/tunion-pay/unitorder/" + route, "{" + MERCHANT + "," + fields + "}"));
    }

    /**
     * trxamt is sent as a JSON number, not a string, so replies are read with getLongValue.
     */
    private JSONObject scanPay(String reqsn, long amount, String code) throws Exception {
        return call("scanpay", "\"reqsn\":\"" + reqsn + "\",\"trxamt\":" + amount + ",\"body\":\"b\",\"authcode\":\"" + code + "\"");
    }

    /**
     * "TU" followed by System.nanoTime(), for example TU123456789; sequential calls in one JVM
     * give different values.
     */
    private String no() {
        return "TU" + System.nanoTime();
    }

    @Test
    void pay() throws Exception {
        String reqsn = no();
        JSONObject answer = call("pay", "\"reqsn\":\"" + reqsn + "\",\"trxamt\":150,\"paytype\":\"W02\",\"subAppid\":\"wxA\"");
        assertEquals("SUCCESS", answer.getString("retCode"));
        assertEquals(reqsn, answer.getString("reqSn"));
        assertEquals("C900", answer.getString("custId"));
        assertEquals("2000", answer.getString("trxStatus"));
        assertEquals("wxA", answer.getJSONObject("payInfo").getString("appId"));
        // The payInfo package value is "prepay_id=" followed by the answer's trixId field.
        assertEquals("prepay_id=" + answer.getString("trixId"), answer.getJSONObject("payInfo").getString("package"));
    }

    @Test
    void scanPay() throws Exception {
        // The two auth codes differ in their leading digits, and the expected chnlid follows that
        // prefix: "01" for the first and "02" for the second.
        String wx = no(), ali = no();
        JSONObject first = scanPay(wx, 200, "134567890123456789");
        assertEquals("0000", first.getString("trxStatus"));
        assertEquals(200L, first.getLongValue("trxamt"));
        assertEquals("01", first.getString("chnlid"));
        assertEquals("02", scanPay(ali, 300, "284567890123456789").getString("chnlid"));
    }

    @Test
    void query() throws Exception {
        String reqsn = no();
        String trxid = scanPay(reqsn, 500, "134567890123456789").getString("trxid");
        // The same payment must be found both by reqsn and by the trxid the scan pay returned,
        // with the same amount.
        JSONObject byReqsn = call("query", "\"reqsn\":\"" + reqsn + "\"");
        assertEquals(trxid, byReqsn.getString("trxid"));
        assertEquals("0000", byReqsn.getString("trxstatus"));
        assertEquals(500L, byReqsn.getLongValue("trxamt"));
        assertEquals(500L, call("query", "\"trxid\":\"" + trxid + "\"").getLongValue("trxamt"));

        // An unknown reqsn gives retCode FAIL with a fixed Chinese message instead of an empty
        // result.
        JSONObject unknown = call("query", "\"reqsn\":\"NO-SUCH\"");
        assertEquals("FAIL", unknown.getString("retCode"));
        assertEquals("交易不存在", unknown.getString("retMsg"));
    }

    @Test
    void refund() throws Exception {
        String reqsn = no(), refundNo = no();
        scanPay(reqsn, 1000, "134567890123456789");
        // 1000 paid and 600 refunded leaves 400, so a refund of 401 under a new reqsn fails with
        // the fixed message checked below.
        JSONObject refund = call("refund", "\"oldreqsn\":\"" + reqsn + "\",\"reqsn\":\"" + refundNo + "\",\"trxamt\":600");
        assertEquals("SUCCESS", refund.getString("retCode"));
        assertEquals(refundNo, refund.getString("reqsn"));
        assertEquals("0000", refund.getString("trxstatus"));

        JSONObject tooMuch = call("refund", "\"oldreqsn\":\"" + reqsn + "\",\"reqsn\":\"" + no() + "\",\"trxamt\":401");
        assertEquals("FAIL", tooMuch.getString("retCode"));
        assertEquals("原交易未支付或退款金额超过可退金额", tooMuch.getString("retMsg"));
    }

    @Test
    void downloadBill() throws Exception {
        String reqsn = no();
        scanPay(reqsn, 700, "134567890123456789");
        // The body is the current time in milliseconds as plain text. The reply is a URL under
        // BASE plus /tunion/bill/, which is opened directly.
        String url = post("/tunion-pay/download-bill", String.valueOf(System.currentTimeMillis()));
        assertTrue(url.startsWith(BASE + "/tunion/bill/"), url);
        try (InputStream in = new URL(url).openStream()) {
            String bill = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            // The bill is read as UTF-8, and the payment made above must appear as its reqsn
            // followed by a comma.
            assertTrue(bill.contains(reqsn + ","), bill);
        }
    }
}
