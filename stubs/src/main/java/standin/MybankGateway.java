package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.w3c.dom.Element;
import org.w3c.dom.Node;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the local gateway stand-in: answers for MyBank's open API gateway (网商银行直连, /mybank).
 * Reads the posted XML document (head Function, body fields) and answers MyBank's XML response from the
 * orders it keeps (channel "mybank-direct"); a document it can't read gets HTTP 400.
 */
public class MybankGateway implements HttpHandler {

    private static final String CHANNEL = "mybank-direct";

    private final OrderBook orders;

    public MybankGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> head;
        Map<String, String> body;
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element request = child(factory.newDocumentBuilder().parse(new ByteArrayInputStream(
                    GatewayStandIn.body(exchange).getBytes(StandardCharsets.UTF_8))).getDocumentElement(), "request");
            head = fields(child(request, "head"));
            body = fields(child(request, "body"));
        } catch (Exception e) {
            GatewayStandIn.send(exchange, 400, "text/plain", "bad request document");
            return;
        }
        String function = head.getOrDefault("Function", "");
        if (head.getOrDefault("Appid", "").isEmpty()) {
            GatewayStandIn.send(exchange, 400, "text/plain", "Appid missing");
            return;
        }
        Map<String, String> answer = new LinkedHashMap<>();
        try {
            if (!answer(function, body, answer)) {
                GatewayStandIn.send(exchange, 400, "text/plain", "unknown Function " + function);
                return;
            }
        } catch (RuntimeException e) {
            GatewayStandIn.send(exchange, 400, "text/plain", "bad request body: " + e);
            return;
        }
        StringBuilder xml = new StringBuilder("<?xml version=\"1.0\" encoding=\"UTF-8\"?><document><response id=\"response\"><head>")
                .append(element("Version", "1.0.0")).append(element("Appid", head.get("Appid")))
                .append(element("Function", function))
                .append(element("RespTime", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date())))
                .append(element("RespTimeZone", "UTC+8")).append(element("ReqMsgId", head.get("ReqMsgId")))
                .append(element("InputCharset", "UTF-8")).append(element("SignType", "RSA"))
                .append("</head><body><RespInfo>");
        String status = answer.remove("ResultStatus");
        xml.append(element("ResultStatus", status == null ? "S" : status))
                .append(element("ResultCode", answer.getOrDefault("ResultCode", "0000")))
                .append(element("ResultMsg", answer.getOrDefault("ResultMsg", "SUCCESS"))).append("</RespInfo>");
        answer.remove("ResultCode");
        answer.remove("ResultMsg");
        answer.forEach((k, v) -> xml.append(element(k, v)));
        xml.append("</body></response></document>");
        GatewayStandIn.send(exchange, 200, "application/xml; charset=UTF-8", xml.toString());
    }

    /** Fills the answer's body for the document's Function; false when the Function is unknown. */
    private boolean answer(String function, Map<String, String> body, Map<String, String> answer) {
        switch (function.substring(function.lastIndexOf('.') + 1)) {
            case "prePay":
                answerPay(body, answer, OrderBook.WAITING);
                break;
            case "pay":
                answerPay(body, answer, OrderBook.PAID);
                break;
            case "payQuery":
                answerQuery(body, answer);
                break;
            case "refund":
                answerRefund(body, answer);
                break;
            case "refundQuery":
                answerRefundQuery(body, answer);
                break;
            case "payCancel":
            case "payClose":
                answerCancelOrClose(body, answer, function.endsWith("payClose"));
                break;
            default:
                return false;
        }
        return true;
    }

    private void answerPay(Map<String, String> body, Map<String, String> answer, String state) {
        OrderBook.Order order = orders.create(CHANNEL, body.get("OutTradeNo"), new BigDecimal(body.get("TotalAmount")), state);
        for (String key : new String[] {"Currency", "MerchantId", "IsvOrgId", "ChannelType"}) {
            order.extra.put(key, body.get(key));
        }
        if (OrderBook.PAID.equals(state)) {
            order.extra.put("GmtPayment", new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()));
            order.extra.put("PayChannelOrderNo", "PC" + order.tradeNo);
        } else {
            answer.put("PrePayId", "PP" + order.tradeNo);
        }
        orderFields(order, answer);
    }

    private void answerQuery(Map<String, String> body, Map<String, String> answer) {
        OrderBook.Order order = order(body, answer);
        if (order != null) {
            orderFields(order, answer);
            answer.put("TradeStatus", OrderBook.PAID.equals(order.state) || OrderBook.REFUNDED.equals(order.state) ? "succ"
                    : OrderBook.WAITING.equals(order.state) ? "paying"
                    : OrderBook.CLOSED.equals(order.state) ? "closed" : "cancel");
        }
    }

    private void answerRefund(Map<String, String> body, Map<String, String> answer) {
        OrderBook.Order order = order(body, answer);
        if (order == null) {
            return;
        }
        OrderBook.Refund refund = orders.refund(order, body.get("OutRefundNo"), new BigDecimal(body.get("RefundAmount")));
        if (refund == null) {
            fail(answer, "REFUND_AMOUNT_EXCEED", "订单未支付或退款金额超过可退金额");
            return;
        }
        refundFields(order, refund, answer);
    }

    private void answerRefundQuery(Map<String, String> body, Map<String, String> answer) {
        OrderBook.Order order = orders.orderOfRefund(CHANNEL, body.get("OutRefundNo"));
        if (order == null) {
            fail(answer, "REFUND_NOT_EXIST", "退款单不存在");
            return;
        }
        refundFields(order, orders.findRefund(CHANNEL, body.get("OutRefundNo")), answer);
        answer.put("RefundStatus", "succ");
    }

    private void answerCancelOrClose(Map<String, String> body, Map<String, String> answer, boolean close) {
        OrderBook.Order order = order(body, answer);
        if (order == null) {
            return;
        }
        if (close && !OrderBook.WAITING.equals(order.state)) {
            fail(answer, "TRADE_STATUS_ERROR", "订单状态不允许关闭");
            return;
        }
        order.state = close ? OrderBook.CLOSED : OrderBook.REVERSED;
        answer.put("OutTradeNo", order.orderNo);
        answer.put("OrderNo", order.tradeNo);
        answer.put("MerchantId", order.extra.get("MerchantId"));
        answer.put("IsvOrgId", order.extra.get("IsvOrgId"));
    }

    /** The order the body names (OrderNo or OutTradeNo); a not-found answer when none. */
    private OrderBook.Order order(Map<String, String> body, Map<String, String> answer) {
        OrderBook.Order order = orders.find(CHANNEL, body.containsKey("OrderNo") ? body.get("OrderNo") : body.get("OutTradeNo"));
        if (order == null) {
            fail(answer, "ORDER_NOT_EXIST", "订单不存在");
        }
        return order;
    }

    private static void orderFields(OrderBook.Order order, Map<String, String> answer) {
        answer.put("OutTradeNo", order.orderNo);
        answer.put("OrderNo", order.tradeNo);
        answer.put("TotalAmount", order.amount.toPlainString());
        answer.putAll(order.extra);
    }

    private static void refundFields(OrderBook.Order order, OrderBook.Refund refund, Map<String, String> answer) {
        answer.put("OutRefundNo", refund.refundNo);
        answer.put("RefundOrderNo", refund.refundTradeNo);
        answer.put("OutTradeNo", order.orderNo);
        answer.put("OrderNo", order.tradeNo);
        answer.put("RefundAmount", refund.amount.toPlainString());
        answer.put("Currency", order.extra.get("Currency"));
        answer.put("MerchantId", order.extra.get("MerchantId"));
        answer.put("IsvOrgId", order.extra.get("IsvOrgId"));
    }

    private static void fail(Map<String, String> answer, String code, String message) {
        answer.put("ResultStatus", "F");
        answer.put("ResultCode", code);
        answer.put("ResultMsg", message);
    }

    private static Map<String, String> fields(Element element) {
        Map<String, String> map = new LinkedHashMap<>();
        for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }

    private static Element child(Element parent, String name) {
        for (Node node = parent.getFirstChild(); node != null; node = node.getNextSibling()) {
            if (node instanceof Element && name.equals(node.getNodeName())) {
                return (Element) node;
            }
        }
        throw new IllegalArgumentException("no " + name);
    }

    private static String element(String name, String value) {
        if (value == null) {
            return "";
        }
        return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;") + "</" + name + ">";
    }
}
