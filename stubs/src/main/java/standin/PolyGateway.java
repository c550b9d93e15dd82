/*
 * Answers the poly-pay routes from the shared in-memory OrderBook. A POSTed JSON body is parsed,
 * and the path after /poly picks one handler per channel and operation. The reply is an ordered
 * JSON object that starts from answer(). change() and posUpdate() hold the OrderBook's lock while
 * they change an order's state. Other methods give 405, unparseable bodies give 400, and unknown
 * paths give 404.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;

/**
 * Part of the local gateway stand-in: the poly-pay platform (/poly), for its MyBank, Lakala and POS channels.
 * Requests and answers are JSON. A pay with an auth code records a paid order, one without records an
 * order waiting for payment; a POS create records a waiting order and its update pays or closes it.
 * MyBank answers isSuccess T/F and a numeric status (0 paid, 1 waiting, 2 closed, 3 cancelled, 4 refunded);
 * Lakala and POS answer the order's state by name. Every answer carries code SUCCESS or the error's code.
 */
public class PolyGateway implements HttpHandler {

    private static final String MYBANK = "mybankpoly";
    private static final String LAKALA = "lakala";
    private static final String POS = "pos";

    private static final Map<String, String> MYBANK_STATUS = Map.of(OrderBook.PAID, "0", OrderBook.WAITING, "1",
            OrderBook.CLOSED, "2", OrderBook.REVERSED, "3", OrderBook.REFUNDED, "4");

    private final OrderBook orders;

    public PolyGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/poly".length());
        if (!"POST".equals(exchange.getRequestMethod())) {
            GatewayStandIn.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        JSONObject in;
        try {
            in = JSON.parseObject(GatewayStandIn.body(exchange));
        } catch (JSONException e) {
            in = null;
        }
        if (in == null) {
            GatewayStandIn.send(exchange, 400, "text/plain", "bad request");
            return;
        }
        JSONObject out;
        switch (path) {
            case "/mybank/commonPay": out = myBankPay(in); break;
            case "/mybank/orderQuery": out = myBankOrder(in, null); break;
            case "/mybank/refund": out = myBankRefund(in); break;
            case "/mybank/refundQuery": out = myBankRefundQuery(in); break;
            case "/mybank/orderCancel": out = myBankOrder(in, OrderBook.REVERSED); break;
            case "/mybank/orderClose": out = myBankOrder(in, OrderBook.CLOSED); break;
            case "/lakala/commonPay": out = lakalaPay(in); break;
            case "/lakala/orderGet": out = lakalaOrder(in, null); break;
            case "/lakala/refund": out = lakalaRefund(in); break;
            case "/lakala/refundInfo": out = lakalaRefundInfo(in); break;
            case "/lakala/orderCancel": out = lakalaOrder(in, OrderBook.REVERSED); break;
            case "/pos/createOrder": out = posCreate(in); break;
            case "/pos/updateOrder": out = posUpdate(in); break;
            default:
                GatewayStandIn.send(exchange, 404, "text/plain", "not found");
                return;
        }
        GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8", out.toJSONString());
    }

    // ---- MyBank ----

    private JSONObject myBankPay(JSONObject in) {
        BigDecimal amount = amount(in.getString("txnAmt"));
        if (blank(in.getString("outOrderNum")) || amount == null) {
            return myBank(answer("PARAM_ERROR", "商户订单号或交易金额有误"));
        }
        OrderBook.Order order = pay(MYBANK, in.getString("outOrderNum"), amount, in.getString("authCode"),
                in.getString("merchantNum"), in.getString("payChannel"));
        JSONObject out = myBankOrderAnswer(order);
        out.put("appId", in.getString("appId"));
        out.put("authCode", in.getString("authCode"));
        out.put("receiptAmt", OrderBook.PAID.equals(order.state) ? order.amount.toPlainString() : null);
        return out;
    }

    /** Query (change null), cancel (REVERSED) or close (CLOSED) of a MyBank order. */
    private JSONObject myBankOrder(JSONObject in, String change) {
        OrderBook.Order order = find(MYBANK, in.getString("outOrderNum"), in.getString("orderNum"));
        if (order == null) {
            return myBank(notFound());
        }
        String refused = change(order, change);
        return refused != null ? myBank(answer("ORDER_STATUS_ERROR", refused)) : myBankOrderAnswer(order);
    }

    private JSONObject myBankRefund(JSONObject in) {
        OrderBook.Order order = find(MYBANK, in.getString("outOrderNum"), in.getString("orderNum"));
        if (order == null) {
            return myBank(notFound());
        }
        OrderBook.Refund refund = orders.refund(order, in.getString("outRefundNum"), amount(in.getString("refundAmt")));
        return refund == null ? myBank(refundRefused()) : myBankRefundAnswer(order, refund);
    }

    private JSONObject myBankRefundQuery(JSONObject in) {
        String refundNo = in.getString("outRefundNum");
        OrderBook.Refund refund = orders.findRefund(MYBANK, refundNo);
        if (refund == null) {
            return myBank(answer("REFUND_NOT_EXIST", "退款单不存在"));
        }
        return myBankRefundAnswer(orders.orderOfRefund(MYBANK, refundNo), refund);
    }

    private JSONObject myBankOrderAnswer(OrderBook.Order order) {
        JSONObject out = myBank(success());
        out.put("merchantNum", order.extra.get("merchant"));
        out.put("outOrderNum", order.orderNo);
        out.put("orderNum", order.tradeNo);
        out.put("txnAmt", order.amount.toPlainString());
        out.put("refundAmt", refunded(order));
        out.put("payChlDesc", order.extra.get("payChannel"));
        out.put("status", MYBANK_STATUS.get(order.state));
        out.put("payTime", order.extra.get("payTime"));
        return out;
    }

    private JSONObject myBankRefundAnswer(OrderBook.Order order, OrderBook.Refund refund) {
        JSONObject out = myBank(success());
        out.put("merchantNum", order.extra.get("merchant"));
        out.put("outOrderNum", order.orderNo);
        out.put("orderNum", order.tradeNo);
        out.put("outRefundNum", refund.refundNo);
        out.put("refundNum", refund.refundTradeNo);
        out.put("refundAmt", refund.amount.toPlainString());
        out.put("refundStatus", refund.state);
        return out;
    }

    private static JSONObject myBank(JSONObject out) {
        out.put("isSuccess", "SUCCESS".equals(out.getString("code")) ? "T" : "F");
        return out;
    }

    // ---- Lakala ----

    private JSONObject lakalaPay(JSONObject in) {
        BigDecimal amount = amount(in.getString("totalAmount"));
        if (blank(in.getString("outTradeNo")) || amount == null) {
            return answer("PARAM_ERROR", "商户订单号或订单金额有误");
        }
        return lakalaOrderAnswer(pay(LAKALA, in.getString("outTradeNo"), amount, in.getString("authCode"),
                in.getString("merchantNo"), in.getString("payChannel")));
    }

    /** Query (change null) or cancel (REVERSED) of a Lakala order. */
    private JSONObject lakalaOrder(JSONObject in, String change) {
        OrderBook.Order order = find(LAKALA, in.getString("outTradeNo"), in.getString("tradeNo"));
        if (order == null) {
            return notFound();
        }
        String refused = change(order, change);
        return refused != null ? answer("ORDER_STATUS_ERROR", refused) : lakalaOrderAnswer(order);
    }

    private JSONObject lakalaRefund(JSONObject in) {
        OrderBook.Order order = find(LAKALA, in.getString("outTradeNo"), in.getString("tradeNo"));
        if (order == null) {
            return notFound();
        }
        OrderBook.Refund refund = orders.refund(order, in.getString("outRefundNo"), amount(in.getString("refundAmount")));
        return refund == null ? refundRefused() : lakalaRefundAnswer(order, refund);
    }

    private JSONObject lakalaRefundInfo(JSONObject in) {
        String refundNo = in.getString("outRefundNo");
        OrderBook.Refund refund = orders.findRefund(LAKALA, refundNo);
        if (refund == null) {
            return answer("REFUND_NOT_EXIST", "退款单不存在");
        }
        return lakalaRefundAnswer(orders.orderOfRefund(LAKALA, refundNo), refund);
    }

    private JSONObject lakalaOrderAnswer(OrderBook.Order order) {
        JSONObject out = success();
        out.put("merchantNo", order.extra.get("merchant"));
        out.put("outTradeNo", order.orderNo);
        out.put("tradeNo", order.tradeNo);
        out.put("totalAmount", order.amount.toPlainString());
        out.put("refundAmount", refunded(order));
        out.put("payChannel", order.extra.get("payChannel"));
        out.put("status", order.state);
        out.put("payTime", order.extra.get("payTime"));
        return out;
    }

    private JSONObject lakalaRefundAnswer(OrderBook.Order order, OrderBook.Refund refund) {
        JSONObject out = success();
        out.put("merchantNo", order.extra.get("merchant"));
        out.put("outTradeNo", order.orderNo);
        out.put("tradeNo", order.tradeNo);
        out.put("outRefundNo", refund.refundNo);
        out.put("refundNo", refund.refundTradeNo);
        out.put("refundAmount", refund.amount.toPlainString());
        out.put("refundStatus", refund.state);
        return out;
    }

    // ---- POS ----

    private JSONObject posCreate(JSONObject in) {
        BigDecimal amount = amount(in.getString("amount"));
        if (blank(in.getString("outOrderNo")) || amount == null) {
            return answer("PARAM_ERROR", "商户订单号或订单金额有误");
        }
        OrderBook.Order order = orders.create(POS, in.getString("outOrderNo"), amount, OrderBook.WAITING);
        order.extra.put("merchant", in.getString("merchantNo"));
        order.extra.put("terminalNo", in.getString("terminalNo"));
        return posAnswer(order);
    }

    private JSONObject posUpdate(JSONObject in) {
        OrderBook.Order order = orders.find(POS, in.getString("outOrderNo"));
        if (order == null) {
            return notFound();
        }
        String status = in.getString("status");
        if (!OrderBook.WAITING.equals(order.state)) {
            return answer("ORDER_STATUS_ERROR", "订单已完结");
        }
        if (!OrderBook.PAID.equals(status) && !OrderBook.CLOSED.equals(status)) {
            return answer("PARAM_ERROR", "订单状态有误");
        }
        synchronized (orders) {
            order.state = status;
            order.extra.put("payChannel", in.getString("payChannel"));
            order.extra.put("referenceNo", in.getString("referenceNo"));
            if (OrderBook.PAID.equals(status)) {
                order.extra.put("payTime", now());
            }
        }
        return posAnswer(order);
    }

    private static JSONObject posAnswer(OrderBook.Order order) {
        JSONObject out = success();
        out.put("merchantNo", order.extra.get("merchant"));
        out.put("terminalNo", order.extra.get("terminalNo"));
        out.put("outOrderNo", order.orderNo);
        out.put("orderNo", order.tradeNo);
        out.put("amount", order.amount.toPlainString());
        out.put("payChannel", order.extra.get("payChannel"));
        out.put("referenceNo", order.extra.get("referenceNo"));
        out.put("status", order.state);
        return out;
    }

    // ---- shared ----

    /** Records the order: paid when the buyer's auth code came with it, else waiting for payment. */
    private OrderBook.Order pay(String channel, String orderNo, BigDecimal amount, String authCode,
                                String merchant, String payChannel) {
        boolean paid = !blank(authCode);
        OrderBook.Order order = orders.create(channel, orderNo, amount, paid ? OrderBook.PAID : OrderBook.WAITING);
        order.extra.put("merchant", merchant);
        order.extra.put("payChannel", payChannel);
        if (paid) {
            order.extra.put("payTime", now());
        }
        return order;
    }

    /** Cancels (REVERSED) a paid or waiting order not yet refunded, or closes (CLOSED) a waiting one; the refusal's message, or null. */
    private String change(OrderBook.Order order, String state) {
        synchronized (orders) {
            if (state == null) {
                return null;
            }
            if (OrderBook.CLOSED.equals(state) && !OrderBook.WAITING.equals(order.state)) {
                return "订单不是待支付状态，不能关闭";
            }
            if (OrderBook.REVERSED.equals(state) && (!order.refunds.isEmpty()
                    || !(OrderBook.PAID.equals(order.state) || OrderBook.WAITING.equals(order.state)))) {
                return "订单已退款或已完结，不能撤销";
            }
            order.state = state;
            return null;
        }
    }

    private OrderBook.Order find(String channel, String orderNo, String tradeNo) {
        OrderBook.Order order = orders.find(channel, orderNo);
        return order != null ? order : orders.find(channel, tradeNo);
    }

    private static JSONObject success() {
        return answer("SUCCESS", "成功");
    }

    private static JSONObject notFound() {
        return answer("ORDER_NOT_EXIST", "订单不存在");
    }

    private static JSONObject refundRefused() {
        return answer("REFUND_NOT_ALLOWED", "订单未支付或退款金额超过可退金额");
    }

    private static JSONObject answer(String code, String msg) {
        JSONObject out = new JSONObject(true);
        out.put("code", code);
        out.put("msg", msg);
        return out;
    }

    /** The amount refunded so far, with the order amount's decimals. */
    private static String refunded(OrderBook.Order order) {
        BigDecimal refunded = order.refunded();
        return refunded.setScale(Math.max(order.amount.scale(), refunded.scale())).toPlainString();
    }

    private static BigDecimal amount(String text) {
        try {
            BigDecimal amount = text == null ? null : new BigDecimal(text.trim());
            return amount == null || amount.signum() <= 0 ? null : amount;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static boolean blank(String text) {
        return text == null || text.trim().isEmpty();
    }

    private static String now() {
        return LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"));
    }
}
