/*
 * The video feed SDK's server, for the back-end stand-in (see StubServer): its environment
 * settings (data/static/api/sdk/environment_settings.json), guest and refresh tokens, the GraphQL
 * feeds (playlist, discovery, share URL, hashtag, product and dynamic content feeds over
 * data/videos.json, paged by cursor), poll and question answers, livestream details and replays
 * (data/livestreams.json, poll tallies counted from the answers sent), showroom access codes, and
 * the services that are not rebuilt: VAST ad and tracking documents (a valid VAST with no ad) and
 * tracking pixels (counted and dropped).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Video {

    /** A valid VAST document with no ad. */
    static final String EMPTY_VAST = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><VAST version=\"4.0\"/>";

    private final Store store;
    /** The items of each feed created, by feed id, so that its later pages page the same list. */
    private final Map<String, List<JsonObject>> feeds = new ConcurrentHashMap<>();
    private final AtomicInteger feedCount = new AtomicInteger();
    /** The answers sent to each poll or question, by interaction id, then by device id. */
    private final Map<String, Map<String, String>> answers = new ConcurrentHashMap<>();
    /** Guest tokens of the SDK: access and refresh token to user id. */
    private final Map<String, String> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
    final AtomicInteger pixels = new AtomicInteger();

    private Video(Store store) {
        this.store = store;
    }

    JsonArray videos() throws IOException {
        return JsonParser.parseString(Content.read(new File(store.dataDir, "videos.json"))).getAsJsonArray();
    }

    JsonObject livestream(String id) throws IOException {
        File f = new File(store.dataDir, "livestreams.json");
        if (!f.isFile() || id == null) return null;
        for (JsonElement e : JsonParser.parseString(Content.read(f)).getAsJsonArray()) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** POST oauth/token: a guest gets new tokens; a refresh token is exchanged once. */
    Resp token(Req req) {
        JsonObject body = req.json();
        String grant = Carts.str(body, "grant_type");
        String userId;
        if ("refresh_token".equals(grant)) {
            String rt = Carts.str(body, "refresh_token");
            userId = rt == null ? null : refreshTokens.remove(rt);
            if (userId == null) return Resp.json(401, Map.of("error", "invalid_grant", "error_description", "Unknown refresh token"));
        } else if ("guest".equals(grant)) {
            userId = store.newToken("guest");
        } else {
            return Resp.json(400, Map.of("error", "unsupported_grant_type", "error_description", String.valueOf(grant)));
        }
        String access = store.newToken("va");
        String refresh = store.newToken("vr");
        accessTokens.put(access, userId);
        refreshTokens.put(refresh, userId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("refresh_token", refresh);
        out.put("token_type", "Bearer");
        out.put("expires_in", 3600);
        out.put("refresh_token_expires_in", 30 * 24 * 3600);
        out.put("user_id", userId);
        return Resp.json(out);
    }

    /** The SDK's GraphQL operations; null when the request is none of them. */
    Resp graphql(String query, JsonObject vars) throws IOException {
        if (query.contains("createInteractionResponse")) return interactionResponse(vars);
        if (query.contains("verifyShowroomAccessCode")) {
            JsonObject ls = livestream(Carts.str(vars, "id"));
            boolean valid = ls != null && ls.has("accessCode") && ls.get("accessCode").getAsString().equals(Carts.str(vars, "accessCode"));
            return data("verifyShowroomAccessCode", Map.of("valid", valid));
        }
        if (LIVESTREAM.matcher(query).find()) return livestreamDetails(Carts.str(vars, "id"), query);
        for (String op : CREATE_OPS) {
            if (query.contains(op + "(") || query.contains(op + " ")) return createFeed(op, query);
        }
        if (query.contains("dynamicContentFeed")) return dynamicContentFeed(query);
        Matcher feedById = FEED_BY_ID.matcher(query);
        if (feedById.find()) return feedPage(feedById.group(1), query);
        return null;
    }

    private static final String[] CREATE_OPS = {
        "createChannelPlaylistFeed", "createDiscoveryFeed", "createShareFeed", "createChannelHashtagFeed",
        "createChannelProductExtIdFeed",
    };
    private static final Pattern LIVESTREAM = Pattern.compile("\\blivestream\\s*\\(");
    private static final Pattern FEED_BY_ID = Pattern.compile("\\bfeed\\s*\\(\\s*id\\s*:\\s*\"([^\"]*)\"");
    private static final Pattern FIRST = Pattern.compile("\\bfirst\\s*:\\s*(\\d+)");
    private static final Pattern AFTER = Pattern.compile("\\bafter\\s*:\\s*\"cursor-(\\d+)\"");
    private static final Pattern STRING_ARG = Pattern.compile("\\b(\\w+)\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private static final Pattern LIST_ARG = Pattern.compile("\\b(\\w+)\\s*:\\s*\\[([^\\]]*)\\]");

    /** The string arguments written in the query text. */
    private static Map<String, String> stringArgs(String query) {
        Map<String, String> args = new LinkedHashMap<>();
        Matcher m = STRING_ARG.matcher(query);
        while (m.find()) args.putIfAbsent(m.group(1), m.group(2).replace("\\\"", "\"").replace("\\\\", "\\"));
        return args;
    }

    /** The list arguments written in the query text (lists of strings). */
    private static Map<String, List<String>> listArgs(String query) {
        Map<String, List<String>> args = new LinkedHashMap<>();
        Matcher m = LIST_ARG.matcher(query);
        while (m.find()) {
            List<String> values = new ArrayList<>();
            Matcher v = Pattern.compile("\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(m.group(2));
            while (v.find()) values.add(v.group(1));
            args.put(m.group(1), values);
        }
        return args;
    }

    private static List<String> strings(JsonObject video, String name) {
        List<String> out = new ArrayList<>();
        if (video.has(name) && video.get(name).isJsonArray()) {
            for (JsonElement e : video.getAsJsonArray(name)) out.add(e.getAsString());
        }
        return out;
    }

    /**
     * A new feed: the videos that the operation's arguments select. Hashtag feeds keep the videos
     * with a hashtag of the expression (its words less and/or/not), product feeds those that show
     * one of the products, share feeds start at the video the URL names.
     */
    private Resp createFeed(String op, String query) throws IOException {
        Map<String, String> args = stringArgs(query);
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : videos()) items.add(e.getAsJsonObject());
        switch (op) {
            case "createShareFeed": {
                String url = args.getOrDefault("url", "");
                JsonObject shared = null;
                for (JsonObject v : items) {
                    if (url.matches(".*[/=]" + Pattern.quote(v.get("id").getAsString()) + "(?:[/?#&].*)?")) shared = v;
                }
                if (!url.matches("https?://.+")) return data(op, Map.of("message", "Invalid URL format: " + url));
                if (shared == null) return data(op, Map.of("message", "Video not found for " + url));
                items.remove(shared);
                items.add(0, shared);
                break;
            }
            case "createChannelHashtagFeed": {
                Set<String> words = new LinkedHashSet<>();
                for (String w : args.getOrDefault("hashtagFilterExpression", "").toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}_]+")) {
                    if (!w.isEmpty() && !w.equals("and") && !w.equals("or") && !w.equals("not")) words.add(w);
                }
                items.removeIf(v -> strings(v, "hashtags").stream().noneMatch(h -> words.contains(h.toLowerCase(Locale.ROOT))));
                break;
            }
            case "createChannelProductExtIdFeed": {
                List<String> products = listArgs(query).getOrDefault("productExtIds", List.of());
                items.removeIf(v -> strings(v, "productIds").stream().noneMatch(products::contains));
                break;
            }
            default:
                break;
        }
        String feedId = "feed-" + feedCount.incrementAndGet();
        feeds.put(feedId, items);
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("id", feedId);
        feed.put("itemsConnection", connection(items, query, 0));
        return data(op, feed);
    }

    /** feed(id:): the page after the cursor sent, or FeedNotFoundError's message. */
    private Resp feedPage(String feedId, String query) {
        List<JsonObject> items = feeds.get(feedId);
        if (items == null) return data("feed", Map.of("message", "Feed " + feedId + " not found"));
        Matcher after = AFTER.matcher(query);
        Map<String, Object> feed = new LinkedHashMap<>();
        feed.put("id", feedId);
        feed.put("itemsConnection", connection(items, query, after.find() ? Integer.parseInt(after.group(1)) : 0));
        return data("feed", feed);
    }

    /**
     * dynamicContentFeed: the connection itself, of the videos that show a product or carry a
     * hashtag among the values of the parameters sent (all videos for no parameters).
     */
    private Resp dynamicContentFeed(String query) throws IOException {
        Set<String> values = new LinkedHashSet<>();
        int input = query.indexOf("dynamicContentParameterInput");
        if (input >= 0) {
            int end = query.indexOf('}', input);
            for (List<String> list : listArgs(query.substring(input, end < 0 ? query.length() : end)).values()) values.addAll(list);
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonElement e : videos()) {
            JsonObject v = e.getAsJsonObject();
            List<String> keys = strings(v, "productIds");
            keys.addAll(strings(v, "hashtags"));
            if (values.isEmpty() || keys.stream().anyMatch(values::contains)) items.add(v);
        }
        Matcher after = AFTER.matcher(query);
        return data("dynamicContentFeed", connection(items, query, after.find() ? Integer.parseInt(after.group(1)) : 0));
    }

    /** A page of [first:] items from [start], as the SDK's items connection: page info and edges. */
    private static Map<String, Object> connection(List<JsonObject> items, String query, int start) {
        Matcher first = FIRST.matcher(query);
        int size = first.find() ? Integer.parseInt(first.group(1)) : 10;
        List<Map<String, Object>> edges = new ArrayList<>();
        int end = Math.min(items.size(), start + size);
        for (int i = start; i < end; i++) {
            Map<String, Object> edge = new LinkedHashMap<>();
            edge.put("cursor", "cursor-" + (i + 1));
            edge.put("node", node(items.get(i)));
            edges.add(edge);
        }
        Map<String, Object> pageInfo = new LinkedHashMap<>();
        pageInfo.put("hasNextPage", end < items.size());
        pageInfo.put("endCursor", "cursor-" + end);
        Map<String, Object> connection = new LinkedHashMap<>();
        connection.put("pageInfo", pageInfo);
        connection.put("edges", edges);
        return connection;
    }

    private static Map<String, Object> node(JsonObject v) {
        Map<String, Object> node = new LinkedHashMap<>();
        node.put("id", v.get("id").getAsString());
        node.put("caption", v.get("title").getAsString());
        node.put("variant", "default");
        node.put("videoType", "video");
        node.put("thumbnailUrl", v.get("thumbnailUrl").getAsString());
        node.put("fileUrl", v.get("videoUrl").getAsString());
        node.put("webShareUrl", null);
        node.put("duration", v.get("duration").getAsDouble());
        node.put("width", 720);
        node.put("height", 1280);
        node.put("badge", null);
        node.put("hashtags", strings(v, "hashtags"));
        node.put("engagementsUrl", null);
        node.put("videoPosters", List.of());
        node.put("callToAction", null);
        node.put("creator", null);
        return node;
    }

    /** A poll vote or a question's answer: one per device, a second one is refused. */
    private Resp interactionResponse(JsonObject vars) {
        String interactionId = Carts.str(vars, "interactionId");
        String deviceId = Carts.str(vars, "deviceId");
        if (interactionId == null || deviceId == null) return Content.gqlError("interactionId and deviceId are required");
        Map<String, String> byDevice = answers.computeIfAbsent(interactionId, k -> new ConcurrentHashMap<>());
        String answer = Carts.str(vars, "answer");
        if (byDevice.putIfAbsent(deviceId, answer == null ? "" : answer) != null) {
            return Content.gqlError("Interaction " + interactionId + " already answered by this device");
        }
        return data("createInteractionResponse", Map.of("id", interactionId + "-" + deviceId));
    }

    /** livestream(id:): its interactions (poll tallies from the votes sent), disabled entities and replay. */
    private Resp livestreamDetails(String id, String query) throws IOException {
        JsonObject ls = livestream(id);
        if (ls == null) return Resp.json(Map.of("data", Map.of(), "errors", List.of(Map.of("message", "Livestream " + id + " not found"))));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("id", id);
        if (query.contains("interactions")) {
            List<Map<String, Object>> interactions = new ArrayList<>();
            for (JsonElement e : ls.getAsJsonArray("interactions")) {
                JsonObject i = e.getAsJsonObject();
                String iid = i.get("id").getAsString();
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", iid);
                m.put("type", i.get("type").getAsString());
                m.put("prompt", i.get("prompt").getAsString());
                List<Map<String, Object>> options = new ArrayList<>();
                Map<String, Integer> tally = new LinkedHashMap<>();
                for (String o : strings(i, "options")) {
                    options.add(Map.of("text", o));
                    tally.put(o, 0);
                }
                for (String a : answers.getOrDefault(iid, Map.of()).values()) tally.computeIfPresent(a, (k, n) -> n + 1);
                m.put("options", options);
                m.put("tally", tally);
                m.put("collectEmail", i.has("collectEmail") && i.get("collectEmail").getAsBoolean());
                List<Map<String, Object>> winners = new ArrayList<>();
                for (String w : strings(i, "winners")) winners.add(Map.of("username", w));
                m.put("interaction_results", winners);
                m.put("giveaway_celebration_emoji", i.has("emoji") ? i.get("emoji").getAsString() : "");
                interactions.add(m);
            }
            out.put("interactions", interactions);
        }
        if (query.contains("disabledEntities")) out.put("disabledEntities", ls.get("disabledEntities"));
        if (query.contains("replayActions")) out.put("replayActions", ls.get("replayActions"));
        if (query.contains("replayMessages")) out.put("replayMessages", ls.get("replayMessages"));
        return Resp.json(StubServer.GSON.toJson(Map.of("data", Map.of("livestream", out))));
    }

    private static Resp data(String operation, Object result) {
        Map<String, Object> data = new LinkedHashMap<>();
        data.put(operation, result);
        return Resp.json(Map.of("data", data));
    }

    static Video register(StubServer s, Store store) {
        Video video = new Video(store);
        s.route("GET", "api/sdk/environment_settings", req ->
            Resp.json(Content.read(new File(store.dataDir, "static/api/sdk/environment_settings.json"))));
        s.route("POST", "oauth/token", video::token);
        // VAST ad tags and the tracking documents of videos: no ad is served.
        s.route("GET", "vast/([^/]+)", req -> new Resp(200, "application/xml;charset=UTF-8", EMPTY_VAST));
        // Tracking pixels (trk/purchase...): counted and dropped.
        s.route("*", "trk/.+", req -> Resp.json(Map.of("status", "OK", "received", video.pixels.incrementAndGet())));
        return video;
    }
}
