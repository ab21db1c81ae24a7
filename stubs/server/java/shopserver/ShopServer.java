// Shop server stand-in: an HTTP server on 127.0.0.1 that answers the app's endpoints from in-memory state.
package shopserver;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public final class ShopServer {

    interface H {
        Object run(Req q) throws Exception;
    }

    /** A reply that is not JSON: a page, an image or plain text. */
    static final class Raw {
        final String type;
        final byte[] body;

        Raw(String type, byte[] body) {
            this.type = type;
            this.body = body;
        }
    }

    static final class Req {
        final ShopServer srv;
        final Shop shop;
        final String path;
        final Map<String, String> p;
        final Shop.Sess s;

        Req(ShopServer srv, String path, Map<String, String> p, Shop.Sess s) {
            this.srv = srv;
            this.shop = srv.shop;
            this.path = path;
            this.p = p;
            this.s = s;
        }

        String p(String k) {
            String v = p.get(k);
            return v == null ? "" : v.trim();
        }

        int i(String k, int def) {
            try {
                return Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                return def;
            }
        }

        Shop.User user() {
            return s.user;
        }

        String url(String path) {
            return srv.baseUrl() + path;
        }

        String img(String name) {
            return url("/img/" + name + ".png");
        }
    }

    private final HttpServer http;
    final Shop shop;
    private final Map<String, H> routes = new HashMap<>();

    private ShopServer(int port) throws IOException {
        shop = new Shop();
        CatalogApi.routes(routes);
        TradeApi.routes(routes);
        AccountApi.routes(routes);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the given port of 127.0.0.1; 0 picks a free port. */
    public static ShopServer start(int port) throws IOException {
        return new ShopServer(port);
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The last SMS or e-mail code the server "sent" to this phone number or address, or null. */
    public String lastCode(String phoneOrEmail) {
        synchronized (shop) {
            return shop.codes.get(phoneOrEmail.toLowerCase());
        }
    }

    /** The code drawn on the last image-code picture the server served, or null. */
    public String lastImageCode() {
        synchronized (shop) {
            return shop.lastImg;
        }
    }

    /** Replaces the version record that the update check answers. */
    public void setVersion(String version, boolean enforce) {
        synchronized (shop) {
            shop.version.put("version", version);
            shop.version.put("enforce", enforce);
        }
    }

    /** Marks a paid order as delivered, as the florist would after handing it over. */
    public boolean deliver(String orderId) {
        synchronized (shop) {
            Shop.Order o = shop.orders.get(orderId);
            if (o == null || !"paid".equals(o.state)) {
                return false;
            }
            o.state = "done";
            o.event("已签收，感谢您的惠顾");
            return true;
        }
    }

    public static void main(String[] args) throws IOException {
        ShopServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("[shopserver] listening on " + s.baseUrl());
    }

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String type = "application/json; charset=utf-8";
        byte[] body;
        Shop.Sess s = null;
        try {
            Map<String, String> p = new LinkedHashMap<>();
            form(ex.getRequestURI().getRawQuery(), p);
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            byte[] in = ex.getRequestBody().readAllBytes();
            if (in.length > 0 && (ct == null || ct.contains("urlencoded"))) {
                form(new String(in, StandardCharsets.UTF_8), p);
            }
            String path = ex.getRequestURI().getPath().toLowerCase(Locale.ROOT).replaceAll("/+", "/");
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Object out;
            synchronized (shop) {
                s = path.startsWith("/img/") ? new Shop.Sess("") : shop.session(cookie(ex.getRequestHeaders().getFirst("Cookie")));
                H h = routes.get(path);
                if (h == null) {
                    int cut = path.indexOf('/', 1);
                    h = cut > 0 ? routes.get(path.substring(0, cut + 1)) : null;
                }
                out = h == null ? null : h.run(new Req(this, path, p, s));
                if (out instanceof JSONObject) {
                    ((JSONObject) out).put("HuaSessionId", s.id);
                }
            }
            if (out == null) {
                code = 404;
                type = "text/plain; charset=utf-8";
                body = "not found".getBytes(StandardCharsets.UTF_8);
            } else if (out instanceof Raw) {
                type = ((Raw) out).type;
                body = ((Raw) out).body;
            } else {
                body = out.toString().getBytes(StandardCharsets.UTF_8);
                if (out instanceof String) {
                    type = "text/plain; charset=utf-8";
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            code = 500;
            type = "text/plain; charset=utf-8";
            body = String.valueOf(e).getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        if (s != null && !s.id.isEmpty()) {
            ex.getResponseHeaders().set("Set-Cookie", "ASP.NET_SessionId=" + s.id + "; path=/");
        }
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    private static void form(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static String cookie(String header) {
        if (header != null) {
            for (String part : header.split(";")) {
                String t = part.trim();
                if (t.startsWith("ASP.NET_SessionId=")) {
                    return t.substring("ASP.NET_SessionId=".length());
                }
            }
        }
        return null;
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }

    /** An ordered JSON object from key, value pairs. */
    static JSONObject o(Object... kv) {
        JSONObject j = new JSONObject(true);
        for (int i = 0; i < kv.length; i += 2) {
            j.put((String) kv[i], kv[i + 1]);
        }
        return j;
    }

    static JSONArray arr() {
        return new JSONArray();
    }

    /** Success envelope: Status "0", DataStatus 0. */
    static JSONObject ok(Object datas) {
        return o("Status", "0", "ErrMsg", "", "DataStatus", 0, "Datas", datas);
    }

    /** Refusal envelope: Status "0", DataStatus ds, the reason in ErrMsg and in Datas.Message. */
    static JSONObject fail(int ds, String msg) {
        return o("Status", "0", "ErrMsg", msg, "DataStatus", ds, "Datas", msg(msg));
    }

    /** Refusal for screens that show ErrMsg only when Status is not "0": Status "1", DataStatus 1. */
    static JSONObject refuse(String msg) {
        return o("Status", "1", "ErrMsg", msg, "DataStatus", 1, "Datas", msg(msg));
    }

    static JSONObject needLogin() {
        return fail(1016, "请先登录");
    }

    static JSONObject msg(String m) {
        return o("Message", m);
    }
}
