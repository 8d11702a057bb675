/*
 * Settings, content and the services that are not rebuilt, for the back-end stand-in (see
 * StubServer): the static JSON settings files the app GETs (data/static), feature flags
 * (data/featureflags.json, chosen by the request's store and platform), the screens' zones
 * (data/zones.json, filled from the catalogue) and the shop-by-aisle hierarchy, the header's halo
 * navigation (data/halonav.json, by the store's programs), in-app messages (data/inappmessages.json)
 * and the running promotions, GraphQL for the pharmacy user service, nutrition and the video SDK
 * (see Video), and plain answers for ad and marketing placements (no ad), fraud profiling, the
 * video feed (data/videos.json) and analytics sinks.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Content {

    private Content() {
    }

    static String read(File f) throws IOException {
        return new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
    }

    /** A settings file: data/static plus the request path, else data/static plus its file name. */
    static Resp staticFile(Req req, Store store) throws IOException {
        File root = new File(store.dataDir, "static");
        File f = new File(root, req.path);
        if (!f.isFile() || !f.getCanonicalPath().startsWith(root.getCanonicalPath())) {
            f = new File(root, new File(req.path).getName());
        }
        if (!f.isFile()) {
            System.err.println("stubserver: no settings file for " + req.path);
            return Resp.error(404, "NOT_FOUND", req.path);
        }
        // The image hosts (the settings' imageHost and offerImage host, the images root) and the images the files
        // name under it (the app messages' images) are this server's, so the app's image URLs reach its images route.
        return Resp.json(read(f).replace("\"/stubserver/images", "\"http://" + req.header("Host") + "/stubserver/images"));
    }

    /** An image the data holds (data/images: placeholders, one solid shape each), else none (404). */
    static Resp image(Req req, Store store) throws IOException {
        File f = new File(new File(store.dataDir, "images"), new File(req.path).getName());
        if (!f.isFile()) return Resp.error(404, "NO_IMAGE", "Images are not served");
        byte[] png = Files.readAllBytes(f.toPath());
        req.exchange.getResponseHeaders().set("Content-Type", "image/png");
        req.exchange.sendResponseHeaders(200, png.length);
        try (java.io.OutputStream out = req.exchange.getResponseBody()) {
            out.write(png);
        }
        return null;
    }

    static Resp featureFlags(Req req, Store store) throws IOException {
        JsonElement body = req.jsonElement();
        String storeId = Auth.find(body, "store");
        String platform = Auth.find(body, "platform");
        JsonArray flags = JsonParser.parseString(read(new File(store.dataDir, "featureflags.json"))).getAsJsonArray();
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : flags) {
            JsonObject f = e.getAsJsonObject();
            boolean value = f.get("value").getAsBoolean();
            if (f.has("stores") && storeId != null) {
                boolean listed = false;
                for (JsonElement s : f.getAsJsonArray("stores")) listed |= s.getAsString().equals(storeId);
                value &= listed;
            }
            if (f.has("platforms") && platform != null) {
                boolean listed = false;
                for (JsonElement s : f.getAsJsonArray("platforms")) listed |= s.getAsString().equalsIgnoreCase(platform);
                value &= listed;
            }
            out.add(Map.of("featureFlagName", f.get("name").getAsString(), "featureFlagValue", String.valueOf(value)));
        }
        return Resp.json(out);
    }

    /** Home and landing page zones: a carousel of the deals, then one per department. */
    static Resp zones(Req req, Store store) {
        Store.Customer c = Auth.customerOrGuest(req, store);
        String storeId = Catalog.storeId(req, c);
        List<Map<String, Object>> zones = new ArrayList<>();
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Store.Product p : store.products.values()) if (p.basePrice > p.price && deals.size() < 10) deals.add(Catalog.productJson(store, p, storeId, c));
        zones.add(zone("deals", "Deals for you", "productCarousel", deals));
        for (Store.Department d : store.departments) {
            List<Map<String, Object>> products = new ArrayList<>();
            for (Store.Product p : Catalog.find(store, null, d.id, List.of())) products.add(Catalog.productJson(store, p, storeId, c));
            zones.add(zone(d.id, d.name, "productCarousel", products));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("zones", zones);
        out.put("components", zones);
        out.put("pageName", req.q("pageName", "home"));
        return Resp.json(out);
    }

    /** The screens' zones of data/zones.json: configuration key (AEMZonesConfigurations) to zone name to zone. */
    static JsonObject zonesData(Store store) throws IOException {
        return JsonParser.parseString(read(new File(store.dataDir, "zones.json"))).getAsJsonObject();
    }

    /** The configuration key of a screen that the zone requests name (made-to-order is mto, wine-shop wineshop). */
    static String screenKey(String screenName) {
        return screenName == null ? "" : screenName.equals("made-to-order") ? "mto" : screenName.replace("-shop", "shop");
    }

    /** The zones each screen shows (getActiveZones): those that data/zones.json gives the screen. */
    static Resp activeZones(Store store) throws IOException {
        Map<String, Object> configurations = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> screen : zonesData(store).entrySet()) {
            Map<String, Object> config = new LinkedHashMap<>();
            config.put("aemContent", "true");
            for (String zone : screen.getValue().getAsJsonObject().keySet()) config.put(zone, "true");
            configurations.put(screen.getKey(), config);
        }
        return Resp.json(Map.of("ack", true, "configurations", configurations));
    }

    /**
     * A screen's zone (POST getZone) as data/zones.json gives it: the video feed (data/videos.json), the
     * departments or aisles as shop-by-category tiles, or a carousel of the products of some aisles.
     */
    static Resp aemZone(Req req, Store store, StubServer server) throws IOException {
        JsonObject body = req.json();
        // A landing page the data gives zones of its own (keyed by its link's query, as "flash/deals"), else the screen's
        JsonObject zones = zonesData(store);
        String page = String.valueOf(Carts.str(body, "fragment"));
        JsonObject screen = zones.getAsJsonObject(zones.has(page) ? page : screenKey(Carts.str(body, "screenName")));
        JsonElement zone = screen == null ? null : screen.get(String.valueOf(Carts.str(body, "zone")));
        List<Map<String, Object>> items = new ArrayList<>();
        if (zone != null) {
            JsonObject z = zone.getAsJsonObject();
            String type = Carts.str(z, "type");
            Store.Customer c = Auth.customerOrGuest(req, store);
            String storeId = Carts.str(body, "storeId");
            if (storeId == null || storeId.isEmpty()) storeId = c.storeId;
            Map<String, Object> item = new LinkedHashMap<>();
            item.put("itemName", Carts.str(body, "zone"));
            item.put("type", type);
            if ("web-stories".equals(type)) {
                item.put("title", Carts.str(z, "title"));
                item.put("playListId", "videos");
                item.put("layout", "carousel");
                item.put("videoCount", String.valueOf(server.video.videos().size()));
            } else if ("shopbycategory".equals(type)) {
                item.put("designType", "carouselImageTile");
                item.put("carouselTitle", Carts.str(z, "title"));
                List<Map<String, Object>> tiles = new ArrayList<>();
                for (Store.Department d : store.departments) {
                    if (!z.has("aisles")) tiles.add(tile(d.id, d.name));
                    else for (Store.Aisle a : d.aisles) if (z.getAsJsonArray("aisles").toString().contains("\"" + a.id + "\"")) tiles.add(tile(a.id, a.name));
                }
                item.put("carouselItems", tiles);
            } else if ("marketplace-seller".equals(type)) {
                // The marketplace landing's sellers: its header, then the sellers of the zone.
                item.put("type", "marketplace-seller-listing");
                item.put("title", Carts.str(z, "title"));
                item.put("heroImgUrl", Catalog.IMAGE_BASE + "marketplace.jpg");
                Map<String, Object> sellers = new LinkedHashMap<>();
                sellers.put("itemName", Carts.str(body, "zone"));
                sellers.put("type", type);
                List<Map<String, Object>> list = new ArrayList<>();
                for (JsonElement e : z.getAsJsonArray("sellers")) {
                    JsonObject seller = e.getAsJsonObject();
                    Map<String, Object> m = new LinkedHashMap<>();
                    for (String k : seller.keySet()) m.put(k, seller.get(k).getAsString());
                    m.put("sellerThumbnailImg", Catalog.IMAGE_BASE + "seller-" + Carts.str(seller, "sellerId") + ".jpg");
                    list.add(m);
                }
                sellers.put("mkpsellerList", list);
                items.add(sellers);
            } else if ("productCarousel".equals(type)) {
                List<Map<String, Object>> products = new ArrayList<>();
                // A zone without aisles (the L2 category screen's) shows the products of the requested aisle.
                JsonArray aisles = z.has("aisles") ? z.getAsJsonArray("aisles") : new JsonArray();
                if (!z.has("aisles")) aisles.add(String.valueOf(Carts.str(body, "aisleId")));
                for (JsonElement a : aisles) {
                    for (Store.Product p : Catalog.find(store, null, a.getAsString(), List.of())) products.add(Catalog.productJson(store, p, storeId, c));
                }
                item.put("type", "master-product-carousel");
                item.put("designType", "simpleCarouselWithTransTextPlate");
                item.put("carouselTitle", Carts.str(z, "title"));
                item.put("carouselTypeMobile", "curated");
                item.put("fontColor", "#000000");
                item.put("backgroundColor", "#FFFFFF");
                // A carousel's view all link, where the data gives one (a landing page, the personalized grid).
                JsonObject cta = z.getAsJsonObject("cta");
                item.put("ctaLinkType", cta == null ? "none" : Carts.str(cta, "type"));
                if (cta != null) {
                    item.put("ctaText", Carts.str(cta, "text"));
                    item.put("ctaLink", "{\"q\":\"" + Carts.str(cta, "query") + "\"}");
                    item.put("ctaLandingPgTitle", Carts.str(z, "title"));
                }
                item.put("productInfo", products);
            }
            items.add(item);
            // A zone with the page's utility bar (a flash page's "flash-services" header) answers it first
            if (z.has("utilityBar")) items.add(0, Map.of("itemName", Carts.str(body, "zone"), "type", "utility-bar", "utility", Carts.str(z, "utilityBar")));
        }
        return Resp.json(Map.of("items", items));
    }

    /** A shop-by-category tile of a department or aisle, opening its products. */
    static Map<String, Object> tile(String categoryId, String name) {
        Map<String, Object> t = new LinkedHashMap<>();
        t.put("tileName", name);
        t.put("tileImage", Catalog.IMAGE_BASE + categoryId + ".jpg");
        t.put("imageAltText", name);
        t.put("ctaLinkType", "aisles");
        t.put("ctaLink", "{\"category-id\":\"" + categoryId + "\"}");
        t.put("ctaLandingPgTitle", name);
        return t;
    }

    /**
     * The header's halo navigation (HaloNavAEMZoneResponse) at the request's store, from data/halonav.json: its
     * links and explore options, the marketplace and wine shop ones only where the store has those programs.
     */
    static Resp haloNav(Req req, Store store) throws IOException {
        String storeId = Carts.str(req.json(), "storeId");
        Store.Shop shop = store.shop(storeId == null ? Auth.customerOrGuest(req, store).storeId : storeId);
        boolean mkp = shop != null && shop.marketplace, wine = shop != null && shop.wineShop;
        JsonObject halo = JsonParser.parseString(read(new File(store.dataDir, "halonav.json"))).getAsJsonObject();
        Map<String, Object> item = new LinkedHashMap<>();
        item.put("itemName", "halo_nav");
        item.put("type", "halo_nav");
        for (String list : new String[] {"navOptions", "exploreOptions"}) {
            JsonArray out = new JsonArray();
            for (JsonElement e : halo.getAsJsonArray(list)) {
                String program = Carts.str(e.getAsJsonObject(), "programType");
                if (("marketplace".equals(program) && !mkp) || ("wineshop".equals(program) && !wine)) continue;
                out.add(e);
            }
            item.put(list, StubServer.GSON.fromJson(out, List.class));
        }
        Map<String, Object> outer = new LinkedHashMap<>();
        outer.put("items", List.of(item));
        outer.put("mkpEnabled", mkp);
        outer.put("wineshopEnabled", wine);
        return Resp.json(outer);
    }

    /**
     * The in-app messages (sticky banners) of data/inappmessages.json for the request's store: those without a
     * store list, or listing the store.
     */
    static Resp inAppMessages(Req req, Store store) throws IOException {
        String storeId = req.header("storeId");
        if (storeId == null) storeId = Carts.str(req.json(), "storeId");
        JsonArray items = new JsonArray();
        for (JsonElement e : JsonParser.parseString(read(new File(store.dataDir, "inappmessages.json"))).getAsJsonArray()) {
            JsonObject m = e.getAsJsonObject();
            if (m.has("storeIds") && !m.getAsJsonArray("storeIds").toString().contains("\"" + storeId + "\"")) continue;
            items.add(m);
        }
        JsonObject out = new JsonObject();
        out.add("items", items);
        return Resp.json(out.toString());
    }

    /**
     * The promotions of data/static/promos.json running now (date=current), for the user types the request asks
     * (userTypes: all, g guest, rn registered without orders, re with orders): an array as the promotions reader takes.
     */
    static Resp promos(Req req, Store store) throws IOException {
        List<String> types = List.of(req.q("userTypes", "all").split(","));
        java.time.format.DateTimeFormatter f = java.time.format.DateTimeFormatter.ofPattern("MMM d, yyyy HH:mm:ss a", Locale.US);
        java.time.LocalDateTime now = java.time.LocalDateTime.now(java.time.ZoneId.of("America/Los_Angeles"));
        JsonArray out = new JsonArray();
        for (JsonElement e : JsonParser.parseString(read(new File(store.dataDir, "static/promos.json"))).getAsJsonArray()) {
            JsonObject p = e.getAsJsonObject();
            boolean forUser = false;
            for (JsonElement t : p.getAsJsonArray("userTypes")) forUser |= types.contains(t.getAsString());
            boolean running = !"current".equals(req.q("date"))
                || (!now.isBefore(java.time.LocalDateTime.parse(p.get("startDate").getAsString(), f))
                    && !now.isAfter(java.time.LocalDateTime.parse(p.get("endDate").getAsString(), f)));
            if (forUser && running) out.add(p);
        }
        return Resp.json(out.toString());
    }

    /** Shop by aisle: the store's departments with their aisles (the catalogue has no shelves). */
    static List<Map<String, Object>> hierarchy(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Department d : store.departments) {
            List<Map<String, Object>> aisles = new ArrayList<>();
            for (Store.Aisle a : d.aisles) aisles.add(Map.of("aisleId", a.id, "aisleName", a.name));
            out.add(Map.of("departmentId", d.id, "departmentName", d.name, "aisles", aisles));
        }
        return out;
    }

    static Map<String, Object> zone(String id, String title, String type, List<Map<String, Object>> products) {
        Map<String, Object> z = new LinkedHashMap<>();
        z.put("id", id);
        z.put("zoneId", id);
        z.put("title", title);
        z.put("componentType", type);
        z.put("type", type);
        z.put("products", products);
        return z;
    }

    static Resp graphql(Req req, Store store, StubServer server) throws IOException {
        JsonObject body = req.json();
        String op = body.has("operationName") && !body.get("operationName").isJsonNull() ? body.get("operationName").getAsString() : "";
        String query = body.has("query") ? body.get("query").getAsString() : "";
        JsonObject vars = body.has("variables") && body.get("variables").isJsonObject() ? body.getAsJsonObject("variables") : new JsonObject();
        if (op.isEmpty()) op = query.replaceFirst("^\\s*(query|mutation)\\s+(\\w+).*$", "$2");
        // The video SDK's operations carry their arguments in the query text or the variables.
        Resp video = server.video.graphql(query, vars);
        if (video != null) return video;
        Store.Customer c = Auth.signedIn(req, store);
        Map<String, Object> data = new LinkedHashMap<>();
        switch (op) {
            case "GetNutritionData":
                data.put("nutritionInsightsSummary", nutrition(store, vars));
                return Resp.json(Map.of("data", data));
            case "getUserStatus": {
                // The user service reads the grocery token from the request's tokenRequest, not a header.
                if (c == null) c = byToken(store, vars, "tokenRequest");
                if (c == null) {
                    data.put("userStatus", Map.of("groceryAuthenticated", false, "idProofed", false,
                        "pharmacyAuthenticated", false, "pharmacyRegistered", false));
                    return Resp.json(Map.of("data", data));
                }
                boolean registered = c.preferences.containsKey("PHARMACY/registered");
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("firstName", c.firstName);
                info.put("lastName", c.lastName);
                info.put("dob", c.birthday);
                info.put("email", c.email);
                info.put("phoneNo", c.phone);
                info.put("status", !registered && c.preferences.containsKey("PHARMACY/staged") ? "STAGE" : "ACTIVE");
                Map<String, Object> status = new LinkedHashMap<>();
                status.put("groceryAuthenticated", true);
                status.put("idProofed", c.birthday != null);
                status.put("pharmacyAuthenticated", registered);
                status.put("pharmacyRegistered", registered);
                status.put("nickName", c.firstName);
                status.put("userStatusInfo", info);
                data.put("userStatus", status);
                return Resp.json(Map.of("data", data));
            }
            case "GetUserProfileDetail": {
                if (c == null) return gqlError("UNAUTHENTICATED");
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("firstName", c.firstName);
                p.put("lastName", c.lastName);
                p.put("nickName", c.firstName);
                p.put("gender", null);
                p.put("dob", c.birthday);
                p.put("phone", c.phone);
                p.put("email", c.email);
                p.put("profileLock", false);
                p.put("contactId", c.customerId);
                p.put("clinicalPrograms", List.of());
                data.put("getUserProfileDetail", p);
                return Resp.json(Map.of("data", data));
            }
            case "getProfileDetailsDataNoSessionExtension": {
                // The state and zip code of the customer's selected address.
                if (c == null) return gqlError("UNAUTHENTICATED");
                Store.Address a = c.addresses.stream().filter(x -> x.selected).findFirst().orElse(null);
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("__typename", "UserAddressDetail");
                p.put("state", a == null ? null : a.state);
                p.put("zipcode", a == null ? c.zip : a.zip);
                data.put("getUserAddressDetail", p);
                return Resp.json(Map.of("data", data));
            }
            case "GetPreferredPharmacy": {
                // One pharmacy: the customer's store, when it has one.
                if (c == null) return gqlError("UNAUTHENTICATED");
                Store.Shop s = store.shop(c.storeId);
                Map<String, Object> result = new LinkedHashMap<>();
                result.put("resultCount", s != null && s.pharmacy ? 1 : 0);
                result.put("pharmacies", s != null && s.pharmacy ? Map.of("storeName", s.name, "locationId", s.storeId, "address",
                    Map.of("line1", s.address, "line2", "", "city", s.city, "state", s.state, "zipcode", s.zip, "country", "US")) : null);
                data.put("getPreferredPharmacy", result);
                return Resp.json(Map.of("data", data));
            }
            case "CreateStagedUser": {
                if (c == null) c = byToken(store, vars, "token");
                Map<String, Object> user = new LinkedHashMap<>();
                if (c == null) {
                    user.put("error", Map.of("code", "401", "message", "INVALID_GROCERY_TOKEN"));
                } else {
                    c.preferences.put("PHARMACY/staged", "true");
                    JsonObject in = vars.has("createUser") && vars.get("createUser").isJsonObject() ? vars.getAsJsonObject("createUser") : new JsonObject();
                    user.put("uuid", c.customerId);
                    user.put("firstName", c.firstName);
                    user.put("lastName", c.lastName);
                    user.put("nickName", c.firstName);
                    user.put("phone", c.phone);
                    user.put("email", c.email);
                    user.put("dob", c.birthday != null ? c.birthday : Carts.str(in, "dob"));
                    user.put("error", null);
                }
                data.put("createStagedUser", user);
                return Resp.json(Map.of("data", data));
            }
            default:
                return gqlError("Unknown operation " + op);
        }
    }

    /** The customer whose grocery token the variable (a TokenRequest) carries. */
    static Store.Customer byToken(Store store, JsonObject vars, String name) {
        String token = vars.has(name) && vars.get(name).isJsonObject() ? Carts.str(vars.getAsJsonObject(name), "token") : null;
        String id = token == null ? null : store.tokens.get(token);
        return id == null ? null : store.customers.get(id);
    }

    static Resp gqlError(String message) {
        return Resp.json(Map.of("data", new LinkedHashMap<>(), "errors", List.of(Map.of("message", message))));
    }

    /**
     * Food group servings of the products sent (productid, orderQuantity), from their departments; the basket's
     * primary servings are those of the group it has most of.
     */
    static Map<String, Object> nutrition(Store store, JsonObject vars) {
        Map<String, Double> servings = new LinkedHashMap<>();
        List<Map<String, Object>> products = new ArrayList<>();
        JsonArray sent = vars.has("products") && vars.get("products").isJsonArray() ? vars.getAsJsonArray("products") : new JsonArray();
        for (JsonElement e : sent) {
            JsonObject o = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            Store.Product p = store.product(Carts.str(o, "productid", "upc", "itemId", "bpn"));
            if (p == null) continue;
            int qty = (int) Math.max(1, Carts.num(o, "orderQuantity", "itemQuantity", "quantity"));
            Store.Department d = store.departmentOf(p.aisleId);
            String group = foodGroup(d == null ? "" : d.name);
            servings.merge(group, (double) qty, Double::sum);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("upc", p.upc);
            m.put("itemId", p.id);
            m.put("description", p.name);
            m.put("imageUrl", Catalog.IMAGE_BASE + p.id + ".jpg");
            m.put("itemQuantity", qty);
            m.put("unitOfMeasure", p.unitOfMeasure);
            m.put("upcWeight", 1.0);
            m.put("fhiScore", group.equals("Other") ? 3 : 8);
            m.put("bhsWeight", 1.0);
            m.put("primaryFoodGroup", group);
            products.add(m);
        }
        Map<String, Object> basket = new LinkedHashMap<>();
        servings.entrySet().stream().max(Map.Entry.comparingByValue()).ifPresent(primary -> basket.put("primaryBasketServings",
            Map.of("primaryFoodGroup", primary.getKey(), "primaryFoodGroupServingSizes", primary.getValue())));
        basket.put("products", products);
        return Map.of("basketsSummary", basket);
    }

    static String foodGroup(String dept) {
        String d = dept.toLowerCase(Locale.ROOT);
        if (d.contains("fruit")) return "Fruits & Vegetables";
        if (d.contains("dairy")) return "Dairy";
        if (d.contains("meat")) return "Protein";
        if (d.contains("bread") || d.contains("pasta") || d.contains("pantry")) return "Grains";
        return "Other";
    }

    /** The order of that number (the chat's service sends its own session, not the customer's), with its shopper
     * chat made once its picking has started; null for no such order. */
    static Store.Order chatOrder(Store store, String orderNumber) {
        for (Store.Customer c : store.customers.values()) {
            Store.Order o = orderNumber == null ? null : Orders.find(c, orderNumber);
            if (o == null) continue;
            store.status(o);
            if (o.chatSid == null && !o.cancelled && o.statusIndex >= 1) o.chatSid = store.newToken("CH");
            return o;
        }
        return null;
    }

    /** A chat access token in the JWT form the chat SDK reads (unsigned): the identity it grants. */
    static String chatToken(Store store, String identity) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(StubServer.GSON.toJson(Map.of("grants", Map.of("identity", identity))).getBytes(StandardCharsets.UTF_8))
            + "." + store.newToken("chat");
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "featureflags(?:/[a-z/]*)?", req -> featureFlags(req, store));
        // GraphQL: the video SDK's and pharmacy's endpoint and the nutrition service's (rxni/nigqlservice).
        s.route("*", "(?:graphql|rxni/nigqlservice)", req -> graphql(req, store, s));
        s.route("GET", "getActiveZones", req -> activeZones(store));
        s.route("POST", "(?:aemzone|contentservice|contentServiceAisles|contentServiceLandingPage|mkpsellercontentservice)/getZone", req -> aemZone(req, store, s));
        s.route("GET", "contentservice|contentServiceAisles|contentServiceLandingPage|contentserviceshopdeals|aemzone(?:/l2)?", req -> zones(req, store));
        s.route("GET", "p13n/store-hierarchy", req -> Resp.json(Map.of("departments", hierarchy(store))));
        s.route("POST", "halonavcontentservice/getZone", req -> haloNav(req, store));
        s.route("POST", "inappmsg/getMessages", req -> inAppMessages(req, store));
        s.route("GET", "promos\\.json", req -> promos(req, store));
        // Ad and marketing placements: no ad is served.
        s.route("*", "(?:criteo|sponsored|ads|adserver|placements|rokt)(?:/.*)?", req ->
            Resp.json(Map.of("placements", List.of(), "products", List.of(), "ads", List.of(), "messages", List.of())));
        // The placement SDK: its init settings (defaults, no flags or fonts), an experience with no
        // placement for the page, and its events, diagnostics and timings counted and dropped.
        s.route("GET", "v1/init", req -> Resp.json(Map.of("clientTimeoutMilliseconds", 5000, "defaultLaunchDelayMilliseconds", 5000,
            "clientSessionTimeoutMilliseconds", 1800000, "featureFlags", Map.of(), "fonts", List.of())));
        s.route("POST", "v1/experiences", req -> {
            String session = req.header("rokt-session-id");
            if (session == null || session.isEmpty()) session = store.newToken("ps");
            String token = store.newToken("pt");
            Map<String, Object> context = new LinkedHashMap<>();
            context.put("roktTagId", String.valueOf(req.header("rokt-tag-id")));
            context.put("pageInstanceGuid", store.newToken("pg"));
            context.put("token", token);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("sessionId", session);
            out.put("token", token);
            out.put("placementContext", context);
            out.put("placements", List.of());
            out.put("plugins", List.of());
            return Resp.json(out);
        });
        s.route("POST", "v1/(?:events|diagnostics|timings/request)", req -> {
            analyticsEvents++;
            return Resp.json(Map.of("status", "OK", "received", analyticsEvents));
        });
        // Fraud profiling: every device is accepted with no risk.
        s.route("*", "(?:fraud|fp|profiling|deviceprofile)(?:/.*)?", req ->
            Resp.json(Map.of("status", "ACCEPT", "riskScore", 0, "sessionId", store.newToken("fp"))));
        // Video feed: a few items from data/videos.json, paged.
        s.route("GET", "(?:feed|videos|playlist|shoppable)(?:/.*)?", req -> {
            JsonArray items = JsonParser.parseString(read(new File(store.dataDir, "videos.json"))).getAsJsonArray();
            int page = req.qInt("page", 1), size = req.qInt("size", req.qInt("limit", 10));
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * size; i < items.size() && out.size() < size; i++) out.add(items.get(i));
            JsonObject o = new JsonObject();
            o.add("items", out);
            o.addProperty("total", items.size());
            return Resp.json(o.toString());
        });
        // Server-side analytics tags: each event is counted and dropped; the answer gives its offset.
        s.route("POST", "ocat/(?:(?:search|impression|coupon)/)?serversidetag/event/?", req -> {
            analyticsEvents++;
            return Resp.json(Map.of("offsets", List.of(Map.of("partition", 0, "offset", analyticsEvents))));
        });
        // Order chat (the chat service's back end; the chat SDK, stubs/com/twilio, keeps the conversations it is
        // in): a conversation token granting the id asked for, each order's conversation (its unique name the order
        // number, made when its picking starts), which the SDK fetches and posts the messages sent in it to, their
        // history, and feedback counted and kept on the order as given (its details' isFeedbackSubmitted).
        s.route("GET", "v1/getConversationToken", req -> new Resp(200, "text/plain;charset=UTF-8", chatToken(store, req.q("id", ""))));
        s.route("GET", "stubserver/conversations/([^/]+)", req -> {
            Store.Order o = chatOrder(store, req.group(1));
            if (o == null || o.chatSid == null) return Resp.error(404, "NOT_FOUND", "no such conversation");
            synchronized (o.chatMessages) {
                return Resp.json(Map.of("sid", o.chatSid, "messages", o.chatMessages));
            }
        });
        s.route("POST", "stubserver/conversations/([^/]+)/messages", req -> {
            Store.Order o = chatOrder(store, req.group(1));
            if (o == null || o.chatSid == null) return Resp.error(404, "NOT_FOUND", "no such conversation");
            JsonObject m = req.json();
            Map<String, Object> message = new LinkedHashMap<>();
            message.put("sid", Carts.str(m, "sid"));
            message.put("author", Carts.str(m, "author"));
            message.put("body", Carts.str(m, "body"));
            message.put("attributes", m.get("attributes"));
            synchronized (o.chatMessages) {
                o.chatMessages.add(message);
                return Resp.json(Map.of("index", o.chatMessages.size() - 1));
            }
        });
        s.route("GET", "v1/fetchConversationHistory", req -> {
            Store.Order o = chatOrder(store, req.q("orderNumber"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("conversationSid", o == null ? null : o.chatSid);
            out.put("orderNumber", req.q("orderNumber"));
            List<Object> messages = new ArrayList<>();
            if (o != null) synchronized (o.chatMessages) { messages.addAll(o.chatMessages); }
            out.put("messages", messages);
            return Resp.json(out);
        });
        s.route("POST", "orderspage/orderdetail/feedback", req -> {
            analyticsEvents++;
            // the chat's service sends its own session, not the customer's: the order number finds the order
            String orderNumber = Carts.str(req.json(), "orderNumber");
            for (Store.Customer c : store.customers.values()) {
                Store.Order o = Orders.find(c, orderNumber);
                if (o != null) o.chatFeedback = true;
            }
            return Resp.json(Map.of("status", "OK", "received", analyticsEvents));
        });
        // The help screens' feedback form: the feedback is kept as sent; accepted with no body (202), as the app's
        // feedback repository reads it.
        s.route("POST", "feedback/mobile", req -> {
            synchronized (store.feedback) { store.feedback.add(req.json()); }
            return new Resp(202, "application/json", "");
        });
        // Analytics sinks: events are counted and dropped.
        s.route("*", "(?:pixel|beacon|analytics|collect|events|track|log|metrics)(?:/.*)?", req -> {
            analyticsEvents++;
            return Resp.json(Map.of("status", "OK", "received", analyticsEvents));
        });
        s.route("GET", "stubserver/images/(.+)", req -> image(req, store));
        // Settings files.
        s.route("GET", "[^/]+\\.json", req -> staticFile(req, store));
    }

    static volatile int analyticsEvents;
}
