/*
 * The indoor positioning service, for the back-end stand-in (see StubServer): buildings of the
 * catalogue's stores (name and position from the store, floors, maps, entrances, floor
 * transitions and regions from data/positioning.json), searched by name or by distance, their
 * maps' metadata and coordinate conversions, the SDK's login with an API key (a session token and
 * the space of data/positioning.json, unless the key is listed as suspended) and the settings of
 * that space for a logged-in key (the sdkConfig of data/positioning.json), and the services that
 * are not rebuilt: map grids, which the positioning engine builds (no grid), and event tags
 * (counted and dropped).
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
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Positioning {

    private final Store store;
    final AtomicInteger eventTags = new AtomicInteger();
    /** The SDK's session tokens and the API key each was issued to. */
    final Map<String, String> sessions = new ConcurrentHashMap<>();

    private Positioning(Store store) {
        this.store = store;
    }

    private JsonObject data() throws IOException {
        return JsonParser.parseString(Content.read(new File(store.dataDir, "positioning.json"))).getAsJsonObject();
    }

    private List<JsonObject> buildings() throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data().getAsJsonArray("buildings")) {
            JsonObject b = e.getAsJsonObject();
            if (store.shop(b.get("storeId").getAsString()) != null) out.add(b);
        }
        return out;
    }

    /** A building by its id or by its client id (the store id). */
    private JsonObject building(String id) throws IOException {
        for (JsonObject b : buildings()) {
            if (b.get("buildingId").getAsString().equals(id) || b.get("storeId").getAsString().equals(id)) return b;
        }
        return null;
    }

    private static Resp notFound(String what) {
        return Resp.error(404, "NOT_FOUND", what + " not found");
    }

    private static Map<String, Object> xy(double x, double y) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("x", x);
        m.put("y", y);
        m.put("z", 0.0);
        return m;
    }

    private static double num(JsonObject o, String name) {
        return o.has(name) ? o.get(name).getAsDouble() : 0.0;
    }

    /** The building's summary as a search lists it: its store's name and position. */
    private Map<String, Object> summary(JsonObject b) {
        Store.Shop shop = store.shop(b.get("storeId").getAsString());
        Map<String, Object> origin = new LinkedHashMap<>();
        origin.put("latitude", shop.latitude);
        origin.put("longitude", shop.longitude);
        origin.put("altitude", 0.0);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("buildingId", b.get("buildingId").getAsString());
        m.put("buildingName", shop.name);
        m.put("buildingToEnuRotation", num(b, "rotation"));
        m.put("buildingOrigin", origin);
        m.put("geofenceOrigin", origin);
        m.put("geofenceRadius", num(b, "geofenceRadius"));
        m.put("primaryFloorId", b.get("primaryFloorId").getAsString());
        return m;
    }

    /** The whole building: floors with their maps, entrances and the floor detection settings. */
    private Map<String, Object> full(JsonObject b) {
        Map<String, Object> m = summary(b);
        List<Map<String, Object>> floors = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            Map<String, Object> floor = new LinkedHashMap<>();
            floor.put("floorId", f.get("floorId").getAsString());
            floor.put("floorName", f.get("floorName").getAsString());
            floor.put("floorShortName", f.get("floorShortName").getAsString());
            floor.put("floorIndex", f.get("floorIndex").getAsInt());
            floor.put("rotation", num(b, "rotation"));
            floor.put("height", num(f, "height"));
            List<Map<String, Object>> maps = new ArrayList<>();
            for (JsonElement me : f.getAsJsonArray("maps")) {
                JsonObject map = me.getAsJsonObject();
                maps.add(Map.of("mapId", map.get("mapId").getAsString(), "mapName", map.get("mapName").getAsString(),
                    "mapUsage", map.get("mapUsage").getAsString()));
            }
            floor.put("maps", maps);
            floor.put("entranceIds", f.get("entranceIds"));
            floors.add(floor);
        }
        List<Map<String, Object>> entrances = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("entrances")) {
            JsonObject en = e.getAsJsonObject();
            Map<String, Object> entrance = new LinkedHashMap<>();
            entrance.put("entranceId", en.get("entranceId").getAsString());
            entrance.put("description", en.get("description").getAsString());
            entrance.put("isMain", en.get("isMain").getAsBoolean());
            entrance.put("coordinates", xy(num(en, "x"), num(en, "y")));
            entrances.add(entrance);
        }
        boolean autoFloor = b.has("autoFloorDetection") && b.get("autoFloorDetection").getAsBoolean();
        m.put("floors", floors);
        m.put("entrances", entrances);
        m.put("externalRegions", List.of());
        m.put("autoFloorDetection", autoFloor);
        m.put("isFloorDetectionSupported", autoFloor);
        m.put("strictModeEnabled", false);
        return m;
    }

    /** Distance in meters between two points on the earth (haversine). */
    static double meters(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.pow(Math.sin(dLat / 2), 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /**
     * GET v5/space/{space}/buildings: the space's buildings whose name holds the filter, or that
     * lie within [within] meters of lat/lng; nearest first for a location search.
     */
    Resp search(Req req) throws IOException {
        if (!req.group(1).equals(data().get("spaceId").getAsString())) return Resp.json(List.of());
        String filter = req.q("filter", "").toLowerCase(Locale.ROOT);
        boolean byLocation = req.q("lat") != null && req.q("lng") != null;
        double lat = byLocation ? Double.parseDouble(req.q("lat")) : 0, lng = byLocation ? Double.parseDouble(req.q("lng")) : 0;
        double within = byLocation ? Double.parseDouble(req.q("within", "1000")) : 0;
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject b : buildings()) {
            Store.Shop shop = store.shop(b.get("storeId").getAsString());
            if (!shop.name.toLowerCase(Locale.ROOT).contains(filter)) continue;
            if (byLocation && meters(lat, lng, shop.latitude, shop.longitude) > within + num(b, "geofenceRadius")) continue;
            found.add(b);
        }
        if (byLocation) {
            found.sort((a, b) -> Double.compare(
                meters(lat, lng, store.shop(a.get("storeId").getAsString()).latitude, store.shop(a.get("storeId").getAsString()).longitude),
                meters(lat, lng, store.shop(b.get("storeId").getAsString()).latitude, store.shop(b.get("storeId").getAsString()).longitude)));
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonObject b : found) out.add(full(b));
        return Resp.json(out);
    }

    /** The floor transitions: two-point ones (escalators, stairs) and single-point ones (elevators). */
    Resp transitions(JsonObject b) {
        List<Map<String, Object>> two = new ArrayList<>(), single = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("transitions")) {
            JsonObject t = e.getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("transitionId", t.get("transitionId").getAsString());
            m.put("transitionName", t.get("transitionName").getAsString());
            if (t.has("from")) {
                JsonObject from = t.getAsJsonObject("from"), to = t.getAsJsonObject("to");
                m.put("firstPointFloorId", from.get("floorId").getAsString());
                m.put("firstPointCoordinates", xy(num(from, "x"), num(from, "y")));
                m.put("secondPointFloorId", to.get("floorId").getAsString());
                m.put("secondPointCoordinates", xy(num(to, "x"), num(to, "y")));
                m.put("directed", t.has("directed") && t.get("directed").getAsBoolean());
                m.put("accessible", t.get("accessible").getAsBoolean());
                m.put("type", t.get("type").getAsString());
                two.add(m);
            } else {
                m.put("coordinates", xy(num(t, "x"), num(t, "y")));
                m.put("accessible", t.get("accessible").getAsBoolean());
                m.put("type", t.get("type").getAsString());
                m.put("floorIds", t.get("floorIds"));
                single.add(m);
            }
        }
        return Resp.json(Map.of("twoPoints", two, "singlePoint", single));
    }

    /** The regions, each placed on its floor by its shape. */
    Resp regions(JsonObject b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("regions")) {
            JsonObject r = e.getAsJsonObject();
            Map<String, Object> placement = new LinkedHashMap<>();
            placement.put("placementId", r.get("regionId").getAsString() + "-p");
            placement.put("buildingId", b.get("buildingId").getAsString());
            placement.put("floorIndex", r.get("floorIndex").getAsInt());
            placement.put("shapeType", r.get("shapeType").getAsString());
            for (String key : new String[] {"topRight", "bottomLeft", "center", "radius"}) if (r.has(key)) placement.put(key, r.get(key));
            if (r.has("points")) {
                List<Map<String, Object>> points = new ArrayList<>();
                for (JsonElement p : r.getAsJsonArray("points")) points.add(xy(p.getAsJsonArray().get(0).getAsDouble(), p.getAsJsonArray().get(1).getAsDouble()));
                placement.put("points", points);
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("regionId", r.get("regionId").getAsString());
            m.put("name", r.get("name").getAsString());
            m.put("metadata", null);
            m.put("placements", List.of(placement));
            out.add(m);
        }
        return Resp.json(out);
    }

    /** Each floor's conversion from map to building coordinates: its map offset and scale. */
    Resp conversions(JsonObject b) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("floors")) {
            JsonObject f = e.getAsJsonObject();
            JsonObject map = f.getAsJsonArray("maps").get(0).getAsJsonObject();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("floorId", f.get("floorId").getAsString());
            m.put("translation", Map.of("x", num(map, "offsetX"), "y", num(map, "offsetY")));
            m.put("rotation", num(b, "rotation"));
            m.put("scale", Map.of("x", num(map, "pixelToMeter"), "y", num(map, "pixelToMeter")));
            out.add(m);
        }
        return Resp.json(out);
    }

    /** A map's metadata; null for no such map. Its image urls are absolute on this server (base), as the SDK loads them as they are. */
    private Map<String, Object> map(String mapId, String base) throws IOException {
        for (JsonObject b : buildings()) {
            for (JsonElement fe : b.getAsJsonArray("floors")) {
                for (JsonElement me : fe.getAsJsonObject().getAsJsonArray("maps")) {
                    JsonObject map = me.getAsJsonObject();
                    if (!map.get("mapId").getAsString().equals(mapId)) continue;
                    int version = map.get("version").getAsInt();
                    String url = base + "/stubserver/images/" + mapId + "-v" + version + ".png";
                    Map<String, Object> image = new LinkedHashMap<>();
                    image.put("mapUsage", map.get("mapUsage").getAsString());
                    image.put("mapVersion", version);
                    image.put("mapUrl", url);
                    image.put("imageId", mapId + "-image");
                    image.put("mapUrlGzip", url + ".gz");
                    image.put("mapUrlGzipV2", url + ".v2.gz");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("mapId", mapId);
                    m.put("mapName", map.get("mapName").getAsString());
                    m.put("pixelToMeter", num(map, "pixelToMeter"));
                    m.put("mapOffset", xy(num(map, "offsetX"), num(map, "offsetY")));
                    m.put("mapComponentImageRotation", num(b, "rotation"));
                    m.put("mapVersion", version);
                    m.put("mapUrl", url);
                    m.put("mapUsage", map.get("mapUsage").getAsString());
                    m.put("mapImages", List.of(image));
                    m.put("exitRegions", List.of());
                    m.put("signMarks", List.of());
                    m.put("restrictedAreas", List.of());
                    return m;
                }
            }
        }
        return null;
    }

    interface BuildingAnswer {
        Resp answer(JsonObject building) throws IOException;
    }

    private Resp withBuilding(String id, BuildingAnswer answer) throws IOException {
        JsonObject b = building(id);
        return b == null ? notFound("Building " + id) : answer.answer(b);
    }

    /**
     * The SDK's login: a session token for the API key, valid for an hour, and the space the key
     * may use; a suspended key is told so and gets no space.
     */
    private Resp login(Req req) throws IOException {
        JsonElement key = req.json().get("apiKeyId");
        if (key == null || !key.isJsonPrimitive() || key.getAsString().isBlank()) {
            return Resp.error(401, "INVALID_API_KEY", "An API key is required");
        }
        String apiKey = key.getAsString();
        JsonObject data = data();
        boolean suspended = false;
        if (data.has("suspendedApiKeys")) {
            for (JsonElement e : data.getAsJsonArray("suspendedApiKeys")) {
                if (e.getAsString().equals(apiKey)) suspended = true;
            }
        }
        String token = UUID.randomUUID().toString();
        sessions.put(token, apiKey);
        List<Map<String, Object>> spaces = new ArrayList<>();
        if (!suspended && !buildings().isEmpty()) {
            String spaceId = data.get("spaceId").getAsString();
            Map<String, Object> space = new LinkedHashMap<>();
            space.put("spaceId", spaceId);
            space.put("spaceDesc", data.has("spaceName") ? data.get("spaceName").getAsString() : spaceId);
            spaces.add(space);
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isSuspended", suspended);
        m.put("accessToken", token);
        m.put("accessTokenExpiry", System.currentTimeMillis() + 3_600_000L);
        m.put("spaces", spaces);
        return Resp.json(m);
    }

    /** The SDK settings of the space, for a key that logged in here. */
    private Resp config(Req req) throws IOException {
        JsonObject appData = req.json();
        JsonElement apiKey = appData.get("apiKey");
        if (apiKey == null || !apiKey.isJsonPrimitive() || !sessions.containsValue(apiKey.getAsString())) {
            return Resp.error(401, "NOT_LOGGED_IN", "The API key has not logged in");
        }
        JsonObject data = data();
        JsonElement spaceId = appData.get("spaceId");
        if (spaceId == null || !spaceId.isJsonPrimitive() || !spaceId.getAsString().equals(data.get("spaceId").getAsString())) {
            return notFound("Space " + spaceId);
        }
        return Resp.json(data.has("sdkConfig") ? data.getAsJsonObject("sdkConfig") : new JsonObject());
    }

    static void register(StubServer s, Store store) {
        Positioning p = new Positioning(store);
        s.route("POST", "auth/v1/login", p::login);
        s.route("POST", "sdk-config/v1/config", p::config);
        s.route("GET", "v5/space/([^/]+)/buildings", p::search);
        s.route("GET", "v[57]/buildings/([^/]+)", req -> p.withBuilding(req.group(1), b -> Resp.json(p.full(b))));
        s.route("GET", "v1/buildings/([^/]+)/client", req ->
            p.withBuilding(req.group(1), b -> Resp.json(Map.of("clientBuildingId", b.get("storeId").getAsString()))));
        s.route("GET", "v3/buildings/([^/]+)/transitions", req -> p.withBuilding(req.group(1), p::transitions));
        s.route("GET", "v4/buildings/([^/]+)/regions", req -> p.withBuilding(req.group(1), p::regions));
        s.route("GET", "v4/buildings/([^/]+)/floors/coordinates-conversion", req -> p.withBuilding(req.group(1), p::conversions));
        s.route("GET", "(?:v2/maps/([^/]+)|v3/buildings/[^/]+/floors/[^/]+/maps/([^/]+))", req -> {
            String mapId = req.group(1) != null ? req.group(1) : req.group(2);
            Map<String, Object> map = p.map(mapId, "http://" + req.header("Host"));
            return map == null ? notFound("Map " + mapId) : Resp.json(map);
        });
        // Map grids are built by the positioning engine, which is not rebuilt: no grid to download.
        s.route("GET", "api/v2/maps/([^/]+)/map-grid", req -> {
            Map<String, Object> map = p.map(req.group(1), "");
            if (map == null) return notFound("Map " + req.group(1));
            Map<String, Object> grid = new LinkedHashMap<>();
            grid.put("url", null);
            grid.put("mapVersion", map.get("mapVersion"));
            grid.put("majorVersion", 0);
            grid.put("createdBy", "stubserver");
            return Resp.json(grid);
        });
        // Event tags: counted and dropped.
        s.route("POST", "v6/events", req -> Resp.json(Map.of("status", "OK", "received", p.eventTags.incrementAndGet())));
    }
}
