package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.Base64;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import static standin.GatewayStandIn.amount;

/**
 * Part of the local gateway stand-in: answers for Alipay's open API gateway (openapi.alipay.com/gateway.do).
 * Reads the form the Alipay SDK posts (method, biz_content, ...), keeps the orders, and answers
 * {"<method>_response":{...},"sign":"..."} signed RSA2 with the stand-in's test-only key pair
 * (resources standin/alipay-standin-private-key.txt, its public key in alipay-standin-public-key.txt).
 * Also serves the bill files it hands out under /alipay/bill/.
 */
public class AlipayGateway implements HttpHandler {

    private static final String CHANNEL = "alipay";

    private static final String BILL_PATH = "/alipay/bill/";

    private final OrderBook orders;

    /** base: this stand-in's own address, for URLs it hands out (bills) */
    private final String base;

    private final PrivateKey signKey;

    public AlipayGateway(OrderBook orders, String base) {
        this.orders = orders;
        this.base = base;
        this.signKey = loadPrivateKey();
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if (path.startsWith(BILL_PATH)) {
            bill(exchange, path.substring(BILL_PATH.length()));
            return;
        }
        // The request's sign, app_id and charset land in params but are never checked, whereas
        // Alipay's gateway rejects a call whose signature does not verify.
        Map<String, String> params = GatewayStandIn.form(exchange.getRequestURI().getRawQuery());
        params.putAll(GatewayStandIn.form(GatewayStandIn.body(exchange)));
        String method = params.getOrDefault("method", "");
        JSONObject biz = JSON.parseObject(params.getOrDefault("biz_content", "{}"));
        if (biz == null) {
            biz = new JSONObject();
        }
        JSONObject node;
        switch (method) {
            case "alipay.trade.pay":
                node = pay(biz);
                break;
            case "alipay.trade.create":
                node = create(biz, params.get("notify_url"));
                break;
            case "alipay.trade.query":
                node = query(biz);
                break;
            case "alipay.trade.refund":
                node = refund(biz);
                break;
            case "alipay.trade.fastpay.refund.query":
                node = refundQuery(biz);
                break;
            case "alipay.trade.cancel":
                node = cancel(biz);
                break;
            case "alipay.trade.close":
                node = close(biz);
                break;
            case "alipay.data.dataservice.bill.downloadurl.query":
                node = billUrl(biz);
                break;
            default:
                node = fail("40002", "Invalid Arguments", "isv.invalid-method", "不存在的方法名");
        }
        String content = node.toJSONString();
        String root = method.replace('.', '_') + "_response";
        String answer = "{\"" + root + "\":" + content + ",\"sign\":\"" + sign(content) + "\"}";
        GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8", answer);
    }

    /**
     * Records the order as paid at once and answers 10000; auth_code, which alipay.trade.pay
     * requires, is neither read nor checked, and the 10003 wait-for-buyer answer Alipay can give
     * never comes from here.
     */
    private JSONObject pay(JSONObject biz) {
        BigDecimal amount = amount(biz.getString("total_amount"));
        if (biz.getString("out_trade_no") == null || amount == null) {
            return invalid();
        }
        OrderBook.Order order = orders.create(CHANNEL, biz.getString("out_trade_no"), amount, OrderBook.PAID);
        order.extra.put("subject", biz.getString("subject"));
        order.extra.put("gmt_payment", now());
        JSONObject node = ok();
        trade(node, order);
        node.put("buyer_logon_id", buyer());
        node.put("total_amount", order.amount.toPlainString());
        node.put("receipt_amount", order.amount.toPlainString());
        node.put("buyer_pay_amount", order.amount.toPlainString());
        node.put("invoice_amount", order.amount.toPlainString());
        node.put("gmt_payment", order.extra.get("gmt_payment"));
        JSONObject fund = new JSONObject(true);
        fund.put("fund_channel", "ALIPAYACCOUNT");
        fund.put("amount", order.amount.toPlainString());
        node.put("fund_bill_list", List.of(fund));
        return node;
    }

    private JSONObject create(JSONObject biz, String notifyUrl) {
        BigDecimal amount = amount(biz.getString("total_amount"));
        if (biz.getString("out_trade_no") == null || amount == null) {
            return invalid();
        }
        OrderBook.Order order = orders.create(CHANNEL, biz.getString("out_trade_no"), amount, OrderBook.WAITING);
        order.extra.put("subject", biz.getString("subject"));
        order.extra.put("notify_url", notifyUrl);
        JSONObject node = ok();
        trade(node, order);
        return node;
    }

    private JSONObject query(JSONObject biz) {
        OrderBook.Order order = find(biz);
        if (order == null) {
            return notExist();
        }
        JSONObject node = ok();
        trade(node, order);
        node.put("trade_status", tradeStatus(order));
        node.put("total_amount", order.amount.toPlainString());
        if (order.extra.get("gmt_payment") != null) {
            node.put("buyer_logon_id", buyer());
            node.put("receipt_amount", order.amount.toPlainString());
            node.put("buyer_pay_amount", order.amount.toPlainString());
            node.put("send_pay_date", order.extra.get("gmt_payment"));
        }
        return node;
    }

    private JSONObject refund(JSONObject biz) {
        OrderBook.Order order = find(biz);
        if (order == null) {
            return notExist();
        }
        String refundNo = biz.getString("out_request_no") != null ? biz.getString("out_request_no") : order.orderNo;
        String fundChange = "N";
        if (refundOf(order, refundNo) == null) {
            OrderBook.Refund refund = orders.refund(order, refundNo, amount(biz.getString("refund_amount")));
            if (refund == null) {
                return OrderBook.PAID.equals(order.state) || OrderBook.REFUNDED.equals(order.state)
                        ? fail("40004", "Business Failed", "ACQ.REFUND_AMT_NOT_EQUAL_TOTAL", "退款金额超限")
                        : fail("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
            }
            order.extra.put("gmt_refund_pay|" + refundNo, now());
            fundChange = "Y";
        }
        JSONObject node = ok();
        trade(node, order);
        node.put("buyer_logon_id", buyer());
        node.put("fund_change", fundChange);
        node.put("refund_fee", order.refunded().toPlainString());
        node.put("gmt_refund_pay", order.extra.get("gmt_refund_pay|" + refundNo));
        return node;
    }

    private JSONObject refundQuery(JSONObject biz) {
        OrderBook.Order order = find(biz);
        if (order == null) {
            return notExist();
        }
        String refundNo = biz.getString("out_request_no") != null ? biz.getString("out_request_no") : order.orderNo;
        JSONObject node = ok();
        trade(node, order);
        OrderBook.Refund refund = refundOf(order, refundNo);
        if (refund != null) {
            node.put("out_request_no", refund.refundNo);
            node.put("total_amount", order.amount.toPlainString());
            node.put("refund_amount", refund.amount.toPlainString());
            node.put("refund_status", "REFUND_SUCCESS");
            node.put("gmt_refund_pay", order.extra.get("gmt_refund_pay|" + refundNo));
        }
        return node;
    }

    private JSONObject cancel(JSONObject biz) {
        OrderBook.Order order = find(biz);
        if (order == null) {
            return notExist();
        }
        String action;
        if (OrderBook.PAID.equals(order.state) && order.refunds.isEmpty()) {
            order.state = OrderBook.REVERSED;
            order.extra.put("gmt_refund_pay|" + order.orderNo, now());
            action = "refund";
        } else if (OrderBook.WAITING.equals(order.state)) {
            order.state = OrderBook.CLOSED;
            action = "close";
        } else if (OrderBook.CLOSED.equals(order.state) || OrderBook.REVERSED.equals(order.state)) {
            action = "close";
        } else {
            return fail("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
        }
        JSONObject node = ok();
        trade(node, order);
        node.put("retry_flag", "N");
        node.put("action", action);
        node.put("gmt_refund_pay", order.extra.get("gmt_refund_pay|" + order.orderNo));
        return node;
    }

    private JSONObject close(JSONObject biz) {
        OrderBook.Order order = find(biz);
        if (order == null) {
            return notExist();
        }
        if (!OrderBook.WAITING.equals(order.state)) {
            return fail("40004", "Business Failed", "ACQ.TRADE_STATUS_ERROR", "交易状态不合法");
        }
        order.state = OrderBook.CLOSED;
        JSONObject node = ok();
        trade(node, order);
        return node;
    }

    private JSONObject billUrl(JSONObject biz) {
        String billDate = biz.getString("bill_date");
        if (billRows(billDate) == null) {
            return fail("40004", "Business Failed", "isp.bill_not_exist", "账单不存在");
        }
        JSONObject node = ok();
        node.put("bill_download_url", base + BILL_PATH + billDate + ".csv.zip");
        return node;
    }

    /** GET of a bill URL handed out above: a zip holding that day's orders as Alipay's detail CSV. */
    private void bill(HttpExchange exchange, String name) throws IOException {
        String billDate = name.replace(".csv.zip", "");
        StringBuilder rows = billRows(billDate);
        if (rows == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
            return;
        }
        String csv = "#支付宝业务明细查询\n#起始日期：[" + billDate + " 00:00:00]\n"
                + "#-----------------------------------------业务明细列表----------------------------------------\n"
                + "支付宝交易号,商户订单号,业务类型,商品名称,创建时间,完成时间,门店编号,门店名称,操作员,终端号,对方账户,"
                + "订单金额（元）,商家实收（元）,支付宝红包（元）,集分宝（元）,支付宝优惠（元）,商家优惠（元）,券核销金额（元）,"
                + "券名称,商家红包消费金额（元）,卡消费金额（元）,退款批次号/请求号,服务费（元）,分润（元）,备注\n"
                + rows
                + "#-----------------------------------------业务明细列表结束------------------------------------\n";
        ByteArrayOutputStream zip = new ByteArrayOutputStream();
        try (ZipOutputStream out = new ZipOutputStream(zip)) {
            out.putNextEntry(new ZipEntry(billDate.replace("-", "") + "_业务明细.csv"));
            out.write(csv.getBytes(Charset.forName("GBK")));
            out.closeEntry();
        }
        GatewayStandIn.send(exchange, 200, "application/zip", zip.toByteArray());
    }

    /** The CSV rows of that day's paid orders and their refunds; null when the date is no day or has none. */
    private StringBuilder billRows(String billDate) {
        List<OrderBook.Order> dayOrders;
        try {
            dayOrders = orders.ofDay(CHANNEL, LocalDate.parse(String.valueOf(billDate)));
        } catch (DateTimeParseException e) {
            return null;
        }
        StringBuilder rows = new StringBuilder();
        for (OrderBook.Order order : dayOrders) {
            String paidAt = order.extra.get("gmt_payment");
            if (paidAt == null) {
                continue;
            }
            rows.append(row(order, "交易", paidAt, order.amount, ""));
            for (OrderBook.Refund refund : order.refunds) {
                rows.append(row(order, "退款", order.extra.get("gmt_refund_pay|" + refund.refundNo),
                        refund.amount.negate(), refund.refundNo));
            }
            if (OrderBook.REVERSED.equals(order.state)) {
                rows.append(row(order, "退款", order.extra.get("gmt_refund_pay|" + order.orderNo),
                        order.amount.negate(), order.orderNo));
            }
        }
        return rows.length() == 0 ? null : rows;
    }

    private String row(OrderBook.Order order, String type, String time, BigDecimal amount, String refundNo) {
        String subject = order.extra.get("subject") == null ? "" : order.extra.get("subject");
        return order.tradeNo + "\t," + order.orderNo + "\t," + type + "," + subject + "," + time + "," + time
                + ",,,,," + buyer() + "," + amount.toPlainString() + "," + amount.toPlainString()
                + ",0.00,0.00,0.00,0.00,0.00,,0.00,0.00," + refundNo + ",0.00,0.00,\n";
    }

    private OrderBook.Order find(JSONObject biz) {
        String number = biz.getString("trade_no") != null ? biz.getString("trade_no") : biz.getString("out_trade_no");
        return orders.find(CHANNEL, number);
    }

    private static OrderBook.Refund refundOf(OrderBook.Order order, String refundNo) {
        return order.refunds.stream().filter(r -> refundNo.equals(r.refundNo)).findFirst().orElse(null);
    }

    private static void trade(JSONObject node, OrderBook.Order order) {
        node.put("trade_no", order.tradeNo);
        node.put("out_trade_no", order.orderNo);
    }

    private static String tradeStatus(OrderBook.Order order) {
        if (OrderBook.PAID.equals(order.state)) {
            return "TRADE_SUCCESS";
        }
        return OrderBook.WAITING.equals(order.state) ? "WAIT_BUYER_PAY" : "TRADE_CLOSED";
    }

    private static JSONObject ok() {
        JSONObject node = new JSONObject(true);
        node.put("code", "10000");
        node.put("msg", "Success");
        return node;
    }

    private static JSONObject fail(String code, String msg, String subCode, String subMsg) {
        JSONObject node = new JSONObject(true);
        node.put("code", code);
        node.put("msg", msg);
        node.put("sub_code", subCode);
        node.put("sub_msg", subMsg);
        return node;
    }

    private static JSONObject notExist() {
        return fail("40004", "Business Failed", "ACQ.TRADE_NOT_EXIST", "交易不存在");
    }

    private static JSONObject invalid() {
        return fail("40004", "Business Failed", "ACQ.INVALID_PARAMETER", "参数无效");
    }

    /**
     * Every order gets this same masked account, whereas Alipay returns the paying buyer's own
     * masked logon id.
     */
    private static String buyer() {
        return "138******00";
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        return format.format(new Date());
    }

    private String sign(String content) {
        try {
            Signature signature = Signature.getInstance("SHA256withRSA");
            signature.initSign(signKey);
            signature.update(content.getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(signature.sign());
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static PrivateKey loadPrivateKey() {
        try (InputStream in = AlipayGateway.class.getResourceAsStream("/standin/alipay-standin-private-key.txt")) {
            byte[] der = Base64.getDecoder().decode(new String(in.readAllBytes(), StandardCharsets.US_ASCII).trim());
            return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(der));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
