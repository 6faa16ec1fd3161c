// Stand-in for the app's purchase backend (billing.example / iap.example; not the real service): a small local HTTP
// server that a test starts. It answers the product list the paywall loads (GET /v1/products, the products of the
// billing stand-in's catalogue.properties under the package name the app filters on) and the user's entitlements
// (GET /entitlements: none, as no receipt was ever accepted here). Other paths answer 404. The app reaches it when
// the system property "app.purchase.server" names its address (see app.entitlement2.ReceiptApi).
package example.purchase;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Properties;
import java.util.TreeSet;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class LocalPurchaseServer implements AutoCloseable {

    /** The system property the app reads the server's address from. */
    public static final String PROPERTY = "app.purchase.server";

    private static final String CATALOGUE = "com/android/billingclient/api/catalogue.properties";

    private final HttpServer server;

    private LocalPurchaseServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on a free local port and points the app at it. */
    public static LocalPurchaseServer start() throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/v1/products", exchange -> answer(exchange, 200, products()));
        server.createContext("/entitlements", exchange -> answer(exchange, 200, "{\"entitlements\":[]}"));
        server.createContext("/", exchange -> answer(exchange, 404, "{}"));
        server.start();
        System.setProperty(PROPERTY, "http://127.0.0.1:" + server.getAddress().getPort());
        return new LocalPurchaseServer(server);
    }

    @Override
    public void close() {
        System.clearProperty(PROPERTY);
        server.stop(0);
    }

    private static String products() throws IOException {
        Properties catalogue = new Properties();
        try (InputStream in = LocalPurchaseServer.class.getClassLoader().getResourceAsStream(CATALOGUE)) {
            if (in != null) {
                catalogue.load(in);
            }
        }
        JSONArray list = new JSONArray();
        try {
            for (String id : new TreeSet<>(catalogue.stringPropertyNames())) {
                list.put(new JSONObject().put("product_id", id).put("app_package_name", "com.example.app"));
            }
            return new JSONObject().put("products", list).toString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

    private static void answer(HttpExchange exchange, int code, String body) throws IOException {
        byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().add("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
