/*
 * Serves the unified order gateway from the shared OrderBook: handle routes by path; pay records a
 * waiting order and scanpay a paid one; refund and query look an order up by request number or
 * trade number; download-bill returns a URL whose CSV is built by bill. All of these handlers run
 * while holding the OrderBook lock.
 */
package standin;

import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

import static standin.GatewayStandIn.amount;

/**
 * Part of the local gateway stand-in: answers for the Tunion (unified order) gateway under /tunion, signed form
 * in and JSON out, from the orders of channel "tunion" (amounts in fen). A bill URL it hands out,
 * /tunion/bill/yyyyMMdd.csv, serves that day's orders.
 * Trade status: 0000 paid, 2000 waiting for payment, 3088 closed, 1001 no such trade.
 */
public class TunionGateway implements HttpHandler {

    private static final String CHANNEL = "tunion";

    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final OrderBook orders;

    /** base: this stand-in's own address, for URLs it hands out (bills) */
    private final String base;

    public TunionGateway(OrderBook orders, String base) {
        this.orders = orders;
        this.base = base;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/tunion".length());
        if (path.startsWith("/bill/")) {
            bill(exchange, path.substring("/bill/".length()).replace(".csv", ""));
            return;
        }
        Map<String, String> req = GatewayStandIn.form(GatewayStandIn.body(exchange));
        JSONObject answer;
        // Only the presence of sign and randomstr is checked; the signature is never verified, so
        // a request with any non-empty sign value is accepted.
        if (isEmpty(req.get("sign")) || isEmpty(req.get("randomstr"))) {
            answer = fail("sign、randomstr不能为空");
        } else {
            synchronized (orders) {
                answer = answer(path, req);
            }
        }
        if (answer == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
        } else {
            GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8", answer.toJSONString());
        }
    }

    private JSONObject answer(String path, Map<String, String> req) {
        switch (path) {
            case "/unitorder/pay":
                return pay(req);
            case "/unitorder/scanpay":
                return scanPay(req);
            case "/unitorder/refund":
                return refund(req);
            case "/unitorder/query":
                return query(req);
            case "/download-bill":
                return billUrl(req);
            default:
                return null;
        }
    }

    /** records an unpaid order and hands out the JS pay parameters */
    private JSONObject pay(Map<String, String> req) {
        OrderBook.Order order = create(req, OrderBook.WAITING);
        if (order == null) {
            return fail("cusid、reqsn为空，reqsn重复或trxamt不正确");
        }
        JSONObject payInfo = new JSONObject(true);
        payInfo.put("appId", req.get("sub_appid"));
        payInfo.put("timeStamp", String.valueOf(System.currentTimeMillis() / 1000));
        payInfo.put("nonceStr", req.get("randomstr"));
        payInfo.put("package", "prepay_id=" + order.tradeNo);
        payInfo.put("signType", "MD5");
        payInfo.put("paySign", md5(payInfo.toJSONString()));
        JSONObject answer = ok();
        answer.put("custId", req.get("cusid"));
        answer.put("appId", req.get("appid"));
        answer.put("trixId", order.tradeNo);
        answer.put("reqSn", order.orderNo);
        answer.put("randomStr", req.get("randomstr"));
        answer.put("trxStatus", status(order));
        answer.put("payInfo", payInfo);
        return answer;
    }

    /** the payer's code was scanned: the order is paid at once */
    private JSONObject scanPay(Map<String, String> req) {
        if (isEmpty(req.get("authcode"))) {
            return fail("authcode不能为空");
        }
        OrderBook.Order order = create(req, OrderBook.PAID);
        if (order == null) {
            return fail("cusid、reqsn为空，reqsn重复或trxamt不正确");
        }
        String code = req.get("authcode");
        order.extra.put("chnlid", code.matches("1[0-5].*") ? "01" : code.matches("(2[5-9]|30).*") ? "02" : "03");
        JSONObject answer = ok();
        answer.put("randomStr", req.get("randomstr"));
        answer.put("trxCode", "VSP511");
        answer.put("cmid", req.get("cusid"));
        answer.put("trxid", order.tradeNo);
        answer.put("trxStatus", status(order));
        answer.put("reqsn", order.orderNo);
        answer.put("chnltrxid", "CH" + order.tradeNo);
        answer.put("fintime", order.extra.get("fintime"));
        answer.put("custId", req.get("cusid"));
        answer.put("appid", req.get("appid"));
        answer.put("initamt", order.amount.longValue());
        answer.put("acct", req.get("acct"));
        answer.put("trxamt", order.amount.longValue());
        answer.put("chnlid", order.extra.get("chnlid"));
        return answer;
    }

    private JSONObject refund(Map<String, String> req) {
        OrderBook.Order order = orders.find(CHANNEL, req.get("oldreqsn"));
        if (order == null) {
            order = orders.find(CHANNEL, req.get("oldtrxid"));
        }
        if (order == null) {
            return fail("原交易不存在");
        }
        String reqsn = req.get("reqsn");
        if (isEmpty(reqsn) || orders.findRefund(CHANNEL, reqsn) != null) {
            return fail("退款reqsn为空或重复");
        }
        OrderBook.Refund refund = orders.refund(order, reqsn, amount(req.get("trxamt")));
        if (refund == null) {
            return fail("原交易未支付或退款金额超过可退金额");
        }
        JSONObject answer = ok();
        answer.put("randomstr", req.get("randomstr"));
        answer.put("fintime", LocalDateTime.now().format(TIME));
        answer.put("cusid", req.get("cusid"));
        answer.put("appid", req.get("appid"));
        answer.put("trxid", refund.refundTradeNo);
        answer.put("trxstatus", "0000");
        answer.put("reqsn", refund.refundNo);
        return answer;
    }

    private JSONObject query(Map<String, String> req) {
        OrderBook.Order order = orders.find(CHANNEL, req.get("trxid"));
        if (order == null) {
            order = orders.find(CHANNEL, req.get("reqsn"));
        }
        if (order == null) {
            JSONObject answer = fail("交易不存在");
            answer.put("trxstatus", "1001");
            return answer;
        }
        JSONObject answer = ok();
        answer.put("randomstr", req.get("randomstr"));
        answer.put("trxcode", order.extra.containsKey("chnlid") ? "VSP511" : "VSP501");
        answer.put("cmid", order.extra.get("cusid"));
        answer.put("trxid", order.tradeNo);
        answer.put("trxstatus", status(order));
        answer.put("chnltrxid", "CH" + order.tradeNo);
        answer.put("fintime", order.extra.get("fintime"));
        answer.put("cusid", order.extra.get("cusid"));
        answer.put("appid", order.extra.get("appid"));
        answer.put("initamt", order.amount.toPlainString());
        answer.put("acct", order.extra.get("acct"));
        answer.put("trxamt", order.amount.longValue());
        return answer;
    }

    private JSONObject billUrl(Map<String, String> req) {
        try {
            LocalDate.parse(String.valueOf(req.get("date")), DAY);
        } catch (DateTimeParseException e) {
            return fail("date格式应为yyyyMMdd");
        }
        JSONObject answer = ok();
        answer.put("url", base + "/tunion/bill/" + req.get("date") + ".csv");
        return answer;
    }

    /** that day's orders, one line each */
    private void bill(HttpExchange exchange, String day) throws IOException {
        LocalDate date;
        try {
            date = LocalDate.parse(day, DAY);
        } catch (DateTimeParseException e) {
            GatewayStandIn.send(exchange, 404, "text/plain", "no such bill");
            return;
        }
        StringBuilder csv = new StringBuilder("商户号,商户订单号,交易流水号,交易金额(分),已退金额(分),交易状态,完成时间\n");
        synchronized (orders) {
            for (OrderBook.Order o : orders.ofDay(CHANNEL, date)) {
                csv.append(o.extra.get("cusid")).append(',').append(o.orderNo).append(',').append(o.tradeNo).append(',')
                        .append(o.amount.toPlainString()).append(',').append(o.refunded().toPlainString()).append(',')
                        .append(status(o)).append(',').append(o.extra.getOrDefault("fintime", "")).append('\n');
            }
        }
        GatewayStandIn.send(exchange, 200, "text/csv;charset=UTF-8", csv.toString());
    }

    private OrderBook.Order create(Map<String, String> req, String state) {
        String reqsn = req.get("reqsn");
        BigDecimal amount = amount(req.get("trxamt"));
        if (isEmpty(req.get("cusid")) || isEmpty(reqsn) || amount == null || amount.signum() <= 0
                || orders.find(CHANNEL, reqsn) != null) {
            return null;
        }
        OrderBook.Order order = orders.create(CHANNEL, reqsn, amount, state);
        order.extra.put("cusid", req.get("cusid"));
        order.extra.put("appid", req.get("appid"));
        order.extra.put("acct", req.get("acct"));
        if (OrderBook.PAID.equals(state)) {
            order.extra.put("fintime", LocalDateTime.now().format(TIME));
        }
        return order;
    }

    private static String status(OrderBook.Order order) {
        switch (order.state) {
            case OrderBook.WAITING:
                return "2000";
            case OrderBook.CLOSED:
            case OrderBook.REVERSED:
                return "3088";
            default:
                return "0000";
        }
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }

    private static String md5(String text) {
        return DigestUtils.md5Hex(text.getBytes(StandardCharsets.UTF_8)).toUpperCase();
    }

    private static JSONObject ok() {
        JSONObject answer = new JSONObject(true);
        answer.put("retCode", "SUCCESS");
        answer.put("retMsg", "处理成功");
        return answer;
    }

    private static JSONObject fail(String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("retCode", "FAIL");
        answer.put("retMsg", msg);
        return answer;
    }
}
