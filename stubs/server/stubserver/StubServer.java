/*
 * Stands in for the app's back-end services (cart, catalogue, store locator, profile, lists,
 * orders, slots, receipts, sign-in, settings files, experiments, indoor positioning, the video SDK's
 * server and the services that are not rebuilt, payments among them), which can't be
 * reached here. The app reaches it through the network.localServer setting, which swaps the
 * scheme, host and port of every request and keeps its path and query.
 *
 * Start from the project root: mvn -q exec:java -Dexec.mainClass=stubserver.StubServer
 * -Dexec.args=8080 (or java -cp <classes>:<gson jar> stubserver.StubServer 8080); the data folder
 * is stubs/server/data under the working folder, or the one the stubserver.data property names.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {

    static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    /** A request as the handlers of the services read it. */
    public static final class Req {
        public final String method;
        /** The path less the publishing prefix (/abs/pub, /abs/qapub...). */
        public final String path;
        public final Map<String, String> query;
        public final String body;
        public final HttpExchange exchange;
        Matcher match;

        Req(String method, String path, Map<String, String> query, String body, HttpExchange exchange) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.exchange = exchange;
        }

        public String group(int i) {
            return match.group(i);
        }

        public String q(String name) {
            return query.get(name);
        }

        /** Every value of a query parameter that the request repeats (fq=...&fq=...). */
        public List<String> all(String name) {
            List<String> out = new ArrayList<>();
            String raw = exchange == null ? null : exchange.getRequestURI().getRawQuery();
            if (raw == null) {
                if (query.containsKey(name)) out.add(query.get(name));
                return out;
            }
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8).equals(name)) {
                    out.add(URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
            return out;
        }

        public String q(String name, String orElse) {
            String v = query.get(name);
            return v == null || v.isEmpty() ? orElse : v;
        }

        public int qInt(String name, int orElse) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return orElse;
            }
        }

        public String header(String name) {
            return exchange == null ? null : exchange.getRequestHeaders().getFirst(name);
        }

        /** The JSON body as an object (an empty one for no body or a body that is no object). */
        public JsonObject json() {
            try {
                JsonElement e = JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
                return e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        public JsonElement jsonElement() {
            try {
                return JsonParser.parseString(body == null || body.isEmpty() ? "{}" : body);
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        /** The body of a form post (key=value&...). */
        public Map<String, String> form() {
            return parseQuery(body);
        }
    }

    /** An answer: status, content type and body. */
    public static final class Resp {
        final int status;
        final String contentType;
        final String body;

        Resp(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public static Resp json(Object value) {
            return json(200, value);
        }

        public static Resp json(int status, Object value) {
            return new Resp(status, "application/json;charset=UTF-8",
                value instanceof String ? (String) value : GSON.toJson(value));
        }

        public static Resp error(int status, String code, String message) {
            Map<String, Object> err = new LinkedHashMap<>();
            err.put("code", code);
            err.put("message", message);
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("errors", List.of(err));
            body.put("errorCode", code);
            body.put("errorMessage", message);
            return json(status, body);
        }
    }

    /** One service's answer to the requests that match its route. */
    public interface Handler {
        Resp handle(Req req) throws IOException;
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    /** Publishing prefix of every environment, which the routes leave out. */
    private static final Pattern PUB_PREFIX = Pattern.compile("^/abs/[a-z0-9]*pub(?=/)");

    private final List<Route> routes = new ArrayList<>();
    private final Store store;
    final Video video;
    private HttpServer http;

    public StubServer(Store store) {
        this.store = store;
        Auth.register(this, store);
        // Rewards, games and the member routes; before the catalogue, as the clip of a reward (offers/clip) redeems it.
        Rewards.register(this, store);
        Members.register(this, store);
        Games.register(this, store);
        // Before the catalogue: its /products/{id} route would take purchase history's products/{household}.
        PurchaseHistory.register(this, store);
        Offers.register(this, store);
        Recipes.register(this, store);
        Reviews.register(this, store);
        Assistant.register(this, store);
        // Before the catalogue: its /products route would take a flyer's publication/{id}/products.
        Flyers.register(this, store);
        Catalog.register(this, store);
        Carts.register(this, store);
        // After the sale, schedule and save, in-store purchases.
        AfterSale.register(this, store);
        EditOrders.register(this, store);
        Replenish.register(this, store);
        Purchases.register(this, store);
        CommunicationPrefs.register(this, store);
        Accounts.register(this, store);
        Lists.register(this, store);
        Orders.register(this, store);
        Arrival.register(this, store);
        Receipts.register(this, store);
        Ztp.register(this, store);
        Wallet.register(this, store);
        Experiments.register(this, store);
        // Partner offers (the loyalty hub's promotions feed that the enablePartnersOffers flag opens).
        PartnerOffers.register(this, store);
        // The vaccine scheduler (d365/services, service-availability, slots) and its store search's geocoding.
        Vaccines.register(this, store);
        Positioning.register(this, store);
        Ads.register(this, store);
        video = Video.register(this, store);
        Content.register(this, store);
    }

    /**
     * Adds a route: method ("*" for any) and a pattern that must match the end of the path (the
     * services' base paths differ by environment, their endpoints don't). Earlier routes win.
     */
    public void route(String method, String pathRegex, Handler handler) {
        routes.add(new Route(method, Pattern.compile("(?:^|/)" + pathRegex.replaceFirst("^/", "") + "$"), handler));
    }

    public Store store() {
        return store;
    }

    /** Starts serving on 127.0.0.1 and the port (0 picks a free one). */
    public StubServer start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        }));
        http.start();
        return this;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The base URL to set as network.localServer. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        if (http != null) http.stop(0);
    }

    private void serve(HttpExchange ex) throws IOException {
        Resp resp;
        try {
            String method = ex.getRequestMethod().toUpperCase();
            String path = PUB_PREFIX.matcher(ex.getRequestURI().getRawPath()).replaceFirst("");
            path = URLDecoder.decode(path.replace("+", "%2B"), StandardCharsets.UTF_8);
            Req req = new Req(method, path, parseQuery(ex.getRequestURI().getRawQuery()), readBody(ex.getRequestBody()), ex);
            resp = dispatch(req);
            if (resp == null) return; // the handler answered itself (an event stream, an image)
        } catch (RuntimeException e) {
            e.printStackTrace();
            resp = Resp.error(500, "SERVER_ERROR", String.valueOf(e));
        }
        byte[] bytes = resp.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", resp.contentType);
        ex.sendResponseHeaders(resp.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    Resp dispatch(Req req) throws IOException {
        if (req.method.equals("OPTIONS")) return new Resp(204, "text/plain", "");
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.pattern.matcher(req.path);
            if (!m.find()) continue;
            pathKnown = true;
            if (!r.method.equals("*") && !r.method.equals(req.method)) continue;
            req.match = m;
            Resp resp = r.handler.handle(req);
            if (resp != null || req.exchange == null) return resp;
            return null;
        }
        System.err.println("stubserver: no route for " + req.method + " " + req.path);
        return pathKnown
            ? Resp.error(405, "METHOD_NOT_ALLOWED", req.method + " " + req.path)
            : Resp.error(404, "NOT_FOUND", req.method + " " + req.path);
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return map;
    }

    private static String readBody(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The data folder: the stubserver.data property, else stubs/server/data under the working folder. */
    public static File dataDir() {
        String prop = System.getProperty("stubserver.data");
        return new File(prop != null ? prop : "stubs/server/data");
    }

    /** Loads the data folder and serves on the port (0 picks a free one), as tests start it in-process. */
    public static StubServer launch(int port) throws IOException {
        // A server starts from its data, whose customers hold no slot and no order: no window is booked and no
        // edit pending yet (the bookings of an earlier server in the same process filled the first window after
        // three orders).
        Orders.booked.clear();
        EditOrders.pending.clear();
        return new StubServer(Store.load(dataDir())).start(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        StubServer server = launch(port);
        System.out.println("stubserver: serving on " + server.baseUrl() + " (set -Dnetwork.localServer=" + server.baseUrl() + ")");
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
    }
}
