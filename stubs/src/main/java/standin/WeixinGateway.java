/*
 * Answers WeChat Pay calls from the shared OrderBook. The XML body is flattened into a map of the
 * root's non-empty child elements. A handler is chosen by the path after /weixin, and it runs
 * while holding the OrderBook's lock. The answer map goes back as CDATA elements, with null values
 * left out. Answers are built on success(), which echoes the caller's appid and merchant fields.
 * error() keeps return_code SUCCESS and sets result_code FAIL.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import org.w3c.dom.Document;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

import javax.xml.parsers.DocumentBuilderFactory;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.zip.GZIPOutputStream;

/**
 * Part of the local gateway stand-in: answers for the WeChat Pay gateway (api.mch.weixin.qq.com) under /weixin,
 * XML in and out as WeChat does, from the orders of channel "weixin".
 */
public class WeixinGateway implements HttpHandler {

    private static final String CHANNEL = "weixin";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");

    private final OrderBook orders;

    public WeixinGateway(OrderBook orders) {
        this.orders = orders;
    }

    /**
     * No request's sign field is checked, and no answer carries a sign. WeChat Pay, unlike this
     * handler, signs every answer and refuses a request whose signature does not match.
     */
    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring("/weixin".length());
        Map<String, String> req;
        try {
            req = parse(GatewayStandIn.body(exchange));
        } catch (Exception e) {
            GatewayStandIn.send(exchange, 200, "text/xml", xml(fail("XML格式错误")));
            return;
        }
        Map<String, String> answer;
        synchronized (orders) {
            answer = answer(path, req);
        }
        if (answer == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
        } else {
            GatewayStandIn.send(exchange, 200, "text/xml", xml(answer));
        }
    }

    private Map<String, String> answer(String path, Map<String, String> req) throws IOException {
        switch (path) {
            // A micropay is always recorded as paid, whatever auth_code holds, and even when no
            // auth_code is sent. WeChat Pay, unlike this handler, checks the buyer's code and can
            // answer USERPAYING while the buyer still has to confirm.
            case "/pay/micropay":
            case "/deposit/micropay":
                return pay(req, OrderBook.PAID, "MICROPAY");
            case "/pay/unifiedorder":
                return pay(req, OrderBook.WAITING, req.getOrDefault("trade_type", "NATIVE"));
            case "/pay/orderquery":
            case "/deposit/orderquery":
                return query(req);
            // Paths under /secapi are answered like any other path here. WeChat Pay only accepts
            // them over a connection that presents the merchant's API client certificate.
            case "/secapi/pay/reverse":
            case "/deposit/reverse":
                return reverse(req);
            case "/pay/closeorder":
                return close(req);
            case "/deposit/consume":
                return consume(req);
            case "/secapi/pay/refund":
            case "/deposit/refund":
                return refund(req);
            case "/pay/refundquery":
            case "/deposit/refundquery":
                return refundQuery(req);
            case "/pay/downloadbill":
                return bill(req);
            default:
                return null;
        }
    }

    private Map<String, String> pay(Map<String, String> req, String state, String tradeType) {
        String orderNo = req.get("out_trade_no");
        BigDecimal fee = amount(req.get("total_fee"));
        if (orderNo == null || fee == null || fee.signum() <= 0) {
            return error(req, "PARAM_ERROR", "参数错误");
        }
        OrderBook.Order old = orders.find(CHANNEL, orderNo);
        if (old != null && !OrderBook.WAITING.equals(old.state)) {
            return error(req, "ORDERPAID", "订单号重复");
        }
        OrderBook.Order order = orders.create(CHANNEL, orderNo, fee, state);
        for (String key : new String[]{"appid", "mch_id", "sub_mch_id", "body", "attach", "deposit"}) {
            if (req.get(key) != null) {
                order.extra.put(key, req.get(key));
            }
        }
        order.extra.put("trade_type", tradeType);
        Map<String, String> answer = success(req);
        answer.put("trade_type", tradeType);
        if (OrderBook.PAID.equals(state)) {
            order.extra.put("time_end", LocalDateTime.now().format(TIME));
            answer.putAll(orderFields(order));
            answer.put("openid", "o" + Integer.toHexString(req.getOrDefault("auth_code", "").hashCode()));
            answer.put("bank_type", "CFT");
        } else {
            answer.put("prepay_id", "wx" + order.tradeNo);
            answer.put("code_url", "weixin://wxpay/bizpayurl?pr=" + order.tradeNo);
        }
        return answer;
    }

    private Map<String, String> query(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        Map<String, String> answer = success(req);
        answer.putAll(orderFields(order));
        answer.put("trade_type", order.extra.get("trade_type"));
        answer.put("trade_state", tradeState(order));
        answer.put("consume_fee", order.extra.get("consume_fee"));
        return answer;
    }

    private Map<String, String> reverse(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        if (!order.refunds.isEmpty()) {
            return error(req, "TRADE_STATE_ERROR", "订单已退款，不能撤销");
        }
        order.state = OrderBook.REVERSED;
        Map<String, String> answer = success(req);
        answer.put("recall", "N");
        return answer;
    }

    private Map<String, String> close(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        if (OrderBook.PAID.equals(order.state) || OrderBook.REFUNDED.equals(order.state)) {
            return error(req, "ORDERPAID", "订单已支付，不能关闭");
        }
        order.state = OrderBook.CLOSED;
        return success(req);
    }

    private Map<String, String> consume(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        BigDecimal fee = amount(req.get("consume_fee"));
        if (!OrderBook.PAID.equals(order.state) || fee == null || fee.compareTo(order.amount) > 0) {
            return error(req, "PARAM_ERROR", "消费金额错误或订单状态不允许消费");
        }
        order.extra.put("consume_fee", fee.toPlainString());
        Map<String, String> answer = success(req);
        answer.putAll(orderFields(order));
        answer.put("consume_fee", fee.toPlainString());
        return answer;
    }

    private Map<String, String> refund(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        String refundNo = req.get("out_refund_no");
        if (refundNo == null) {
            return error(req, "PARAM_ERROR", "缺少参数out_refund_no");
        }
        OrderBook.Refund refund = orders.findRefund(CHANNEL, refundNo);
        if (refund == null) {
            refund = orders.refund(order, refundNo, amount(req.get("refund_fee")));
        }
        if (refund == null) {
            return error(req, "INVALID_REQUEST", "订单未支付或退款金额超过可退金额");
        }
        Map<String, String> answer = success(req);
        answer.putAll(orderFields(order));
        answer.put("out_refund_no", refund.refundNo);
        answer.put("refund_id", refund.refundTradeNo);
        answer.put("refund_fee", refund.amount.toPlainString());
        answer.put("refund_channel", "ORIGINAL");
        return answer;
    }

    private Map<String, String> refundQuery(Map<String, String> req) {
        OrderBook.Order order = order(req);
        if (order == null && req.get("out_refund_no") != null) {
            order = orders.orderOfRefund(CHANNEL, req.get("out_refund_no"));
        }
        if (order == null) {
            return error(req, "ORDERNOTEXIST", "此交易订单号不存在");
        }
        List<OrderBook.Refund> refunds = order.refunds.stream()
                .filter(r -> req.get("out_refund_no") == null || req.get("out_refund_no").equals(r.refundNo))
                .collect(Collectors.toList());
        BigDecimal from = req.get("offset") == null ? BigDecimal.ZERO : amount(req.get("offset"));
        if (from == null || from.signum() < 0) {
            return error(req, "PARAM_ERROR", "offset错误");
        }
        int offset = from.intValue();
        if (refunds.size() <= offset) {
            return error(req, "REFUNDNOTEXIST", "退款订单查询失败");
        }
        Map<String, String> answer = success(req);
        answer.putAll(orderFields(order));
        answer.put("total_refund_count", String.valueOf(refunds.size()));
        int end = Math.min(refunds.size(), offset + 10);
        answer.put("refund_count", String.valueOf(end - offset));
        for (int n = offset; n < end; n++) {
            OrderBook.Refund refund = refunds.get(n);
            answer.put("out_refund_no_" + n, refund.refundNo);
            answer.put("refund_id_" + n, refund.refundTradeNo);
            answer.put("refund_fee_" + n, refund.amount.toPlainString());
            answer.put("refund_status_" + n, refund.state);
            answer.put("refund_channel_" + n, "ORIGINAL");
        }
        return answer;
    }

    /** 对账单：当天的订单，CSV，gzip，base64 放在 data 中；没有订单时答复 error_code 20002 */
    private Map<String, String> bill(Map<String, String> req) throws IOException {
        LocalDate date;
        try {
            date = LocalDate.parse(req.get("bill_date"), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (Exception e) {
            Map<String, String> answer = fail("invalid bill_date");
            answer.put("error_code", "20001");
            return answer;
        }
        String mchId = req.get("mch_id");
        List<OrderBook.Order> day = orders.ofDay(CHANNEL, date).stream()
                .filter(o -> mchId == null || mchId.equals(o.extra.get("mch_id")))
                .collect(Collectors.toList());
        if (day.isEmpty()) {
            Map<String, String> answer = fail("No Bill Exist");
            answer.put("error_code", "20002");
            return answer;
        }
        StringBuilder csv = new StringBuilder("交易时间,公众账号ID,商户号,子商户号,微信订单号,商户订单号,交易类型,交易状态,总金额,退款金额\r\n");
        BigDecimal total = BigDecimal.ZERO;
        BigDecimal refunded = BigDecimal.ZERO;
        for (OrderBook.Order o : day) {
            csv.append(String.join(",", "`" + o.extra.getOrDefault("time_end", ""), "`" + o.extra.getOrDefault("appid", ""),
                    "`" + o.extra.getOrDefault("mch_id", ""), "`" + o.extra.getOrDefault("sub_mch_id", ""),
                    "`" + o.tradeNo, "`" + o.orderNo, "`" + o.extra.get("trade_type"), "`" + tradeState(o),
                    "`" + yuan(o.amount), "`" + yuan(o.refunded()))).append("\r\n");
            total = total.add(o.amount);
            refunded = refunded.add(o.refunded());
        }
        csv.append("总交易单数,总交易额,总退款金额\r\n")
                .append("`").append(day.size()).append(",`").append(yuan(total)).append(",`").append(yuan(refunded)).append("\r\n");
        ByteArrayOutputStream gz = new ByteArrayOutputStream();
        try (GZIPOutputStream out = new GZIPOutputStream(gz)) {
            out.write(csv.toString().getBytes(StandardCharsets.UTF_8));
        }
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("return_code", "SUCCESS");
        answer.put("data", Base64.getEncoder().encodeToString(gz.toByteArray()));
        return answer;
    }

    // ---- helpers ----

    private OrderBook.Order order(Map<String, String> req) {
        OrderBook.Order order = orders.find(CHANNEL, req.get("transaction_id"));
        return order != null ? order : orders.find(CHANNEL, req.get("out_trade_no"));
    }

    private static String tradeState(OrderBook.Order order) {
        switch (order.state) {
            case OrderBook.WAITING:
                return "NOTPAY";
            case OrderBook.CLOSED:
                return "CLOSED";
            case OrderBook.REVERSED:
                return "REVOKED";
            default:
                return order.refunds.isEmpty() ? "SUCCESS" : "REFUND";
        }
    }

    private static Map<String, String> orderFields(OrderBook.Order order) {
        Map<String, String> fields = new LinkedHashMap<>();
        fields.put("transaction_id", order.tradeNo);
        fields.put("out_trade_no", order.orderNo);
        fields.put("total_fee", order.amount.toPlainString());
        fields.put("cash_fee", order.amount.toPlainString());
        fields.put("fee_type", "CNY");
        fields.put("attach", order.extra.get("attach"));
        fields.put("time_end", order.extra.get("time_end"));
        return fields;
    }

    private static Map<String, String> success(Map<String, String> req) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("return_code", "SUCCESS");
        answer.put("return_msg", "OK");
        for (String key : new String[]{"appid", "mch_id", "sub_appid", "sub_mch_id", "device_info"}) {
            answer.put(key, req.get(key));
        }
        answer.put("nonce_str", Long.toHexString(System.nanoTime()));
        answer.put("result_code", "SUCCESS");
        return answer;
    }

    private static Map<String, String> error(Map<String, String> req, String code, String message) {
        Map<String, String> answer = success(req);
        answer.put("result_code", "FAIL");
        answer.put("err_code", code);
        answer.put("err_code_des", message);
        return answer;
    }

    private static Map<String, String> fail(String message) {
        Map<String, String> answer = new LinkedHashMap<>();
        answer.put("return_code", "FAIL");
        answer.put("return_msg", message);
        return answer;
    }

    private static BigDecimal amount(String fen) {
        try {
            return fen == null ? null : new BigDecimal(fen);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static String yuan(BigDecimal fen) {
        return fen.movePointLeft(2).setScale(2).toPlainString();
    }

    private static Map<String, String> parse(String body) throws Exception {
        DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
        factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        Document document = factory.newDocumentBuilder().parse(new ByteArrayInputStream(body.getBytes(StandardCharsets.UTF_8)));
        Map<String, String> map = new LinkedHashMap<>();
        NodeList nodes = document.getDocumentElement().getChildNodes();
        for (int i = 0; i < nodes.getLength(); i++) {
            Node node = nodes.item(i);
            if (node.getNodeType() == Node.ELEMENT_NODE && !node.getTextContent().isEmpty()) {
                map.put(node.getNodeName(), node.getTextContent());
            }
        }
        return map;
    }

    private static String xml(Map<String, String> fields) {
        StringBuilder xml = new StringBuilder("<xml>");
        fields.forEach((k, v) -> {
            if (v != null) {
                xml.append('<').append(k).append("><![CDATA[").append(v).append("]]></").append(k).append('>');
            }
        });
        return xml.append("</xml>").toString();
    }
}
