package standin;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;

import static standin.GatewayStandIn.amount;

/**
 * Part of the local gateway stand-in: answers for the BestPay money (钱到啦) gateway under /moneybestpay,
 * signed JSON in, JSON out (success, errorCode, errorMsg and the trade's fields), from the orders of channel
 * "moneybestpay". Amounts are in fen as sent.
 */
public class MoneyBestPayGateway implements HttpHandler {

    private static final String CHANNEL = "moneybestpay";

    private final OrderBook orders;

    public MoneyBestPayGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/moneybestpay".length());
        JSONObject req = JSON.parseObject(GatewayStandIn.body(exchange));
        JSONObject answer;
        synchronized (orders) {
            // Only the presence of sign is checked here; a wrongly signed request still gets a
            // normal answer, unlike the real gateway, which verifies the signature.
            answer = req == null || req.getString("sign") == null ? fail("SIGN_ERROR", "签名为空") : answer(path, req);
        }
        if (answer == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
        } else {
            GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue));
        }
    }

    private JSONObject answer(String path, JSONObject req) {
        OrderBook.Order order;
        switch (path) {
            case "/mbest/proCreate":
            case "/mbest/scanPay":
                BigDecimal amount = amount(req.getString("tradeAmt"));
                String orderNo = req.getString("outTradeNo");
                if (orderNo == null || orderNo.isEmpty() || amount == null || amount.signum() <= 0) {
                    return fail("PARAM_ERROR", "订单号或金额错误");
                }
                boolean scan = path.endsWith("scanPay");
                if (scan && (req.getString("authCode") == null || req.getString("authCode").isEmpty())) {
                    return fail("PARAM_ERROR", "付款码为空");
                }
                order = orders.create(CHANNEL, orderNo, amount, scan ? OrderBook.PAID : OrderBook.WAITING);
                order.extra.put("merchantNo", req.getString("merchantNo"));
                JSONObject answer = trade(order);
                if (!scan) {
                    answer.put("qrCode", "https://qr.bestpay.com.cn/" + order.tradeNo);
                }
                return answer;
            case "/best/query":
                order = orders.find(CHANNEL, req.getString("outTradeNo"));
                return order == null ? fail("ORDER_NOT_EXIST", "订单不存在") : trade(order);
            case "/best/refund":
                order = orders.find(CHANNEL, req.getString("outTradeNo"));
                if (order == null) {
                    return fail("ORDER_NOT_EXIST", "订单不存在");
                }
                OrderBook.Refund refund = orders.refund(order, req.getString("outRequestNo"), amount(req.getString("refundAmt")));
                if (refund == null) {
                    return fail("REFUND_AMOUNT_ERROR", "订单未支付或退款金额超过可退金额");
                }
                return refund(order, refund);
            case "/best/refundQuery":
                OrderBook.Refund found = orders.findRefund(CHANNEL, req.getString("outRequestNo"));
                return found == null ? fail("REFUND_NOT_EXIST", "退款记录不存在")
                        : refund(orders.orderOfRefund(CHANNEL, found.refundNo), found);
            default:
                return null;
        }
    }

    private static JSONObject trade(OrderBook.Order order) {
        JSONObject answer = ok(order);
        answer.put("tradeNo", order.tradeNo);
        answer.put("tradeAmt", order.amount.toPlainString());
        answer.put("tradeStatus", OrderBook.PAID.equals(order.state) ? "SUCCESS"
                : OrderBook.WAITING.equals(order.state) ? "WAITFORPAY"
                : OrderBook.REFUNDED.equals(order.state) ? "REFUND" : "CLOSED");
        return answer;
    }

    private static JSONObject refund(OrderBook.Order order, OrderBook.Refund refund) {
        JSONObject answer = ok(order);
        answer.put("outRequestNo", refund.refundNo);
        answer.put("refundNo", refund.refundTradeNo);
        answer.put("refundAmt", refund.amount.toPlainString());
        answer.put("tradeStatus", refund.state);
        return answer;
    }

    private static JSONObject ok(OrderBook.Order order) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", true);
        answer.put("errorCode", null);
        answer.put("errorMsg", null);
        answer.put("merchantNo", order.extra.get("merchantNo"));
        answer.put("outTradeNo", order.orderNo);
        return answer;
    }

    private static JSONObject fail(String code, String message) {
        JSONObject answer = new JSONObject(true);
        answer.put("success", false);
        answer.put("errorCode", code);
        answer.put("errorMsg", message);
        return answer;
    }
}
