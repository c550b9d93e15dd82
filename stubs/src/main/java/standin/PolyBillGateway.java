/*
 * Answers a POST with one day's orders of the mybankpoly or lakala channel from the shared
 * OrderBook, as a header line and one separated line per order; the user and password are only
 * checked for being present and are never matched to an account, so any non-empty pair gets the
 * bill.
 */
package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.Map;

/**
 * Part of the local gateway stand-in: the poly channels' bill source. POST /poly/bill/mybank or
 * /poly/bill/lakala with form fields date (yyyyMMdd), user, password answers that day's orders of MyBank poly
 * (txt, '|'-separated) or Lakala (csv).
 */
public class PolyBillGateway implements HttpHandler {

    private final OrderBook orders;

    public PolyBillGateway(OrderBook orders) {
        this.orders = orders;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> params = GatewayStandIn.form(exchange.getRequestURI().getRawQuery());
        params.putAll(GatewayStandIn.form(GatewayStandIn.body(exchange)));
        String path = exchange.getRequestURI().getPath();
        String channel;
        String separator;
        if (path.endsWith("/mybank")) {
            channel = "mybankpoly";
            separator = "|";
        } else if (path.endsWith("/lakala")) {
            channel = "lakala";
            separator = ",";
        } else {
            GatewayStandIn.send(exchange, 404, "text/plain", "not found");
            return;
        }
        if (isEmpty(params.get("user")) || isEmpty(params.get("password"))) {
            GatewayStandIn.send(exchange, 401, "text/plain", "bill account required");
            return;
        }
        LocalDate date;
        try {
            date = LocalDate.parse(String.valueOf(params.get("date")), DateTimeFormatter.BASIC_ISO_DATE);
        } catch (DateTimeParseException e) {
            GatewayStandIn.send(exchange, 400, "text/plain", "bad date");
            return;
        }
        StringBuilder bill = new StringBuilder();
        bill.append(String.join(separator, "orderNo", "tradeNo", "amount", "state")).append('\n');
        for (OrderBook.Order order : orders.ofDay(channel, date)) {
            bill.append(String.join(separator, order.orderNo, order.tradeNo, order.amount == null ? "" : order.amount.toPlainString(), order.state))
                    .append('\n');
        }
        GatewayStandIn.send(exchange, 200, "text/plain;charset=UTF-8", bill.toString());
    }

    private static boolean isEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
