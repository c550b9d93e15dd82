/*
 * Tests the MyBank and Lakala bill downloads, which take the day's bill over SFTP and answer with
 * a URL under the gateway's /oss path. The static block creates a temp root, points SftpClient's
 * known-hosts property at a file in it and starts the SFTP server before billSettings hands its
 * port to Spring. Payment tests first post orders through the pay routes, then download today's
 * bill and check it lists them. The two failure tests break the login or the host key and restore
 * them in finally, because the server and known_hosts file are shared by every test in the class.
 */
package com.brivitra.payservice.proxy;

import com.alibaba.fastjson.JSONObject;
import com.brivitra.payservice.common.SftpClient;
import org.junit.jupiter.api.AfterAll;
import org.junit.jupiter.api.Test;
import org.springframework.test.context.DynamicPropertyRegistry;
import org.springframework.test.context.DynamicPropertySource;
import standin.SftpStandIn;

import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * MyBank poly and Lakala bill downloads over the bill SFTP stand-in.
 */
class BillSftpTest extends GatewayTestSupport {

    private static final Path ROOT;

    private static SftpStandIn sftp;

    static {
        try {
            ROOT = Files.createTempDirectory("bill-sftp");
            // Set before the Spring context starts, so the SFTP client reads and writes this file.
            System.setProperty(SftpClient.KNOWN_HOSTS_PROPERTY, ROOT.resolve("known_hosts").toString());
            // Port 0 lets the system choose a free port; the user and password must match
            // bill.sftp.username and password below.
            sftp = SftpStandIn.start(0, ROOT.resolve("server"), "billuser", "billpass");
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    @DynamicPropertySource
    static void billSettings(DynamicPropertyRegistry registry) {
        registry.add("bill.sftp.host", () -> "127.0.0.1");
        // The supplier reads sftp.port() when the property is resolved, after the static block has
        // started the server.
        registry.add("bill.sftp.port", () -> sftp.port());
        registry.add("bill.sftp.username", () -> "billuser");
        registry.add("bill.sftp.password", () -> "billpass");
        registry.add("bill.sftp.remotedirectory", () -> "/bill/");
        // The trailing "/" is appended, since the path joins directory and file name.
        registry.add("bill.sftp.localdirectory", () -> ROOT.resolve("local") + "/");
        registry.add("bill.mybank.username", () -> "mbuser");
        registry.add("bill.mybank.password", () -> "mbpass");
        registry.add("bill.lkl.username", () -> "lkuser");
        registry.add("bill.lkl.password", () -> "lkpass");
    }

    @AfterAll
    static void stopSftp() throws IOException {
        sftp.stop();
    }

    private static String fetch(String url) throws IOException {
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String today() {
        return new SimpleDateFormat("yyyyMMdd").format(new Date());
    }

    @Test
    void myBankBillListsThatDaysOrders() throws Exception {
        for (String orderNo : new String[] {"BILL-MB1", "BILL-MB2"}) {
            post("/mybank-pay/common-pay", "{\"appId\":\"A1\",\"merchantNum\":\"M1\",\"outOrderNum\":\"" + orderNo
                    + "\",\"txnAmt\":\"5.20\",\"authCode\":\"134567890\",\"payChannel\":\"WXPAY\"}");
        }
        // The body is the epoch milliseconds used as the bill date; a success answer is the bare
        // URL, not JSON.
        String url = post("/mybank-pay/download-bill", String.valueOf(System.currentTimeMillis()));
        // MyBank names the file from bill.mybank.username and the date, e.g.
        // "mbuser_20240101.txt".
        assertTrue(url.endsWith("/oss/bill/mybank-bill/mbuser_" + today() + ".txt"), url);
        String bill = fetch(url);
        assertTrue(bill.contains("BILL-MB1|"), bill);
        assertTrue(bill.contains("BILL-MB2|"), bill);
        // MyBank rows are pipe-separated, with amount 5.20 followed by PAID.
        assertTrue(bill.contains("|5.20|PAID"), bill);

        // A JSON null date is refused with success false and code "-1".
        JSONObject noDate = JSONObject.parseObject(post("/mybank-pay/download-bill", "null"));
        assertFalse(noDate.getBooleanValue("success"));
        assertEquals("-1", noDate.getString("code"));
    }

    @Test
    void lakalaBillListsThatDaysOrders() throws Exception {
        for (String orderNo : new String[] {"BILL-LK1", "BILL-LK2"}) {
            post("/lakala-pay/common-pay", "{\"merchantNo\":\"L1\",\"outTradeNo\":\"" + orderNo
                    + "\",\"totalAmount\":\"7.30\",\"authCode\":\"134567\",\"payChannel\":\"ALIPAY\"}");
        }
        String url = post("/lakala-pay/download-bill", String.valueOf(System.currentTimeMillis()));
        // Lakala upper-cases the username and uses a comma-separated ".csv", e.g.
        // "LKUSER_FILE.20240101.csv".
        assertTrue(url.endsWith("/oss/bill/lkl-bill/LKUSER_FILE." + today() + ".csv"), url);
        String bill = fetch(url);
        assertTrue(bill.contains("BILL-LK1,"), bill);
        assertTrue(bill.contains("BILL-LK2,"), bill);
        assertTrue(bill.contains(",7.30,PAID"), bill);
        // The Lakala bill holds only Lakala orders, even though MyBank orders exist for the same
        // day.
        assertFalse(bill.contains("BILL-MB1"), bill);

        JSONObject noDate = JSONObject.parseObject(post("/lakala-pay/download-bill", "null"));
        assertFalse(noDate.getBooleanValue("success"));
    }

    @Test
    void refusedSftpLoginGivesNoBill() throws Exception {
        // The server restarts on the same port with another password, so the service's login is
        // refused and both routes answer "1008".
        int port = sftp.port();
        sftp.stop();
        sftp = SftpStandIn.start(port, ROOT.resolve("server"), "billuser", "otherpass");
        try {
            assertEquals("1008", JSONObject.parseObject(post("/mybank-pay/download-bill", String.valueOf(System.currentTimeMillis()))).getString("code"));
            assertEquals("1008", JSONObject.parseObject(post("/lakala-pay/download-bill", String.valueOf(System.currentTimeMillis()))).getString("code"));
        } finally {
            sftp.stop();
            // Restarts with the original password on the same port, since bill.sftp.port was
            // resolved when the context started.
            sftp = SftpStandIn.start(port, ROOT.resolve("server"), "billuser", "billpass");
        }
    }

    @Test
    void unknownSftpHostKeyGivesNoBill() throws Exception {
        String knownHosts = Files.readString(ROOT.resolve("known_hosts"));
        // Emptying known_hosts makes the server's key unknown, and the download answers "1008";
        // the saved contents are written back afterwards.
        Files.writeString(ROOT.resolve("known_hosts"), "");
        try {
            assertEquals("1008", JSONObject.parseObject(post("/mybank-pay/download-bill", String.valueOf(System.currentTimeMillis()))).getString("code"));
        } finally {
            Files.writeString(ROOT.resolve("known_hosts"), knownHosts);
        }
    }
}
