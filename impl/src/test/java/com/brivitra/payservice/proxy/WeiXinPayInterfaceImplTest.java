/*
 * Drives the WeiXin pay routes end to end: each test builds a JSON body through call, posts it
 * with the inherited post helper and asserts fields of the parsed reply. The no field is rebuilt
 * for each test instance, so tests never share order numbers and order state kept by the gateway
 * cannot leak between them. The flows cover barcode and QR payment, order query, partial refunds
 * and refund paging, reversal and closing, bill download, the deposit routes, and the error codes
 * returned when the gateway cannot be reached.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import org.junit.jupiter.api.Test;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.zip.GZIPInputStream;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

class WeiXinPayInterfaceImplTest extends GatewayTestSupport {

    /**
     * JUnit's default per-method lifecycle gives each test a fresh value; suffixes such as Q, X
     * and R1 derive related or unknown order numbers from it.
     */
    private final String no = "WX" + System.nanoTime();

    /** POSTs {configuration, <reqName>: {mch_id, fields...}} to /weixin-pay/<route> and parses the answer. */
    private JSONObject call(String route, String reqName, Object... fields) throws Exception {
        // An ordered map, so appid and mch_id are written first and caller fields follow; a caller
        // field with the same name, such as mch_id in downloadBill, replaces the default.
        JSONObject req = new JSONObject(true);
        req.put("appid", "wx0001");
        req.put("mch_id", "1900000109");
        // Fields are name/value pairs, so an odd count fails with an index error when the loop
        // reaches the last name.
        for (int i = 0; i < fields.length; i += 2) {
            req.put((String) fields[i], fields[i + 1]);
        }
        JSONObject body = new JSONObject();
        body.put("configuration", JSON.parseObject("{\"key\":\"merchant-key\"}"));
        body.put(reqName, req);
        String answer = post("/weixin-pay/" + route, body.toJSONString());
        // An empty reply body maps to null, which downloadBill asserts for a date that has no
        // bill.
        return answer.isEmpty() ? null : JSON.parseObject(answer);
    }

    private JSONObject micropay(String orderNo, String fee) throws Exception {
        return call("micropay", "micropayReq", "out_trade_no", orderNo, "total_fee", fee,
                "auth_code", "134567890123456789", "body", "goods");
    }

    @Test
    void payByBarcodeAndByQrCode() throws Exception {
        // A barcode payment of 100 should echo the order number and amount and carry a non-empty
        // transaction id.
        JSONObject paid = micropay(no, "100");
        assertEquals("SUCCESS", paid.getString("result_code"));
        assertEquals(no, paid.getString("out_trade_no"));
        assertEquals("100", paid.getString("total_fee"));
        assertTrue(paid.getString("transaction_id").length() > 0);

        JSONObject qr = call("unified-order", "unifiedorderReq", "out_trade_no", no + "Q", "total_fee", "50",
                "trade_type", "NATIVE", "body", "goods", "spbill_create_ip", "127.0.0.1");
        assertEquals("SUCCESS", qr.getString("result_code"));
        assertTrue(qr.getString("code_url").startsWith("weixin://"));
        assertEquals("NOTPAY", call("order-query", "orderqueryReq", "out_trade_no", no + "Q").getString("trade_state"));
    }

    @Test
    void queryRefundAndRefundQuery() throws Exception {
        micropay(no, "100");
        JSONObject query = call("order-query", "orderqueryReq", "out_trade_no", no);
        assertEquals("SUCCESS", query.getString("trade_state"));
        assertEquals("100", query.getString("total_fee"));
        // An order number that was never used, here no plus X, reports ORDERNOTEXIST.
        assertEquals("ORDERNOTEXIST", call("order-query", "orderqueryReq", "out_trade_no", no + "X").getString("err_code"));

        JSONObject refund = call("refund", "refundReq", "out_trade_no", no, "out_refund_no", no + "R1",
                "total_fee", "100", "refund_fee", "30");
        assertEquals("SUCCESS", refund.getString("result_code"));
        assertEquals("30", refund.getString("refund_fee"));
        // After 30 of the 100 is refunded, a further 80 would total 110 and must fail, while R3's
        // 20 brings the total to 50.
        JSONObject tooMuch = call("refund", "refundReq", "out_trade_no", no, "out_refund_no", no + "R2",
                "total_fee", "100", "refund_fee", "80");
        assertEquals("FAIL", tooMuch.getString("result_code"));
        call("refund", "refundReq", "out_trade_no", no, "out_refund_no", no + "R3", "total_fee", "100", "refund_fee", "20");

        // The failed refund is not counted, so two refunds remain, listed with R1 first.
        JSONObject all = call("refund-query", "refundQueryReq", "out_trade_no", no);
        assertEquals("2", all.getString("refund_count"));
        assertEquals(no + "R1", all.getJSONArray("refunds").getJSONObject(0).getString("out_refund_no"));
        // Offset 1 skips R1, leaving only R3 with its fee of 20.
        JSONObject page = call("refund-query", "refundQueryReq", "out_trade_no", no, "offset", "1");
        assertEquals(1, page.getJSONArray("refunds").size());
        assertEquals("20", page.getJSONArray("refunds").getJSONObject(0).getString("refund_fee"));
    }

    @Test
    void reverseAndClose() throws Exception {
        micropay(no, "100");
        // Reversing the paid barcode order turns its state to REVOKED.
        assertEquals("SUCCESS", call("reverse", "reverseReq", "out_trade_no", no).getString("result_code"));
        assertEquals("REVOKED", call("order-query", "orderqueryReq", "out_trade_no", no).getString("trade_state"));

        // The unpaid QR order can be closed and then reads CLOSED; closing an unknown order gives
        // ORDERNOTEXIST.
        call("unified-order", "unifiedorderReq", "out_trade_no", no + "Q", "total_fee", "50", "trade_type", "NATIVE");
        assertEquals("SUCCESS", call("close-order", "closeorderReq", "out_trade_no", no + "Q").getString("result_code"));
        assertEquals("CLOSED", call("order-query", "orderqueryReq", "out_trade_no", no + "Q").getString("trade_state"));
        assertEquals("ORDERNOTEXIST", call("close-order", "closeorderReq", "out_trade_no", no + "X").getString("err_code"));
    }

    @Test
    void downloadBill() throws Exception {
        // A merchant id unique to this run keeps the bill's file name and rows apart from data
        // left by other runs.
        String mchId = "19" + System.nanoTime();
        call("micropay", "micropayReq", "mch_id", mchId, "out_trade_no", no, "total_fee", "100", "auth_code", "1345");
        // BASIC_ISO_DATE gives yyyyMMdd, the form used both in bill_date and in the expected file
        // name.
        String today = LocalDate.now().format(DateTimeFormatter.BASIC_ISO_DATE);
        String url = post("/weixin-pay/download-bill", "{\"configuration\":{\"key\":\"k\"},\"downloadbillReq\":"
                + "{\"appid\":\"wx0001\",\"mch_id\":\"" + mchId + "\",\"bill_date\":\"" + today + "\"}}");
        // The route answers with the stored file's URL, named as today's date, an underscore, the
        // merchant id and .gz.
        assertTrue(url.endsWith("bill/weixin-bill/" + today + "_" + mchId + ".gz"), url);
        String csv;
        // Reads the whole file into memory, then gunzips it and decodes the CSV as UTF-8.
        try (InputStream in = new GZIPInputStream(new ByteArrayInputStream(new URL(url).openStream().readAllBytes()))) {
            csv = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        // In the bill row the order number follows a backtick and is followed by a comma.
        assertTrue(csv.contains("`" + no + ","), csv);

        // no bill that day: the gateway answers error_code, the route answers null
        assertEquals(null, call("download-bill", "downloadbillReq", "bill_date", "20000101"));
    }

    @Test
    void depositCard() throws Exception {
        // Deposit flow: pay 200, see SUCCESS on query, consume 150, refund 50, then find that 50
        // in the refund query.
        JSONObject paid = call("deposit-micropay", "depositMicropayReq", "out_trade_no", no, "total_fee", "200",
                "auth_code", "134567890123456789", "deposit", "Y", "body", "deposit");
        assertEquals("SUCCESS", paid.getString("result_code"));
        assertEquals("SUCCESS", call("deposit-order-query", "depositOrderqueryReq", "out_trade_no", no).getString("trade_state"));
        JSONObject consume = call("deposit-consume", "depositConsumeReq", "out_trade_no", no, "total_fee", "200", "consume_fee", "150");
        assertEquals("150", consume.getString("consume_fee"));
        assertEquals("SUCCESS", call("deposit-refund", "depositRefundReq", "out_trade_no", no, "out_refund_no", no + "R",
                "total_fee", "200", "refund_fee", "50").getString("result_code"));
        JSONObject refunds = call("deposit-refund-query", "depositRefundQueryReq", "out_trade_no", no);
        assertEquals("50", refunds.getJSONArray("refunds").getJSONObject(0).getString("refund_fee"));

        // A second deposit order of 10 is created only so that it can be reversed.
        call("deposit-micropay", "depositMicropayReq", "out_trade_no", no + "B", "total_fee", "10", "auth_code", "1345");
        assertEquals("SUCCESS", call("deposit-reverse", "depositReverseReq", "out_trade_no", no + "B").getString("result_code"));
    }

    @Test
    void gatewayUnreachable() throws Exception {
        // Saved so that the finally block can put the real gateway back for the tests that follow.
        String gateway = System.getProperty("weixin.pay.gateway");
        // Port 1 on the loopback address is expected to refuse connections, so each route answers
        // with its own error code in the code field instead of a gateway reply.
        System.setProperty("weixin.pay.gateway", "http://127.0.0.1:1/weixin");
        try {
            assertEquals("1008", micropay(no, "100").getString("code"));
            assertEquals("2008", call("order-query", "orderqueryReq", "out_trade_no", no).getString("code"));
            assertEquals("3008", call("refund", "refundReq", "out_trade_no", no, "out_refund_no", no, "refund_fee", "1").getString("code"));
            assertEquals("7008", call("deposit-order-query", "depositOrderqueryReq", "out_trade_no", no).getString("code"));
        } finally {
            System.setProperty("weixin.pay.gateway", gateway);
        }
    }
}
