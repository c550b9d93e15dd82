package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Part of the local gateway stand-in: the bill object store. A PUT of /oss/<path> keeps the bytes,
 * a GET of the same path serves them back.
 */
public class ObjectStoreHandler implements HttpHandler {

    private final Map<String, byte[]> files = new ConcurrentHashMap<>();

    private final String base;

    public ObjectStoreHandler(String base) {
        this.base = base;
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        if ("PUT".equals(exchange.getRequestMethod())) {
            files.put(path, exchange.getRequestBody().readAllBytes());
            GatewayStandIn.send(exchange, 200, "text/plain", base + path);
            return;
        }
        byte[] file = files.get(path);
        if (file == null) {
            GatewayStandIn.send(exchange, 404, "text/plain", "no such file");
        } else {
            GatewayStandIn.send(exchange, 200, "application/octet-stream", file);
        }
    }
}
