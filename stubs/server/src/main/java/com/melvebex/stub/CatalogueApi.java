package com.melvebex.stub;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.melvebex.stub.StubServer.Fail;
import com.melvebex.stub.StubServer.Raw;
import com.melvebex.stub.StubServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import static com.melvebex.stub.StubServer.Auth.DEVICE;
import static com.melvebex.stub.StubServer.Auth.PUBLIC;
import static com.melvebex.stub.StubServer.Auth.USER;
import static com.melvebex.stub.Store.data;
import static com.melvebex.stub.Store.o;
import static com.melvebex.stub.Store.s;
import static com.melvebex.stub.Store.success;

/** Config, decking and FAQ files, the content catalogue (ContentApi), streams and their concurrency, recommendations. */
final class CatalogueApi {

    private final Store st;

    CatalogueApi(StubServer srv, Store st) {
        this.st = st;
        srv.on("GET", "config/android-config.json", PUBLIC, r -> json(st.configJson));
        srv.on("GET", "prod/android/v3.json", PUBLIC, r -> json(st.alternateConfigJson));
        srv.on("GET", "deckingconfig/config.json", PUBLIC, r -> json(st.deckingJson));
        srv.on("GET", "faq.json", PUBLIC, r -> data(Store.localize(st.faq, r.lang())));
        srv.on("GET", "images/{name}", PUBLIC, r -> new Raw("image/png", Store.png(r.var("name").replace(".png", ""), 320, 180)));
        srv.on("GET", "media/{packageid}/{file}", PUBLIC, r -> new Raw("application/vnd.apple.mpegurl",
            "#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:1\n#EXT-X-ENDLIST\n".getBytes(StandardCharsets.UTF_8)));
        srv.on("GET", "decking", DEVICE, r -> success(st.base + "deckingconfig/config.json"));
        srv.on("GET", "search", DEVICE, this::search);
        srv.on("GET", "content", DEVICE, this::contents);
        srv.on("GET", "subscriber/v1/content", DEVICE, this::contents);
        srv.on("GET", "subscriber/v1/metadata/{type}", DEVICE, r -> {
            JsonElement list = st.metadata.get(r.var("type"));
            if (list == null) throw Fail.notFound("No metadata " + r.var("type"));
            return st.page(view(Store.filter(Store.list(list.getAsJsonArray()), r), r), r);
        });
        srv.on("GET", "content/{contentid}", DEVICE, r -> view(item(r.var("contentid")), r));
        srv.on("GET", "content/{contentid}/related", DEVICE, r -> {
            JsonObject c = item(r.var("contentid"));
            List<JsonObject> related = visible(r).stream().filter(x -> x != c && !"SEASON".equals(s(x, "objecttype"))
                && (s(x, "category") != null && s(x, "category").equals(s(c, "category")) || sharesGenre(x, c))).toList();
            return st.page(view(Store.filter(related, r), r), r);
        });
        srv.on("GET", "content/{contentid}/package", DEVICE, this::stream);
        srv.on("GET", "stream/authorize", USER, r -> {
            checkStreams(r);
            return success("AUTHORIZED");
        });
        srv.on("POST", "stream/{contentid}", USER, r -> {
            item(r.var("contentid"));
            checkStreams(r);
            st.streams.put(s(r.subscriber, "subscriberid") + "|" + s(r.session, "deviceid"), r.var("contentid"));
            return success("Stream started");
        });
        srv.on("DELETE", "stream/{contentid}", USER, r -> {
            boolean had = st.streams.remove(s(r.subscriber, "subscriberid") + "|" + s(r.session, "deviceid"), r.var("contentid"));
            if (!had) throw Fail.notFound("This stream is not playing");
            return success("Stream stopped");
        });
        srv.on("GET", "recommend/{kind}", DEVICE, this::recommend);
    }

    private static Raw json(String text) { return new Raw("application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8)); }

    private JsonObject item(String id) {
        JsonObject c = Store.find(st.catalogue, "objectid", id);
        if (c == null) throw Fail.notFound("No such content: " + id);
        return c;
    }

    /** The catalogue as the caller may see it: a kids profile sees only KIDS titles. */
    private List<JsonObject> visible(Req r) {
        List<JsonObject> all = Store.list(st.catalogue);
        if (r.profile != null && "YES".equals(s(r.profile, "kidsmode"))) return all.stream().filter(x -> Store.has(x, "genre", "KIDS")).toList();
        return all;
    }

    private static boolean sharesGenre(JsonObject a, JsonObject b) {
        return a.has("genre") && b.has("genre") && a.getAsJsonArray("genre").asList().stream().anyMatch(g -> Store.has(b, "genre", g.getAsString()));
    }

    /** A content as the app reads it: in the display language, with its like counts and the profile's own like. */
    private JsonObject view(JsonObject c, Req r) {
        JsonObject v = Store.localize(c, r.lang());
        Map<String, String> likes = st.likes.getOrDefault(s(c, "objectid"), Map.of());
        v.addProperty("likecount", likes.values().stream().filter("LIKE"::equals).count());
        v.addProperty("dislikecount", likes.values().stream().filter("DISLIKE"::equals).count());
        if (r.session != null && likes.containsKey(s(r.session, "profileid"))) v.addProperty("userlike", likes.get(s(r.session, "profileid")));
        return v;
    }

    private List<JsonObject> view(List<JsonObject> items, Req r) { return items.stream().map(c -> view(c, r)).toList(); }

    /** Contents by ids (objectid, itemlist, contentlist, externalid: in that order) or by the filter parameters. */
    private Object contents(Req r) {
        List<String> ids = new ArrayList<>();
        for (String k : new String[]{"objectid", "itemlist", "contentlist", "externalid"}) ids.addAll(r.all(k));
        List<JsonObject> all = visible(r), items = all;
        if (!ids.isEmpty()) items = ids.stream().map(id -> all.stream().filter(x -> id.equals(s(x, "objectid"))
            || id.equals(s(x, "externalid"))).findFirst().orElse(null)).filter(x -> x != null).toList();
        List<JsonObject> out = new ArrayList<>(Store.filter(items, r));
        Store.order(out, r);
        return st.page(view(out, r), r);
    }

    private Object search(Req r) {
        String[] words = r.need("query").toLowerCase(Locale.ROOT).split("\\s+");
        List<JsonObject> hits = Store.filter(visible(r), r).stream().filter(x -> !"SEASON".equals(s(x, "objecttype"))).filter(x -> {
            String text = (x.get("title") + " " + x.get("genre") + " " + x.get("details") + " " + x.get("longDescription")).toLowerCase(Locale.ROOT);
            for (String w : words) if (!text.contains(w)) return false;
            return true;
        }).toList();
        return st.page(view(hits, r), r);
    }

    /** The stream URLs of a content package, for a caller entitled to its availability (6301 otherwise). */
    private Object stream(Req r) {
        JsonObject c = item(r.var("contentid"));
        String aid = r.need("availabilityid"), pid = r.p("packageid");
        JsonObject pkg = null;
        if (c.has("listDetails")) for (JsonElement e : c.getAsJsonArray("listDetails")) {
            JsonObject p = e.getAsJsonObject();
            if ((pid == null || pid.equals(s(p, "packageid"))) && Store.has(p, "availabilityset", aid)) {
                pkg = p;
                break;
            }
        }
        JsonObject avail = Store.find(st.availability, "availabilityid", aid);
        if (pkg == null || avail == null) throw Fail.notFound("No package of this content under availability " + aid);
        if (!st.entitled(r.subscriber, avail, s(c, "objectid")))
            throw new Fail(403, 6301, r.subscriber == null ? "Please log in and subscribe to watch this" : "Your plan does not include this content");
        return o("availabilityId", aid, "packageid", s(pkg, "packageid"), "quality", s(pkg, "quality"), "drmscheme", s(pkg, "drmscheme"),
            "streams", List.of(st.base + "media/" + s(pkg, "packageid") + "/master.m3u8"));
    }

    /** 6131 when the subscriber already plays the allowed number of streams on other devices. */
    private void checkStreams(Req r) {
        String prefix = s(r.subscriber, "subscriberid") + "|", mine = prefix + s(r.session, "deviceid");
        long others = st.streams.keySet().stream().filter(k -> k.startsWith(prefix) && !k.equals(mine)).count();
        if (others >= st.setting("streamLimit")) throw new Fail(403, 6131, "You are already watching on the maximum number of devices");
    }

    /** Recommended content ids: most viewed, similar to contentId, or for the profile's likes. */
    private Object recommend(Req r) {
        List<JsonObject> playable = visible(r).stream().filter(x -> Set.of("CONTENT", "MUSIC", "SERIES").contains(s(x, "objecttype"))
            && x.get("seriesid") == null).sorted(Comparator.comparingInt((JsonObject x) -> x.has("numviews") ? -x.get("numviews").getAsInt() : 0)).toList();
        List<JsonObject> picked = switch (r.var("kind")) {
            case "topRecommendations" -> playable;
            case "similar_content" -> {
                JsonObject c = item(r.need("contentid"));
                yield playable.stream().filter(x -> x != c && sharesGenre(x, c)).toList();
            }
            case "vRecommendations" -> {
                String profile = r.session == null ? null : s(r.session, "profileid");
                Set<String> liked = st.likes.entrySet().stream().filter(e -> "LIKE".equals(e.getValue().get(profile)))
                    .map(Map.Entry::getKey).collect(Collectors.toSet());
                List<JsonObject> likedItems = playable.stream().filter(x -> liked.contains(s(x, "objectid"))).toList();
                List<JsonObject> similar = playable.stream().filter(x -> !liked.contains(s(x, "objectid"))
                    && likedItems.stream().anyMatch(l -> sharesGenre(x, l))).toList();
                yield similar.isEmpty() ? playable : similar;
            }
            default -> throw Fail.notFound("No recommendation " + r.var("kind"));
        };
        return st.page(picked.stream().map(x -> new JsonPrimitive(s(x, "objectid"))).toList(), r);
    }
}
