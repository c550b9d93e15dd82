package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Local gateway stand-in: answers for the payment channels' gateways and the bill object store, which can't
 * be reached from here. One HTTP server on 127.0.0.1, one path prefix per channel, orders kept in memory.
 * Start: java -cp stubs.jar standin.GatewayStandIn PORT
 */
public class GatewayStandIn {

    private final HttpServer server;

    private final OrderBook orders = new OrderBook();

    private GatewayStandIn(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/oss", new ObjectStoreHandler(base));
        server.createContext("/weixin", new WeixinGateway(orders));
        server.createContext("/alipay", new AlipayGateway(orders, base));
        server.createContext("/bestpay", new BestPayGateway(orders));
        server.createContext("/moneybestpay", new MoneyBestPayGateway(orders));
        server.createContext("/mybank", new MybankGateway(orders));
        server.createContext("/poly", new PolyGateway(orders));
        server.createContext("/poly/bill", new PolyBillGateway(orders));
        server.createContext("/helipay", new HeliPayGateway(orders));
        server.createContext("/cjpay", new CjPayGateway(orders));
        server.createContext("/tunion", new TunionGateway(orders, base));
    }

    public static GatewayStandIn start(int port) throws IOException {
        GatewayStandIn standIn = new GatewayStandIn(port);
        standIn.server.start();
        return standIn;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public OrderBook orders() {
        return orders;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        GatewayStandIn standIn = start(Integer.parseInt(args[0]));
        System.out.println("gateway stand-in listening on 127.0.0.1:" + standIn.port());
    }

    // ---- helpers shared by the channel handlers ----

    public static String body(HttpExchange exchange) throws IOException {
        return new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
    }

    /** Parses a form or query string (a=1&b=2), URL-decoding each value. */
    public static Map<String, String> form(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }

    /** The amount written in text, or null when there is none or it is not a number. */
    public static BigDecimal amount(String text) {
        try {
            return text == null ? null : new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    public static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType, body.getBytes(StandardCharsets.UTF_8));
    }
}
