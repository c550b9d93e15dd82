/*
 * Answers CJPay-style JSON calls under /cjpay from an OrderBook shared between calls. handle
 * strips the prefix and parses the body, then dispatches by path while holding a lock on the order
 * book. An unknown path gets a 404, and a body that does not parse gets a PARAM_ERROR answer.
 * Payment calls create a cjpay order: micropay marks it paid at once, while unified-order and
 * pre-transaction leave it waiting. Of those two, pre-transaction returns a cashier URL built from
 * the Host header and unified-order returns a payInfo string. refresh and refund-refresh read
 * orders back, refund records a refund, and reverse or close change an order's state. Every
 * successful answer's data is signed with the upper-case MD5 of its sorted non-empty fields.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.apache.commons.codec.digest.DigestUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.TreeMap;

/**
 * Part of the local gateway stand-in: answers for the CJPay gateway under /cjpay, JSON in and
 * {"code":"0","msg":"...","data":{...}} out, from the orders of channel "cjpay" (amounts in yuan).
 * Order status: 1 waiting, 3 paid, 5 reversed, 6 closed.
 */
public class CjPayGateway implements HttpHandler {

    private static final String CHANNEL = "cjpay";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final OrderBook orders;

    public CjPayGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/cjpay".length());
        JSONObject req;
        try {
            req = JSON.parseObject(GatewayStandIn.body(exchange));
        } catch (RuntimeException e) {
            req = null;
        }
        JSONObject answer;
        if (req == null) {
            answer = fail("PARAM_ERROR", "请求不是JSON");
        } else {
            String host = "http://" + exchange.getRequestHeaders().getFirst("Host");
            synchronized (orders) {
                answer = answer(path, req, host);
            }
        }
        if (answer == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
        } else {
            GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8", answer.toJSONString());
        }
    }

    private JSONObject answer(String path, JSONObject req, String host) {
        switch (path) {
            case "/micropay":
                return pay(req, OrderBook.PAID, null);
            case "/unified-order":
            case "/pre-transaction":
                return pay(req, OrderBook.WAITING, path.equals("/pre-transaction") ? host : null);
            case "/refresh":
                return refresh(req);
            case "/refund":
                return refund(req);
            case "/refund-refresh":
                return refundRefresh(req);
            case "/reverse":
                return changeState(req, OrderBook.REVERSED);
            case "/close":
                return changeState(req, OrderBook.CLOSED);
            default:
                return null;
        }
    }

    private JSONObject pay(JSONObject req, String state, String cashierHost) {
        String outOrderNumber = req.getString("outOrderNumber");
        BigDecimal fee = req.getBigDecimal("transactionFee");
        if (outOrderNumber == null || fee == null || fee.signum() <= 0) {
            return fail("PARAM_ERROR", "outOrderNumber、transactionFee必须传入");
        }
        if (orders.find(CHANNEL, outOrderNumber) != null) {
            return fail("ORDER_EXIST", "外部订单编号重复");
        }
        OrderBook.Order order = orders.create(CHANNEL, outOrderNumber, fee, state);
        for (String field : new String[]{"payEntry", "body", "detail", "authCode", "spbillCreateIp", "payerId",
                "redirectUrl", "callbackUrl"}) {
            if (req.get(field) != null) {
                order.extra.put(field, req.getString(field));
            }
        }
        JSONObject data = base(req);
        data.putAll(order.extra);
        data.put("outOrderNumber", order.orderNo);
        data.put("transactionNumber", order.tradeNo);
        data.put("transactionFee", order.amount);
        if (OrderBook.PAID.equals(state)) {
            order.extra.put("payTime", LocalDateTime.now().format(TIME));
            data.put("status", status(order));
            data.put("payTime", order.extra.get("payTime"));
            data.put("discountFee", BigDecimal.ZERO);
            data.put("realPayFee", order.amount);
            data.put("paidInFee", order.amount);
        } else if (cashierHost != null) {
            data.put("paymentUrl", cashierHost + "/cjpay/cashier/" + order.tradeNo);
        } else {
            JSONObject payInfo = new JSONObject(true);
            payInfo.put("transactionNumber", order.tradeNo);
            payInfo.put("prepayId", "PREPAY" + order.tradeNo);
            payInfo.put("nonceStr", req.getString("nonceStr"));
            payInfo.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("payInfo", payInfo.toJSONString());
        }
        return ok(data);
    }

    private JSONObject refresh(JSONObject req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        JSONObject data = base(req);
        data.put("status", status(order));
        data.put("outOrderNumber", order.orderNo);
        data.put("transactionNumber", order.tradeNo);
        data.put("transactionFee", order.amount);
        data.put("payEntry", order.extra.get("payEntry"));
        data.put("payerId", order.extra.get("payerId"));
        if (order.extra.containsKey("payTime")) {
            data.put("payTime", order.extra.get("payTime"));
            data.put("realPayFee", order.amount);
            data.put("paidInFee", order.amount);
        }
        return ok(data);
    }

    private JSONObject refund(JSONObject req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        String outRefundNumber = req.getString("outRefundNumber");
        if (outRefundNumber == null || orders.findRefund(CHANNEL, outRefundNumber) != null) {
            return fail("REFUND_EXIST", "外部退款单号为空或重复");
        }
        OrderBook.Refund refund = orders.refund(order, outRefundNumber, req.getBigDecimal("refundFee"));
        if (refund == null) {
            return fail("REFUND_NOT_ALLOWED", "订单未支付或退款金额超过可退金额");
        }
        JSONObject data = base(req);
        data.put("refundTransactionNumber", refund.refundTradeNo);
        data.put("status", "3");
        data.put("outOrderNumber", order.orderNo);
        data.put("transactionNumber", order.tradeNo);
        data.put("outRefundNumber", refund.refundNo);
        data.put("refundDesc", req.getString("refundDesc"));
        data.put("transactionFee", order.amount);
        data.put("refundFee", refund.amount);
        data.put("refundRealPayFee", refund.amount);
        data.put("refundPaidInFee", refund.amount);
        return ok(data);
    }

    private JSONObject refundRefresh(JSONObject req) {
        String outRefundNumber = req.getString("outRefundNumber");
        String refundTransactionNumber = req.getString("refundTransactionNumber");
        OrderBook.Order order = outRefundNumber != null ? orders.orderOfRefund(CHANNEL, outRefundNumber) : order(req);
        OrderBook.Refund refund = order == null ? null : order.refunds.stream()
                .filter(r -> outRefundNumber != null ? outRefundNumber.equals(r.refundNo)
                        : r.refundTradeNo.equals(refundTransactionNumber))
                .findFirst().orElse(null);
        if (refund == null) {
            return fail("REFUND_NOT_EXIST", "退款单不存在");
        }
        JSONObject data = base(req);
        data.put("status", "SUCCESS".equals(refund.state) ? "3" : "2");
        data.put("refundFee", refund.amount);
        data.put("refundRealPayFee", refund.amount);
        data.put("refundPaidInFee", refund.amount);
        data.put("outOrderNumber", order.orderNo);
        data.put("transactionNumber", order.tradeNo);
        data.put("outRefundNumber", refund.refundNo);
        data.put("refundTransactionNumber", refund.refundTradeNo);
        return ok(data);
    }

    /** reverse: a waiting or paid order (no refund yet); close: a waiting order only */
    private JSONObject changeState(JSONObject req, String state) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return fail("ORDER_NOT_EXIST", "订单不存在");
        }
        boolean allowed = OrderBook.CLOSED.equals(state)
                ? OrderBook.WAITING.equals(order.state)
                : (OrderBook.WAITING.equals(order.state) || OrderBook.PAID.equals(order.state)) && order.refunds.isEmpty();
        if (!allowed) {
            return fail("ORDER_STATUS_ERROR", "订单当前状态不允许" + (OrderBook.CLOSED.equals(state) ? "关闭" : "撤销"));
        }
        order.state = state;
        return ok(base(req));
    }

    private OrderBook.Order order(JSONObject req) {
        OrderBook.Order order = orders.find(CHANNEL, req.getString("outOrderNumber"));
        return order != null ? order : orders.find(CHANNEL, req.getString("transactionNumber"));
    }

    private static String status(OrderBook.Order order) {
        switch (order.state) {
            case OrderBook.WAITING:
                return "1";
            case OrderBook.REVERSED:
                return "5";
            case OrderBook.CLOSED:
                return "6";
            default:
                return "3";
        }
    }

    private static JSONObject base(JSONObject req) {
        JSONObject data = new JSONObject(true);
        data.put("appid", req.getString("appid"));
        data.put("merchantNo", req.getString("merchantNo"));
        data.put("nonceStr", req.getString("nonceStr"));
        return data;
    }

    /** answer with data signed: MD5 over the sorted non-empty fields, upper case */
    private static JSONObject ok(JSONObject data) {
        Map<String, Object> sorted = new TreeMap<>(data);
        StringBuilder text = new StringBuilder();
        sorted.forEach((k, v) -> {
            if (v != null && !v.toString().isEmpty()) {
                text.append(text.length() == 0 ? "" : "&").append(k).append('=').append(v);
            }
        });
        data.put("sign", DigestUtils.md5Hex(text.toString().getBytes(StandardCharsets.UTF_8)).toUpperCase());
        JSONObject answer = new JSONObject(true);
        answer.put("code", "0");
        answer.put("msg", "成功");
        answer.put("data", data);
        return answer;
    }

    private static JSONObject fail(String code, String msg) {
        JSONObject answer = new JSONObject(true);
        answer.put("code", code);
        answer.put("msg", msg);
        return answer;
    }
}
