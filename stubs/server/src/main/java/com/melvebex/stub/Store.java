/*
 * Keeps all state in memory as Gson objects in maps and lists, and loads the seed JSON from
 * classpath resources with {{BASE}} replaced by the base URL. The route handlers share its
 * helpers: o and s build and read objects, filter, order and page shape lists, and jwt and verify
 * sign and check HMAC-SHA256 tokens. The signing key is drawn at random for each instance, so a
 * token from an earlier instance fails verify. authorize must run before a handler, because it
 * fills r.device, r.session, r.subscriber and r.profile. OTPs and captchas are removed when they
 * are checked, so each one can be used once.
 */
package com.melvebex.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.melvebex.stub.StubServer.Auth;
import com.melvebex.stub.StubServer.Fail;
import com.melvebex.stub.StubServer.Req;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;
import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/** The stand-in backend's in-memory state, its seed data and the shared rules (tokens, OTP, captcha, paging, filters). */
final class Store {

    final String base;
    final SecureRandom random = new SecureRandom();
    private final byte[] jwtKey = new byte[32];
    long ttl = 24 * 3600;

    /** Seed data (read-only). */
    final String configJson, alternateConfigJson, deckingJson;
    final JsonObject config, settings, faq;
    final JsonArray catalogue, availability, plans, gateways, countries, languages;
    final JsonObject metadata, coupons;

    /** State. Subscribers keep their devices under "devices" (by device id); profiles and sessions are kept apart. */
    final Map<String, JsonObject> subscribers = new LinkedHashMap<>(), profiles = new LinkedHashMap<>(),
        sessions = new HashMap<>(), devices = new HashMap<>(), captchas = new HashMap<>(), pins = new HashMap<>(),
        payments = new LinkedHashMap<>();
    final List<JsonObject> subscriptions = new ArrayList<>(), purchases = new ArrayList<>(), bills = new ArrayList<>(),
        tickets = new ArrayList<>();
    final Map<String, String[]> otps = new HashMap<>();
    final Map<String, StubServer.Part> files = new HashMap<>();
    final Map<String, Map<String, String>> likes = new HashMap<>();
    final Map<String, String> streams = new HashMap<>(), socialIds = new HashMap<>(), receipts = new HashMap<>();
    final Map<String, Integer> loginFailures = new HashMap<>();
    final Map<String, List<Long>> captchaIssued = new HashMap<>(), deviceRemovals = new HashMap<>();
    private long counter = 1000;

    Store(String base) {
        this.base = base;
        random.nextBytes(jwtKey);
        configJson = seed("config.json");
        alternateConfigJson = configJson;
        deckingJson = seed("decking.json");
        config = JsonParser.parseString(configJson).getAsJsonObject();
        JsonObject cat = json("catalogue.json"), commerce = json("commerce.json"), ref = json("reference.json");
        catalogue = cat.getAsJsonArray("items");
        metadata = cat.getAsJsonObject("metadata");
        availability = commerce.getAsJsonArray("availability");
        plans = commerce.getAsJsonArray("plans");
        gateways = commerce.getAsJsonArray("gateways");
        coupons = commerce.getAsJsonObject("coupons");
        countries = ref.getAsJsonArray("countries");
        languages = ref.getAsJsonArray("languages");
        faq = ref.getAsJsonObject("faq");
        settings = ref.getAsJsonObject("settings");
    }

    private String seed(String name) {
        try (InputStream in = Store.class.getResourceAsStream("/seed/" + name)) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8).replace("{{BASE}}", base);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed file missing: " + name, e);
        }
    }

    private JsonObject json(String name) { return JsonParser.parseString(seed(name)).getAsJsonObject(); }

    int setting(String k) { return settings.get(k).getAsInt(); }

    String providerId() { return config.getAsJsonObject("providerDetails").get("providerId").getAsString(); }

    boolean feature(String k) {
        JsonElement e = config.getAsJsonObject("featureEnabled").get(k);
        return e != null && e.getAsBoolean();
    }

    int pageSize() { return config.get("defaultpageSize").getAsInt(); }

    // ---- JSON helpers

    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], StubServer.GSON.toJsonTree(kv[i + 1]));
        return o;
    }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static JsonObject data(Object x) { return o("data", x); }

    static JsonObject success(String value) { return o("success", value); }

    static String now() { return Instant.now().truncatedTo(ChronoUnit.SECONDS).toString(); }

    static String later(long seconds) { return Instant.now().plusSeconds(seconds).truncatedTo(ChronoUnit.SECONDS).toString(); }

    static boolean past(String isoTime) { return isoTime != null && Instant.parse(isoTime).isBefore(Instant.now()); }

    String id(String prefix) { return prefix + (++counter); }

    static JsonObject find(JsonArray a, String key, String value) {
        if (value == null) return null;
        for (JsonElement e : a) if (value.equals(s(e.getAsJsonObject(), key))) return e.getAsJsonObject();
        return null;
    }

    static List<JsonObject> list(JsonArray a) {
        List<JsonObject> l = new ArrayList<>();
        a.forEach(e -> l.add(e.getAsJsonObject()));
        return l;
    }

    static boolean has(JsonObject o, String listKey, String value) {
        JsonElement e = o.get(listKey);
        if (e == null || !e.isJsonArray()) return false;
        for (JsonElement x : e.getAsJsonArray()) if (x.getAsString().equalsIgnoreCase(value)) return true;
        return false;
    }

    /** A copy where language maps ({"en": .., "hi": ..}) become the text in lang, or English. */
    static JsonObject localize(JsonObject item, String lang) {
        JsonObject c = item.deepCopy();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (e.getValue().isJsonObject() && e.getValue().getAsJsonObject().has("en")) {
                JsonObject m = e.getValue().getAsJsonObject();
                c.add(e.getKey(), m.has(lang) ? m.get(lang) : m.get("en"));
            }
        }
        return c;
    }

    // ---- Lists: filters and pages

    private static final Set<String> NOT_FILTERS = Set.of("page", "pagesize", "displaylanguage", "query", "orderby",
        "objectid", "itemlist", "contentlist", "externalid", "notin", "devicetype", "listtype", "postertype", "objectstatus");

    /** Items whose fields match every parameter that names a field of the collection (any of the values; case-insensitive; "ALL" in a list matches anything). */
    static List<JsonObject> filter(List<JsonObject> items, Req r) {
        Map<String, String> keys = new HashMap<>();
        items.forEach(i -> i.keySet().forEach(k -> keys.put(k.toLowerCase(Locale.ROOT), k)));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject item : items) {
            boolean ok = true;
            for (String k : r.params.keySet()) {
                if (NOT_FILTERS.contains(k) || !keys.containsKey(k) || r.all(k).isEmpty()) continue;
                JsonElement f = item.get(keys.get(k));
                ok &= f != null && r.all(k).stream().anyMatch(v -> matches(f, v));
            }
            if (ok) out.add(item);
        }
        List<String> notIn = r.all("notin");
        out.removeIf(i -> notIn.contains(s(i, "objectid")));
        return out;
    }

    private static boolean matches(JsonElement f, String v) {
        if (f.isJsonArray()) {
            for (JsonElement x : f.getAsJsonArray()) if (x.isJsonPrimitive() && (x.getAsString().equalsIgnoreCase(v) || x.getAsString().equals("ALL"))) return true;
            return false;
        }
        return f.isJsonPrimitive() && f.getAsString().equalsIgnoreCase(v);
    }

    /**
     * Sorted by orderby ({"field":"asc|desc"} or "field:desc"), numbers as numbers; {"field":[values]} keeps the
     * order of those values (a decking item list names its items in order).
     */
    static void order(List<JsonObject> items, Req r) {
        String ob = r.p("orderby");
        if (ob == null) return;
        String field, dir;
        if (ob.startsWith("{")) {
            Map.Entry<String, JsonElement> e = JsonParser.parseString(ob).getAsJsonObject().entrySet().iterator().next();
            field = e.getKey();
            if (e.getValue().isJsonArray()) {
                List<String> values = new ArrayList<>();
                e.getValue().getAsJsonArray().forEach(v -> values.add(v.getAsString()));
                items.sort(Comparator.comparingInt((JsonObject i) -> i.has(field) ? values.indexOf(s(i, field)) : -1));
                return;
            }
            dir = e.getValue().getAsString();
        } else {
            String[] p = ob.split(":");
            field = p[0];
            dir = p.length > 1 ? p[1] : "asc";
        }
        Comparator<JsonObject> c = Comparator.comparing((JsonObject i) -> {
            JsonElement e = i.get(field);
            return e == null ? "" : e.getAsJsonPrimitive().isNumber() ? String.format("%015.3f", e.getAsDouble()) : e.getAsString();
        });
        items.sort(dir.equalsIgnoreCase("desc") ? c.reversed() : c);
    }

    /** A page {"totalcount", "data"} of items by page (from 1) and pagesize. */
    JsonObject page(List<? extends JsonElement> items, Req r) {
        int size = Math.max(1, r.num("pagesize", pageSize())), page = Math.max(1, r.num("page", 1));
        List<? extends JsonElement> slice = items.subList(Math.min(items.size(), (page - 1) * size), Math.min(items.size(), page * size));
        return o("totalcount", items.size(), "data", StubServer.array(slice));
    }

    /** As page, but an empty page is the "nothing found" error the app's StatusCode.isContentNotFound expects. */
    JsonObject pageOrNotFound(List<? extends JsonElement> items, Req r, int code) {
        JsonObject p = page(items, r);
        if (p.getAsJsonArray("data").isEmpty()) throw new Fail(404, code, "No data found");
        return p;
    }

    // ---- Tokens

    String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        claims.addProperty("iat", Instant.now().getEpochSecond());
        claims.addProperty("exp", Instant.now().getEpochSecond() + ttl);
        String head = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)),
            body = b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        return head + "." + body + "." + b64.encodeToString(hmac(head + "." + body));
    }

    /** The claims of a token this server signed and that has not expired, else null. */
    JsonObject verify(String token) {
        if (token == null) return null;
        String[] p = token.replaceFirst("^Bearer\\s+", "").trim().split("\\.");
        if (p.length != 3 || !MessageDigest.isEqual(hmac(p[0] + "." + p[1]), Base64.getUrlDecoder().decode(p[2]))) return null;
        JsonObject c = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(p[1]), StandardCharsets.UTF_8)).getAsJsonObject();
        return c.get("exp").getAsLong() < Instant.now().getEpochSecond() ? null : c;
    }

    private byte[] hmac(String s) {
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(jwtKey, "HmacSHA256"));
            return mac.doFinal(s.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static String hash(String salt, String password) {
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest((salt + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.getEncoder().encodeToString(d);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Checks the device token (Authorization: Bearer) and, for user routes or when sent, the session token (X-SESSION):
     * 401 for a missing, foreign or expired token (the app then renews it), 6071 when the session's device was removed
     * or disabled, 6066 when the session was closed. On device routes a session that does not hold is ignored.
     */
    void authorize(Req r, Auth auth) {
        if (auth == Auth.PUBLIC) return;
        r.device = verify(r.headers.get("authorization"));
        if (r.device == null || !"device".equals(s(r.device, "typ"))) throw new Fail(401, 6060, "Invalid or expired device token");
        String header = r.headers.get("x-session");
        if (header == null && auth == Auth.DEVICE) return;
        JsonObject claims = verify(header);
        if (claims == null || !"session".equals(s(claims, "typ"))) {
            if (auth == Auth.USER) throw new Fail(401, 6066, "Session expired or missing, please log in");
            return;
        }
        JsonObject session = sessions.get(s(claims, "sid"));
        JsonObject sub = session == null ? null : subscribers.get(s(session, "subscriberid"));
        if (sub == null || session.has("closed") || !s(session, "deviceid").equals(s(r.device, "deviceid"))) {
            if (auth == Auth.USER) throw new Fail(401, 6066, "Session closed, please log in again");
            return;
        }
        if (auth == Auth.USER) checkDevice(sub, s(session, "deviceid"));
        else if (removed(sub, s(session, "deviceid"))) return;
        r.session = session;
        r.subscriber = sub;
        r.profile = profiles.get(s(session, "profileid"));
    }

    /** 6071 when the subscriber removed or disabled this device. */
    static void checkDevice(JsonObject sub, String deviceId) {
        if (removed(sub, deviceId)) throw new Fail(403, 6071, "This device has been removed from your account");
    }

    static boolean removed(JsonObject sub, String deviceId) {
        JsonObject d = sub.getAsJsonObject("devices").getAsJsonObject(deviceId);
        return d != null && ("YES".equals(s(d, "archived")) || "DISABLED".equals(s(d, "devicestatus")));
    }

    /** A new session token of sub's profile on the request's device. */
    String openSession(JsonObject sub, String profileId, Req r) {
        String sid = id("SES");
        sessions.put(sid, o("sid", sid, "subscriberid", s(sub, "subscriberid"), "profileid", profileId, "deviceid", s(r.device, "deviceid")));
        return jwt(o("typ", "session", "sid", sid, "subscriberid", s(sub, "subscriberid"), "profileid", profileId,
            "deviceid", s(r.device, "deviceid")));
    }

    void closeSessions(Predicate<JsonObject> which) {
        sessions.values().stream().filter(which).forEach(x -> x.addProperty("closed", now()));
    }

    // ---- OTP (delivered to the user's mail/SMS box, here: printed on the console and readable by lastOtp) and captcha

    static String key(String emailOrMobile) { return emailOrMobile.trim().toLowerCase(Locale.ROOT).replaceAll("[\\s-]", ""); }

    /** Sends a fresh OTP of digits digits to target (replacing the last one), valid 10 minutes: one line on the console. */
    String sendOtp(String target, int digits) {
        String code = String.format("%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        otps.put(key(target), new String[]{code, later(600)});
        System.out.println("One-time code sent to " + target + ": " + code);
        return code;
    }

    /** Consumes the OTP sent to target; errorCode (6214, 7311) when it is wrong or expired. */
    void checkOtp(String target, String code, int errorCode) {
        String[] o = target == null ? null : otps.get(key(target));
        if (code == null || o == null || past(o[1]) || !o[0].equals(code.trim())) throw new Fail(400, errorCode, "Invalid or expired OTP");
        otps.remove(key(target));
    }

    String lastOtp(String target) {
        String[] o = otps.get(key(target));
        return o == null ? null : o[0];
    }

    String captchaText(String ref) { return captchas.containsKey(ref) ? s(captchas.get(ref), "text") : null; }

    /** A new captcha for the request's device: 7330 after too many in ten minutes. */
    JsonObject newCaptcha(Req r) {
        String device = s(r.device, "deviceid");
        List<Long> issued = captchaIssued.computeIfAbsent(device, x -> new ArrayList<>());
        long t = System.currentTimeMillis();
        issued.removeIf(x -> x < t - 600_000);
        if (issued.size() >= setting("captchaPerTenMinutes")) throw new Fail(429, 7330, "Captcha limit reached, try again later");
        issued.add(t);
        StringBuilder text = new StringBuilder();
        String letters = "ABCDEFGHJKMNPQRSTUVWXYZ23456789";
        for (int i = 0; i < 5; i++) text.append(letters.charAt(random.nextInt(letters.length())));
        String ref = id("CAP");
        captchas.put(ref, o("text", text.toString(), "expiry", later(600)));
        return o("referenceid", ref, "image", base + "captcha/" + ref + ".png");
    }

    /** Checks a captcha parameter ({"text", "referenceid"}); it can be used once. 7302 bad/unknown, 7303 wrong text. */
    void checkCaptcha(String captchaJson) {
        JsonObject c;
        try {
            c = JsonParser.parseString(captchaJson).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Fail(400, 7302, "Invalid captcha details");
        }
        JsonObject issued = captchas.remove(s(c, "referenceid") == null ? "" : s(c, "referenceid"));
        if (issued == null || past(s(issued, "expiry"))) throw new Fail(400, 7302, "Invalid captcha details");
        if (!s(issued, "text").equalsIgnoreCase(String.valueOf(s(c, "text")).trim())) throw new Fail(400, 7303, "The captcha text is wrong");
    }

    /** A PNG showing text (captcha images and poster placeholders). */
    static byte[] png(String text, int w, int h) {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(new Color(0x20 + Math.abs(text.hashCode() % 0x60), 0x30, 0x50));
        g.fillRect(0, 0, w, h);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.MONOSPACED, Font.BOLD, Math.max(12, h / 3)));
        g.drawString(text, 8, h * 2 / 3);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- Subscribers

    JsonObject subscriberBy(String email, String mobile) {
        for (JsonObject sub : subscribers.values()) {
            if (email != null && email.equalsIgnoreCase(s(sub, "email"))) return sub;
            if (mobile != null && s(sub, "mobileno") != null && key(mobile).equals(key(s(sub, "mobileno")))) return sub;
        }
        return null;
    }

    /** Where the subscriber's OTPs go: e-mail, else mobile number. */
    static String contact(JsonObject sub) { return s(sub, "email") != null ? s(sub, "email") : s(sub, "mobileno"); }

    List<JsonObject> profilesOf(String subscriberId) {
        return profiles.values().stream().filter(p -> subscriberId.equals(s(p, "subscriberid"))).toList();
    }

    /** The profile as the app's Profile model reads it (the PIN itself stays here). */
    static JsonObject profileView(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("pin");
        v.remove("subscriberid");
        v.addProperty("profilepin", p.has("pin") ? "ENABLED" : "DISABLED");
        return v;
    }

    /**
     * Registers the request's device on sub (login, pairing): a removed device comes back, a disabled one is refused
     * (6071), a new one counts against the device limit (9902).
     */
    void attachDevice(JsonObject sub, JsonObject deviceClaims, Req r) {
        String id = s(deviceClaims, "deviceid");
        JsonObject all = sub.getAsJsonObject("devices"), d = all.getAsJsonObject(id);
        if (d != null && "DISABLED".equals(s(d, "devicestatus"))) throw new Fail(403, 6071, "This device is disabled for your account");
        long used = all.entrySet().stream().filter(e -> !"YES".equals(s(e.getValue().getAsJsonObject(), "archived"))).count();
        if ((d == null || "YES".equals(s(d, "archived"))) && used >= setting("deviceLimit"))
            throw new Fail(403, 9902, "Device limit reached, remove a device first");
        JsonObject known = devices.getOrDefault(id, new JsonObject());
        if (d == null) all.add(id, d = o("deviceid", id, "created", now()));
        d.addProperty("devicestatus", "ENABLED");
        d.addProperty("archived", "NO");
        for (String k : new String[]{"devicetype", "deviceos", "devicename", "make", "model", "version"}) {
            String v = r == null || r.p(k) == null ? s(known, k) : r.p(k);
            if (v == null) v = s(deviceClaims, k);
            if (v != null) d.addProperty(k, v);
        }
        d.addProperty("lastlogin", now());
    }

    /** Whether sub may play content under availability (free, a running plan that includes it, or a valid purchase). */
    boolean entitled(JsonObject sub, JsonObject avail, String objectId) {
        String model = s(avail, "pricemodel"), aid = s(avail, "availabilityid");
        if ("FREE".equals(model)) return true;
        if (sub == null) return false;
        String sid = s(sub, "subscriberid");
        if ("PLAN".equals(model)) {
            return subscriptions.stream().anyMatch(x -> sid.equals(s(x, "subscriberid")) && has(x, "availabilityset", aid)
                && Set.of("ACTIVE", "ONTRIAL", "CANCELLED").contains(s(x, "planstatus")) && !past(s(x, "nextbilling")));
        }
        return purchases.stream().anyMatch(x -> sid.equals(s(x, "subscriberid")) && aid.equals(s(x, "availabilityid"))
            && objectId.equals(s(x, "objectid")) && "PAID".equals(s(x, "status")) && !past(s(x, "expirydate")));
    }

    /** The gateway confirms payment ref: the bill is paid and what it pays for starts. */
    boolean pay(String ref) {
        JsonObject p = payments.get(ref);
        if (p == null) p = payments.values().stream().filter(x -> ref.equals(s(x, "paymentid"))).findFirst().orElse(null);
        if (p == null) return false;
        if ("PAID".equals(s(p, "paymentstatus"))) return true;
        p.addProperty("paymentstatus", "PAID");
        p.addProperty("paidon", now());
        for (JsonObject b : bills) {
            if (!s(b, "billid").equals(s(p, "billid"))) continue;
            b.addProperty("billstatus", "PAID");
            b.addProperty("paidon", now());
        }
        for (JsonObject x : subscriptions) {
            if (!java.util.Objects.equals(s(p, "billid"), s(x, "billid"))) continue;
            CommerceApi.startPeriod(x);
            // The subscription is now billed through this gateway (the subscriber's plan lists name it).
            x.addProperty("gwprovider", s(p, "gatewayid"));
        }
        for (JsonObject x : purchases) {
            if (!java.util.Objects.equals(s(x, "purchaseid"), s(p, "purchaseid"))) continue;
            x.addProperty("status", "PAID");
            JsonObject avail = find(availability, "availabilityid", s(x, "availabilityid"));
            x.addProperty("expirydate", later(3600L * (avail.has("licenseduration") ? avail.get("licenseduration").getAsInt() : 48)));
        }
        JsonObject sub = subscribers.get(s(p, "subscriberid"));
        if (sub != null && "CARD".equals(s(find(gateways, "gatewayid", s(p, "gatewayid")), "type")))
            sub.add("card", o("last4", "4242", "expirymonth", 12, "expiryyear", java.time.Year.now().getValue() + 3));
        return true;
    }

}
