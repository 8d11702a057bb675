/*
 * The experimentation service (XER), for the back-end stand-in (see StubServer): its prefetch
 * and on-demand calls decide, from data/experiments.json, which features the user takes part in
 * and in which group. A feature may be limited to pages, stores, shopping channels or carts that
 * hold one of its products; the group follows from the session (or the token, else the store), so
 * it stays the same for the same user. Also the marketing SDK's Target delivery call: each location
 * (mbox) gets the content data/targetlocations.json gives it.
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
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Experiments {

    private Experiments() {
    }

    private static boolean listed(JsonObject feature, String name, String value) {
        if (!feature.has(name)) return true;
        for (JsonElement e : feature.getAsJsonArray(name)) if (e.getAsString().equalsIgnoreCase(String.valueOf(value))) return true;
        return false;
    }

    /**
     * POST xer/prefetch (every feature of the page) or xer/ondemand (the feature named): one
     * result per feature with the user's group and whether they are eligible.
     */
    static Resp decide(Req req, Store store, boolean prefetch) throws IOException {
        JsonObject body = req.json();
        JsonObject context = body.has("xerContext") && body.get("xerContext").isJsonObject() ? body.getAsJsonObject("xerContext") : new JsonObject();
        JsonObject page = context.has("page") && context.get("page").isJsonObject() ? context.getAsJsonObject("page") : new JsonObject();
        JsonObject user = context.has("user") && context.get("user").isJsonObject() ? context.getAsJsonObject("user") : new JsonObject();
        String featureId = Carts.str(body, "featureId");
        if (!prefetch && featureId == null) return Resp.error(400, "FEATURE_REQUIRED", "An on-demand request names its featureId");
        String pageId = Carts.str(page, "pageId");
        String storeId = Carts.str(user, "storeId");
        String channel = Carts.str(user, "assortmentChannel");
        List<String> cart = new ArrayList<>();
        if (user.has("cartItems") && user.get("cartItems").isJsonArray()) {
            for (JsonElement e : user.getAsJsonArray("cartItems")) {
                if (e.isJsonObject() && Carts.str(e.getAsJsonObject(), "bpn") != null) cart.add(Carts.str(e.getAsJsonObject(), "bpn"));
            }
        }
        String who = Carts.str(user, "sessionId");
        if (who == null || who.isEmpty()) who = Carts.str(user, "accessToken");
        if (who == null || who.isEmpty()) who = String.valueOf(storeId);
        JsonArray features = JsonParser.parseString(Content.read(new File(store.dataDir, "experiments.json"))).getAsJsonArray();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : features) {
            JsonObject f = e.getAsJsonObject();
            String id = f.get("featureId").getAsString();
            if (prefetch ? !listed(f, "pages", pageId) : !id.equals(featureId)) continue;
            boolean eligible = listed(f, "stores", storeId) && listed(f, "channels", channel);
            if (f.has("cartBpns")) {
                boolean inCart = false;
                for (JsonElement b : f.getAsJsonArray("cartBpns")) inCart |= cart.contains(b.getAsString());
                eligible &= inCart;
            }
            JsonArray groups = f.getAsJsonArray("groups");
            Map<String, Object> result = new LinkedHashMap<>();
            result.put("featureId", id);
            result.put("group", eligible ? groups.get(Math.floorMod((who + "/" + id).hashCode(), groups.size())).getAsString() : null);
            result.put("eligible", eligible);
            out.add(result);
        }
        return Resp.json(Map.of("features", out));
    }

    /**
     * POST rest/v1/delivery (Target's delivery call, from the marketing SDK's stand-in): each mbox
     * of the request's prefetch or execute block is answered with one option holding the content
     * data/targetlocations.json gives its name (json for an object, html for text), or with no
     * option for a location the file doesn't name, which the SDK answers with its default content.
     */
    static Resp targetDelivery(Req req, Store store) throws IOException {
        Map<String, JsonElement> contents = new LinkedHashMap<>();
        for (JsonElement e : JsonParser.parseString(Content.read(new File(store.dataDir, "targetlocations.json"))).getAsJsonArray()) {
            contents.put(e.getAsJsonObject().get("location").getAsString(), e.getAsJsonObject().get("content"));
        }
        JsonObject body = req.json();
        Map<String, Object> out = new LinkedHashMap<>();
        for (String block : List.of("prefetch", "execute")) {
            if (!body.has(block) || !body.get(block).isJsonObject() || !body.getAsJsonObject(block).has("mboxes")) continue;
            List<Map<String, Object>> mboxes = new ArrayList<>();
            for (JsonElement e : body.getAsJsonObject(block).getAsJsonArray("mboxes")) {
                String name = Carts.str(e.getAsJsonObject(), "name");
                JsonElement content = contents.get(name);
                Map<String, Object> mbox = new LinkedHashMap<>();
                mbox.put("index", e.getAsJsonObject().has("index") ? e.getAsJsonObject().get("index").getAsInt() : mboxes.size());
                mbox.put("name", name);
                mbox.put("options", content == null ? List.of()
                    : List.of(Map.of("type", content.isJsonPrimitive() ? "html" : "json", "content", content)));
                mboxes.add(mbox);
            }
            out.put(block, Map.of("mboxes", mboxes));
        }
        return Resp.json(out);
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "xer/prefetch", req -> decide(req, store, true));
        s.route("POST", "xer/ondemand", req -> decide(req, store, false));
        s.route("POST", "rest/v1/delivery", req -> targetDelivery(req, store));
    }
}
