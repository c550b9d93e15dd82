/*
 * Serves both BestPay gateway versions from the shared order book; the 2.0 mac and the 3.0 sign
 * are at most stored and never verified, so unsigned or wrongly signed requests succeed here.
 */
package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Map;
import java.util.Objects;

import static standin.GatewayStandIn.amount;

/**
 * Part of the local gateway stand-in: answers for BestPay's two gateways. Under /bestpay/v2 the 2.0 gateway
 * (webpaywg.bestpay.com.cn: form in, JSON out, an HTML page for order.action), orders of channel "bestpay-v2";
 * under /bestpay/v3 the 3.0 gateway (mapi.bestpay.com.cn: JSON in, JSON out with success, errorCode, errorMsg
 * and result), orders of channel "bestpay-v3". Amounts are in fen as sent.
 */
public class BestPayGateway implements HttpHandler {

    private static final String V2 = "bestpay-v2";

    private static final String V3 = "bestpay-v3";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final OrderBook orders;

    public BestPayGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/bestpay".length());
        String body = GatewayStandIn.body(exchange);
        if ("/v2/order.action".equals(path)) {
            String page;
            synchronized (orders) {
                page = orderPage(GatewayStandIn.form(body));
            }
            GatewayStandIn.send(exchange, 200, "text/html;charset=UTF-8", page);
            return;
        }
        JSONObject answer;
        synchronized (orders) {
            if (path.startsWith("/v2/")) {
                answer = v2(path.substring(3), GatewayStandIn.form(body));
            } else if (path.startsWith("/v3/mapi/uniformReceipt/")) {
                JSONObject req = JSON.parseObject(body);
                answer = req == null ? fail("PARAM_ERROR", "请求报文为空")
                        : v3(path.substring("/v3/mapi/uniformReceipt".length()), req);
            } else {
                answer = null;
            }
        }
        if (answer == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
        } else {
            GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue));
        }
    }

    // ---- 2.0: form in, JSON out ----

    private JSONObject v2(String path, Map<String, String> req) {
        OrderBook.Order order;
        JSONObject result = new JSONObject();
        result.put("merchantId", req.get("merchantId"));
        switch (path) {
            case "/barcode/placeOrder":
                if (invalid(req.get("orderNo"), req.get("orderAmt"))) {
                    return fail("PARAM_ERROR", "订单号或金额错误");
                }
                order = orders.create(V2, req.get("orderNo"), amount(req.get("orderAmt")), OrderBook.PAID);
                order.extra.put("orderReqNo", req.get("orderReqNo"));
                order.extra.put("orderDate", req.get("orderDate"));
                order.extra.put("mac", req.get("mac"));
                return ok(v2Order(result, order));
            case "/query/queryOrder":
                order = orders.find(V2, req.get("orderNo"));
                if (order == null) {
                    return fail("ORDER_NOT_EXIST", "订单不存在");
                }
                OrderBook.Refund refund = order.refunds.stream()
                        .filter(r -> Objects.equals(r.refundNo, req.get("orderReqNo"))).findFirst().orElse(null);
                v2Order(result, order);
                if (refund != null) {
                    result.put("orderReqNo", refund.refundNo);
                    result.put("ourTransNo", refund.refundTradeNo);
                    result.put("transAmt", refund.amount.toPlainString());
                    result.put("transStatus", "B");
                }
                return ok(result);
            case "/refund/commonRefund":
                order = orders.find(V2, req.get("oldOrderNo"));
                if (order == null) {
                    return fail("ORDER_NOT_EXIST", "订单不存在");
                }
                OrderBook.Refund done = orders.refund(order, req.get("refundReqNo"), amount(req.get("transAmt")));
                if (done == null) {
                    return fail("REFUND_AMOUNT_ERROR", "订单未支付或退款金额超过可退金额");
                }
                result.put("oldOrderNo", order.orderNo);
                result.put("refundReqNo", done.refundNo);
                result.put("ourTransNo", done.refundTradeNo);
                result.put("transAmt", done.amount.toPlainString());
                result.put("transStatus", "B");
                return ok(result);
            case "/reverse/reverse":
                order = orders.find(V2, req.get("oldOrderNo"));
                if (order == null) {
                    return fail("ORDER_NOT_EXIST", "订单不存在");
                }
                if (!OrderBook.PAID.equals(order.state) && !OrderBook.WAITING.equals(order.state)) {
                    return fail("ORDER_STATUS_ERROR", "订单状态不允许撤销");
                }
                order.state = OrderBook.REVERSED;
                result.put("oldOrderNo", order.orderNo);
                result.put("oldOrderReqNo", req.get("oldOrderReqNo"));
                result.put("ourTransNo", order.tradeNo);
                result.put("transAmt", order.amount.toPlainString());
                result.put("transStatus", "B");
                return ok(result);
            default:
                return null;
        }
    }

    private static JSONObject v2Order(JSONObject result, OrderBook.Order order) {
        result.put("orderNo", order.orderNo);
        result.put("orderReqNo", order.extra.get("orderReqNo"));
        result.put("orderDate", order.extra.get("orderDate"));
        result.put("ourTransNo", order.tradeNo);
        result.put("transAmt", order.amount.toPlainString());
        result.put("transStatus", OrderBook.PAID.equals(order.state) || OrderBook.REFUNDED.equals(order.state) ? "B"
                : OrderBook.WAITING.equals(order.state) ? "A" : "C");
        return result;
    }

    /** order.action: records an unpaid order and answers the cashier page. */
    private String orderPage(Map<String, String> req) {
        String orderNo = req.get("ORDERSEQ");
        if (invalid(orderNo, req.get("ORDERAMT"))) {
            return "<html><body><p>ERROR: 订单号或金额错误</p></body></html>";
        }
        OrderBook.Order order = orders.create(V2, orderNo, amount(req.get("ORDERAMT")), OrderBook.WAITING);
        order.extra.put("orderReqNo", req.get("ORDERREQTRANSEQ"));
        order.extra.put("orderDate", req.get("ORDERREQTIME"));
        order.extra.put("mac", req.get("MAC"));
        // The page only shows the order and has no way to pay it, unlike a real cashier page, so
        // an order made through order.action stays waiting.
        return "<html><head><meta charset=\"UTF-8\"><title>翼支付收银台</title></head><body>"
                + "<form id=\"pay\" method=\"post\" action=\"/bestpay/v2/cashier\">"
                + "<input type=\"hidden\" name=\"ORDERSEQ\" value=\"" + orderNo + "\"/>"
                + "<input type=\"hidden\" name=\"TRANSEQ\" value=\"" + order.tradeNo + "\"/>"
                + "<p>商品：" + req.getOrDefault("PRODUCTDESC", "") + "</p>"
                + "<p>金额（分）：" + order.amount.toPlainString() + "</p>"
                + "</form></body></html>";
    }

    // ---- 3.0: JSON in, JSON out ----

    private JSONObject v3(String path, JSONObject req) {
        OrderBook.Order order;
        JSONObject result = new JSONObject();
        result.put("merchantNo", req.getString("merchantNo"));
        switch (path) {
            case "/barCodePay":
                if (invalid(req.getString("outTradeNo"), req.getString("tradeAmt"))) {
                    return fail("PARAM_ERROR", "订单号或金额错误");
                }
                order = orders.create(V3, req.getString("outTradeNo"), amount(req.getString("tradeAmt")), OrderBook.PAID);
                order.extra.put("subject", req.getString("subject"));
                order.extra.put("buyerLoginNo", req.getString("buyerLoginNo"));
                order.extra.put("sign", req.getString("sign"));
                result.put("payAmt", order.amount.toPlainString());
                result.put("buyerLoginNo", req.getString("buyerLoginNo"));
                result.put("tradeFinishedDate", LocalDateTime.now().format(TIME));
                return ok(v3Order(result, order));
            case "/proCreateOrder":
                if (invalid(req.getString("outTradeNo"), req.getString("tradeAmt"))) {
                    return fail("PARAM_ERROR", "订单号或金额错误");
                }
                order = orders.create(V3, req.getString("outTradeNo"), amount(req.getString("tradeAmt")), OrderBook.WAITING);
                order.extra.put("subject", req.getString("subject"));
                return ok(v3Order(result, order));
            case "/tradeQuery":
                order = orders.find(V3, req.getString("outTradeNo"));
                if (order == null) {
                    return fail("TRADE_NOT_EXIST", "交易不存在");
                }
                result.put("subject", order.extra.get("subject"));
                result.put("buyerLoginNo", order.extra.get("buyerLoginNo"));
                result.put("payAmt", OrderBook.WAITING.equals(order.state) ? null : order.amount.toPlainString());
                result.put("refundFlag", order.refunds.isEmpty() ? "N" : "Y");
                return ok(v3Order(result, order));
            case "/tradeRefund":
                order = orders.find(V3, req.getString("outTradeNo"));
                if (order == null) {
                    return fail("TRADE_NOT_EXIST", "交易不存在");
                }
                OrderBook.Refund done = orders.refund(order, req.getString("outRequestNo"), amount(req.getString("refundAmt")));
                if (done == null) {
                    return fail("REFUND_AMOUNT_ERROR", "订单未支付或退款金额超过可退金额");
                }
                result.put("outTradeNo", order.orderNo);
                result.put("tradeNo", done.refundTradeNo);
                result.put("refundAmt", done.amount.toPlainString());
                result.put("refundDate", LocalDateTime.now().format(TIME));
                result.put("tradeStatus", "R");
                return ok(result);
            case "/refundOrderQuery":
                order = orders.find(V3, req.getString("outTradeNo"));
                if (order == null || order.refunds.isEmpty()) {
                    return fail("REFUND_NOT_EXIST", "退款记录不存在");
                }
                OrderBook.Refund last = order.refunds.get(order.refunds.size() - 1);
                result.put("outTradeNo", order.orderNo);
                result.put("tradeNo", last.refundTradeNo);
                result.put("outRequestNo", last.refundNo);
                result.put("refundAmt", last.amount.toPlainString());
                result.put("tradeAmt", order.amount.toPlainString());
                result.put("tradeStatus", "3");
                return ok(result);
            default:
                return null;
        }
    }

    private static JSONObject v3Order(JSONObject result, OrderBook.Order order) {
        result.put("outTradeNo", order.orderNo);
        result.put("tradeNo", order.tradeNo);
        result.put("tradeAmt", order.amount.toPlainString());
        result.put("tradeStatus", OrderBook.PAID.equals(order.state) ? "SUCCESS"
                : OrderBook.WAITING.equals(order.state) ? "WAITFORPAY"
                : OrderBook.REFUNDED.equals(order.state) ? "REFUND" : "CLOSED");
        return result;
    }

    // ---- common ----

    private static boolean invalid(String orderNo, String amount) {
        BigDecimal value = amount(amount);
        return orderNo == null || orderNo.isEmpty() || value == null || value.signum() <= 0;
    }

    private static JSONObject ok(JSONObject result) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("result", result);
        answer.put("errorCode", null);
        answer.put("errorMsg", null);
        return answer;
    }

    private static JSONObject fail(String code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("result", null);
        answer.put("errorCode", code);
        answer.put("errorMsg", message);
        return answer;
    }
}
