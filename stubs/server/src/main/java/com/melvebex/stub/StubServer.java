package com.melvebex.stub;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the provider's backend (config CDN, vSMS/vCMS/vDRM/recommendation services and the payment
 * gateway): an HTTP server on 127.0.0.1 with in-memory state seeded from resources/seed/*.json. Paths, methods,
 * fields and JSON follow the app's Retrofit interfaces com.api.request.api.*; errors come as the app's ApiError
 * {"errorcode", "reason"}. It is not the real service: payments are only paid by {@link #markPaid}, DRM tokens
 * are signed by this server alone.
 * <p>
 * Test API: {@link #start()}, {@link #baseUrl()}, {@link #configUrl()}, {@link #lastOtp(String)},
 * {@link #captchaText(String)}, {@link #markPaid(String)}, {@link #tokenTtl(long)}, {@link #close()}.
 * Run alone: {@code java -cp ... com.melvebex.stub.StubServer [port]}.
 */
public final class StubServer implements AutoCloseable {

    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** The API part of every base URL in the served config: {base}api/... ; DeckingUtils' paths start at the root. */
    static final String END_POINT = "api";

    private final HttpServer http;
    private final String baseUrl;
    final Store store;
    private final List<Route> routes = new ArrayList<>();

    enum Auth { PUBLIC, DEVICE, USER }

    interface Handler { Object handle(Req r) throws Exception; }

    record Route(String method, String[] parts, Auth auth, Handler handler) { }

    /** A non-JSON answer (image, page, playlist). */
    record Raw(String type, byte[] bytes) { }

    record Part(String name, String filename, String type, byte[] data) { }

    /** An error answer: HTTP status and the ApiError body. */
    static final class Fail extends RuntimeException {
        final int http, code;
        final JsonObject extra;

        Fail(int http, int code, String reason) { this(http, code, reason, null); }

        Fail(int http, int code, String reason, JsonObject extra) {
            super(reason);
            this.http = http;
            this.code = code;
            this.extra = extra;
        }

        JsonObject body() {
            JsonObject o = Store.o("errorcode", code, "reason", getMessage());
            if (extra != null) o.add("errorResponse", extra);
            return o;
        }

        static Fail bad(String reason) { return new Fail(400, 6000, reason); }

        static Fail notFound(String reason) { return new Fail(404, 404, reason); }
    }

    private StubServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        store = new Store(baseUrl);
        new AccountApi(this, store);
        new CatalogueApi(this, store);
        new CommerceApi(this, store);
        http.createContext("/", this::serve);
        http.start();
    }

    public static StubServer start() { return start(0); }

    /** Starts on port (0: a free one). */
    public static StubServer start(int port) {
        try {
            return new StubServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("Cannot start the stub backend on port " + port, e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Stub backend at " + s.baseUrl() + "  config: " + s.configUrl()
            + "  decking: " + s.deckingUrl());
        Thread.currentThread().join();
    }

    /** Root URL, ending in "/". */
    public String baseUrl() { return baseUrl; }

    public String configUrl() { return baseUrl + "config/android-config.json"; }

    public String alternateConfigUrl() { return baseUrl + "prod/android/v3.json"; }

    public String deckingUrl() { return baseUrl + "deckingconfig/config.json"; }

    public String faqUrl() { return baseUrl + "faq.json"; }

    /** The last OTP sent to this e-mail address or mobile number (as the mail/SMS gateway would deliver it), or null. */
    public String lastOtp(String emailOrMobile) {
        synchronized (store) { return store.lastOtp(emailOrMobile); }
    }

    /** The text shown in captcha referenceId, or null. */
    public String captchaText(String referenceId) {
        synchronized (store) { return store.captchaText(referenceId); }
    }

    /** Pays the payment with this reference or payment id at the gateway, as the customer would; false if unknown. */
    public boolean markPaid(String referenceOrPaymentId) {
        synchronized (store) { return store.pay(referenceOrPaymentId); }
    }

    /** Lifetime of JWTs issued from now on (default one day). */
    public void tokenTtl(long seconds) {
        synchronized (store) { store.ttl = seconds; }
    }

    @Override
    public void close() { http.stop(0); }

    void on(String method, String path, Auth auth, Handler h) {
        routes.add(new Route(method, path.split("/"), auth, h));
    }

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        Object out;
        try {
            Req r = Req.read(ex);
            Route route = match(r);
            synchronized (store) {
                store.authorize(r, route.auth);
                out = route.handler.handle(r);
            }
        } catch (Fail f) {
            status = f.http;
            out = f.body();
        } catch (Exception e) {
            status = 500;
            out = Store.o("errorcode", 500, "reason", String.valueOf(e));
        }
        byte[] bytes;
        String type;
        if (out instanceof Raw raw) {
            bytes = raw.bytes;
            type = raw.type;
        } else {
            bytes = GSON.toJson(out).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }

    private Route match(Req r) {
        String[] parts = r.path.split("/");
        boolean known = false;
        for (Route route : routes) {
            if (route.parts.length != parts.length) continue;
            Map<String, String> vars = new HashMap<>();
            boolean ok = true;
            for (int i = 0; i < parts.length && ok; i++) {
                String p = route.parts[i];
                if (p.startsWith("{")) vars.put(p.substring(1, p.length() - 1), parts[i]);
                else ok = p.equals(parts[i]);
            }
            if (!ok) continue;
            known = true;
            if (!route.method.equals(r.method)) continue;
            r.vars.putAll(vars);
            return route;
        }
        throw known ? new Fail(405, 405, "Method not allowed: " + r.method) : Fail.notFound("No such path: " + r.path);
    }

    /** One request: path (without the endpoint prefix), headers, and the parameters of query, form, JSON or multipart body. */
    static final class Req {
        final String method, path;
        final Map<String, String> headers = new HashMap<>();
        final Map<String, List<String>> params = new LinkedHashMap<>();
        final Map<String, String> vars = new HashMap<>();
        final List<Part> files = new ArrayList<>();
        JsonObject json;
        byte[] body;
        /** Device-token claims, the session's subscriber, profile and session (set by Store.authorize). */
        JsonObject device, subscriber, profile, session;

        private Req(String method, String path) {
            this.method = method;
            this.path = path;
        }

        static Req read(HttpExchange ex) throws IOException {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "").replaceAll("/+", "/");
            if (path.startsWith(END_POINT + "/")) path = path.substring(END_POINT.length() + 1);
            Req r = new Req(ex.getRequestMethod().toUpperCase(), URLDecoder.decode(path, StandardCharsets.UTF_8));
            ex.getRequestHeaders().forEach((k, v) -> r.headers.put(k.toLowerCase(), v.get(0)));
            r.form(ex.getRequestURI().getRawQuery());
            r.body = ex.getRequestBody().readAllBytes();
            String type = r.headers.getOrDefault("content-type", "");
            if (r.body.length == 0) return r;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                r.form(new String(r.body, StandardCharsets.UTF_8));
            } else if (type.startsWith("multipart/")) {
                r.multipart(type.replaceAll(".*boundary=\"?([^\";]+)\"?.*", "$1"));
            } else if (type.contains("json")) {
                JsonElement e = JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8));
                if (e.isJsonObject()) {
                    r.json = e.getAsJsonObject();
                    r.json.entrySet().forEach(m -> {
                        if (m.getValue().isJsonPrimitive()) r.add(m.getKey(), m.getValue().getAsString());
                    });
                }
            }
            return r;
        }

        private void add(String k, String v) {
            params.computeIfAbsent(k.trim().toLowerCase(), x -> new ArrayList<>()).add(v);
        }

        private void form(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int i = kv.indexOf('=');
                if (i <= 0) continue;
                add(URLDecoder.decode(kv.substring(0, i), StandardCharsets.UTF_8),
                    URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
            }
        }

        private static final Pattern NAME = Pattern.compile("name=\"([^\"]*)\""),
            FILE = Pattern.compile("filename=\"([^\"]*)\""), TYPE = Pattern.compile("(?i)content-type:\\s*(\\S+)");

        private void multipart(String boundary) {
            String all = new String(body, StandardCharsets.ISO_8859_1);
            for (String chunk : all.split(Pattern.quote("--" + boundary))) {
                int head = chunk.indexOf("\r\n\r\n");
                if (chunk.startsWith("--") || head < 0) continue;
                String h = chunk.substring(0, head);
                byte[] data = chunk.substring(head + 4, Math.max(head + 4, chunk.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
                Matcher name = NAME.matcher(h), file = FILE.matcher(h), type = TYPE.matcher(h);
                if (!name.find()) continue;
                if (file.find()) files.add(new Part(name.group(1), file.group(1), type.find() ? type.group(1) : "application/octet-stream", data));
                else add(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }

        /** First value of a parameter, null when absent or blank. */
        String p(String k) {
            List<String> v = params.get(k);
            return v == null || v.isEmpty() || v.get(0).isBlank() ? null : v.get(0);
        }

        String need(String k) {
            String v = p(k);
            if (v == null) throw Fail.bad(k + " is required");
            return v;
        }

        /** Every value of k; a value that is a JSON array or a comma list counts as several. */
        List<String> all(String k) {
            List<String> out = new ArrayList<>();
            for (String v : params.getOrDefault(k, List.of())) {
                if (v.startsWith("[")) JsonParser.parseString(v).getAsJsonArray().forEach(e -> out.add(e.getAsString()));
                else for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            }
            return out;
        }

        int num(String k, int def) {
            try {
                return p(k) == null ? def : Integer.parseInt(p(k));
            } catch (NumberFormatException e) {
                throw Fail.bad(k + " must be a number");
            }
        }

        String var(String k) { return vars.get(k); }

        /** The display language, lower case (getContentDetails sends an explicit one upper case). */
        String lang() { return p("displaylanguage") == null ? "en" : p("displaylanguage").toLowerCase(java.util.Locale.ROOT); }
    }

    static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }
}
