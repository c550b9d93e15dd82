package standin;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.math.BigDecimal;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Part of the local gateway stand-in: answers for HeliPay's app-pay gateway (/helipay). It takes HeliPay's
 * form (P1_bizType names the operation) and answers with HeliPay's rt… JSON from the orders it keeps
 * (amounts in yuan); the merchant bill comes back as text. The form's fields, sign included, are kept in
 * the order's extra map.
 */
public class HeliPayGateway implements HttpHandler {

    private static final String CHANNEL = "helipay";

    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final OrderBook orders;

    public HeliPayGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            GatewayStandIn.send(exchange, 405, "text/plain", "method not allowed");
            return;
        }
        // No sign is checked here, so a form with a missing or wrong sign is still answered,
        // unlike HeliPay's gateway, which verifies the signature.
        Map<String, String> form = GatewayStandIn.form(GatewayStandIn.body(exchange));
        String bizType = form.getOrDefault("P1_bizType", "");
        if ("DownloadMerchantBillNew".equals(bizType)) {
            bill(exchange, form);
            return;
        }
        Map<String, Object> answer;
        try {
            switch (bizType) {
                case "AppPayPublic":
                    answer = unifiedOrder(form);
                    break;
                case "AppPay":
                    answer = micropay(form);
                    break;
                case "AppPayQuery":
                    answer = query(form);
                    break;
                case "AppPayRefund":
                    answer = refund(form);
                    break;
                case "AppPayRefundQuery":
                    answer = refundQuery(form);
                    break;
                case "AppPayCancelOrder":
                    answer = cancel(form);
                    break;
                case "AppPayClose":
                    answer = close(form);
                    break;
                default:
                    answer = fail(form, "不支持的交易类型");
            }
        } catch (NumberFormatException e) {
            answer = fail(form, "金额格式错误");
        }
        GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8", JSON.toJSONString(answer));
    }

    private Map<String, Object> unifiedOrder(Map<String, String> form) {
        OrderBook.Order order = orders.create(CHANNEL, form.get("P2_orderId"),
                amount(form, "P9_orderAmount"), OrderBook.WAITING);
        order.extra.putAll(form);
        String appType = form.get("P11_appType");
        Map<String, Object> payInfo = new LinkedHashMap<>();
        if ("ALIPAY".equals(appType)) {
            payInfo.put("tradeNO", order.tradeNo);
        } else {
            payInfo.put("appId", form.get("P5_appid"));
            payInfo.put("package", "prepay_id=" + order.tradeNo);
        }
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_serialNumber", order.tradeNo);
        answer.put("rt7_payType", form.get("P4_payType"));
        answer.put("rt8_appid", form.get("P5_appid"));
        answer.put("rt9_tokenId", "TK" + order.tradeNo);
        answer.put("rt10_payInfo", JSON.toJSONString(payInfo));
        answer.put("rt11_orderAmount", order.amount.toPlainString());
        answer.put("rt12_currency", form.getOrDefault("P10_currency", "CNY"));
        answer.put("rt14_appPayType", appType);
        return answer;
    }

    private Map<String, Object> micropay(Map<String, String> form) {
        OrderBook.Order order = orders.create(CHANNEL, form.get("P2_orderId"),
                amount(form, "P5_orderAmount"), OrderBook.PAID);
        order.extra.putAll(form);
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_serialNumber", order.tradeNo);
        answer.put("rt7_payType", form.get("P4_payType"));
        answer.put("rt10_orderAmount", order.amount.toPlainString());
        answer.put("rt11_currency", form.getOrDefault("P6_currency", "CNY"));
        answer.put("rt13_orderStatus", "SUCCESS");
        answer.put("rt24_orderCompleteDate", LocalDateTime.now().format(TIME));
        answer.put("rt25_appPayType", form.get("P8_appType"));
        return answer;
    }

    private Map<String, Object> query(Map<String, String> form) {
        OrderBook.Order order = find(form.get("P2_orderId"), form.get("P4_serialNumber"));
        if (order == null) {
            return fail(form, "订单不存在");
        }
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_serialNumber", order.tradeNo);
        answer.put("rt7_orderStatus", status(order));
        answer.put("rt8_orderAmount", order.amount.toPlainString());
        answer.put("rt9_currency", "CNY");
        answer.put("rt26_appPayType", order.extra.getOrDefault("P8_appType", order.extra.get("P11_appType")));
        answer.put("rt27_payType", order.extra.get("P4_payType"));
        answer.put("rt29_refundStatus", order.refunds.isEmpty() ? "NOT_YET"
                : OrderBook.REFUNDED.equals(order.state) ? "ALL_REFUND" : "PART_REFUND");
        return answer;
    }

    private Map<String, Object> refund(Map<String, String> form) {
        OrderBook.Order order = find(form.get("P2_orderId"), form.get("P8_orderSerialNumber"));
        if (order == null) {
            return fail(form, "订单不存在");
        }
        String refundNo = form.get("P4_refundOrderId");
        if (orders.findRefund(CHANNEL, refundNo) != null) {
            return fail(form, "退款订单号重复");
        }
        OrderBook.Refund refund = orders.refund(order, refundNo, amount(form, "P5_amount"));
        if (refund == null) {
            return fail(form, "订单未支付或退款金额超过可退金额");
        }
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_refundOrderNum", refund.refundNo);
        answer.put("rt7_serialNumber", refund.refundTradeNo);
        answer.put("rt8_amount", refund.amount.toPlainString());
        answer.put("rt9_currency", "CNY");
        return answer;
    }

    private Map<String, Object> refundQuery(Map<String, String> form) {
        String refundNo = form.get("P2_refundOrderId");
        OrderBook.Refund refund = refundNo == null ? null : orders.findRefund(CHANNEL, refundNo);
        if (refund == null) {
            return fail(form, "退款订单不存在");
        }
        OrderBook.Order order = orders.orderOfRefund(CHANNEL, refundNo);
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_refundOrderNum", refund.refundNo);
        answer.put("rt7_serialNumber", refund.refundTradeNo);
        answer.put("rt8_orderStatus", refund.state);
        answer.put("rt9_amount", refund.amount.toPlainString());
        answer.put("rt10_currency", "CNY");
        return answer;
    }

    private Map<String, Object> cancel(Map<String, String> form) {
        OrderBook.Order order = find(form.get("P2_orderId"), null);
        if (order == null) {
            return fail(form, "订单不存在");
        }
        if (!order.refunds.isEmpty() || OrderBook.CLOSED.equals(order.state)) {
            return fail(form, "订单状态不允许撤销");
        }
        order.state = OrderBook.REVERSED;
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_serialNumber", order.tradeNo);
        answer.put("recall", "N");
        return answer;
    }

    private Map<String, Object> close(Map<String, String> form) {
        OrderBook.Order order = find(form.get("P2_orderId"), null);
        if (order == null) {
            return fail(form, "订单不存在");
        }
        if (!OrderBook.WAITING.equals(order.state) && !OrderBook.CLOSED.equals(order.state)) {
            return fail(form, "订单状态不允许关闭");
        }
        order.state = OrderBook.CLOSED;
        Map<String, Object> answer = success(form, order);
        answer.put("rt6_serialNumber", order.tradeNo);
        return answer;
    }

    /** The merchant's orders and refunds of that day, one comma-separated line each after a header. */
    private void bill(HttpExchange exchange, Map<String, String> form) throws IOException {
        LocalDate date;
        try {
            String billDate = form.getOrDefault("P4_billDate", "");
            date = LocalDate.parse(billDate.length() == 8
                    ? billDate.substring(0, 4) + "-" + billDate.substring(4, 6) + "-" + billDate.substring(6) : billDate);
        } catch (DateTimeParseException e) {
            GatewayStandIn.send(exchange, 200, "application/json;charset=UTF-8",
                    JSON.toJSONString(fail(form, "对账日期格式错误")));
            return;
        }
        String customerNumber = form.get("P2_customerNumber");
        StringBuilder text = new StringBuilder("交易日期,商户编号,商户订单号,合利宝流水号,交易类型,订单状态,金额,币种\n");
        for (OrderBook.Order order : orders.ofDay(CHANNEL, date)) {
            if (customerNumber != null && !customerNumber.equals(order.extra.get("P3_customerNumber"))) {
                continue;
            }
            text.append(date).append(',').append(customerNumber).append(',').append(order.orderNo).append(',')
                    .append(order.tradeNo).append(",PAY,").append(status(order)).append(',')
                    .append(order.amount.toPlainString()).append(",CNY\n");
            for (OrderBook.Refund refund : order.refunds) {
                text.append(date).append(',').append(customerNumber).append(',').append(order.orderNo).append(',')
                        .append(refund.refundTradeNo).append(",REFUND,").append(refund.state).append(',')
                        .append(refund.amount.toPlainString()).append(",CNY\n");
            }
        }
        GatewayStandIn.send(exchange, 200, "text/plain;charset=UTF-8", text.toString());
    }

    private static BigDecimal amount(Map<String, String> form, String name) {
        String value = form.get(name);
        if (value == null) {
            throw new NumberFormatException(name);
        }
        return new BigDecimal(value);
    }

    private OrderBook.Order find(String orderId, String serialNumber) {
        OrderBook.Order order = orders.find(CHANNEL, orderId);
        return order != null ? order : orders.find(CHANNEL, serialNumber);
    }

    private static String status(OrderBook.Order order) {
        switch (order.state) {
            case OrderBook.WAITING:
                return "INIT";
            case OrderBook.CLOSED:
                return "CLOSE";
            case OrderBook.REVERSED:
                return "CANCEL";
            default:
                return "SUCCESS";
        }
    }

    private static Map<String, Object> success(Map<String, String> form, OrderBook.Order order) {
        Map<String, Object> answer = head(form, "0000", "成功");
        answer.put("rt5_orderId", order.orderNo);
        return answer;
    }

    private static Map<String, Object> fail(Map<String, String> form, String message) {
        Map<String, Object> answer = head(form, "8000", message);
        answer.put("rt5_orderId", form.get("P2_orderId"));
        return answer;
    }

    private static Map<String, Object> head(Map<String, String> form, String retCode, String retMsg) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("rt1_bizType", form.get("P1_bizType"));
        answer.put("rt2_retCode", retCode);
        answer.put("rt3_retMsg", retMsg);
        answer.put("rt4_customerNumber", form.getOrDefault("P3_customerNumber", form.get("P2_customerNumber")));
        return answer;
    }
}
