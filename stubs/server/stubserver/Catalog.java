/*
 * Catalogue, search, aisles, stores and offers of the back-end stand-in (see StubServer), all
 * computed from data/catalog.json: searched, filtered, sorted and paged as the requests ask;
 * offers clip per customer and show as clipped.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalTime;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Catalog {

    private Catalog() {
    }

    static final String IMAGE_BASE = "/stubserver/images/";

    /** A product as the product models of the app read it (ProductInfo, BaseProduct, CartItem). */
    static Map<String, Object> productJson(Store store, Store.Product p, String storeId, Store.Customer c) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Aisle aisle = store.aisle(p.aisleId);
        Store.Department dept = store.departmentOf(p.aisleId);
        m.put("id", p.id);
        m.put("pid", p.id);
        m.put("upc", p.upc);
        m.put("name", p.name);
        m.put("brand", p.brand);
        m.put("price", p.price);
        m.put("basePrice", p.basePrice);
        m.put("pricePer", p.pricePer);
        m.put("basePricePer", p.pricePer);
        if (p.sellerId != null) { m.put("sellerId", p.sellerId); m.put("sellerName", p.sellerName); }
        m.put("unitOfMeasure", p.unitOfMeasure);
        m.put("unitQuantity", p.unit);
        m.put("displayType", String.valueOf(p.displayType)); // as text, as the product models parse it
        m.put("sellByWeight", p.displayType == 3 ? "W" : "I");
        m.put("averageWeight", p.displayType == 3 ? List.of("1.0") : null);
        m.put("maxWeight", p.displayType == 3 ? "10" : null);
        m.put("minWeight", p.displayType == 3 ? "0.25" : null);
        m.put("incrementWeight", p.displayType == 3 ? "0.25" : null);
        m.put("aisleId", p.aisleId);
        m.put("aisleName", aisle == null ? null : aisle.name);
        m.put("departmentName", dept == null ? null : dept.name);
        m.put("shelfName", aisle == null ? null : aisle.name);
        if (p.location != null) m.putAll(p.location); // its aisle and place on the store map
        m.put("storeId", storeId);
        // In stock unless the store is out of it; an auto-replenish product can go on schedule and save.
        boolean inStock = store.available(p.id, storeId);
        m.put("status", inStock ? "AVAILABLE" : "OUT_OF_STOCK");
        m.put("inventoryAvailable", inStock ? "1" : "0");
        m.put("isArProduct", p.autoReplenish);
        m.put("arProduct", p.autoReplenish);
        m.put("inStoreShoppingElig", true);
        // A product of the store's made-to-order department is made to order at that service counter.
        Store.Shop shop = store.shop(storeId);
        if (shop != null && dept != null && dept.id.equals(shop.madeToOrderDepartment)) {
            m.put("isMtoProduct", true);
            m.put("serviceDeptNum", dept.id);
            m.put("preparationTime", String.valueOf(p.preparationTime)); // minutes, as text, as the product cards read it
        }
        m.put("snapEligible", p.snapEligible);
        if (p.prop65WarningText != null) {
            // Its Prop 65 warning: the icon, type and text, and the warning that the product page's warnings row lists.
            m.put("prop65WarningIconRequired", true);
            m.put("prop65WarningTypeCD", p.prop65WarningTypeCD);
            m.put("prop65WarningText", p.prop65WarningText);
            m.put("prop65", Map.of("prop65WarningIconRequired", true, "prop65WarningTypeCD", p.prop65WarningTypeCD, "prop65WarningText", p.prop65WarningText));
            m.put("warnings", List.of(Map.of("warningSourceNm", "PROP65", "warnMsgTxt", p.prop65WarningText)));
        }
        m.put("maxPurchaseQty", 24);
        m.put("imageUrl", IMAGE_BASE + p.id + ".jpg");
        m.put("thumnailUrl", IMAGE_BASE + p.id + ".jpg");
        m.put("description", p.description);
        m.put("salesRank", p.reviews);
        m.put("productReview", Map.of("avgRating", p.rating, "reviewCount", p.reviews));
        m.put("avgRating", p.rating);
        m.put("reviewCount", p.reviews);
        if (p.basePrice > p.price) {
            m.put("promoType", "P");
            m.put("promoText", String.format(Locale.US, "Club Price $%.2f", p.price));
            m.put("promoDescription", String.format(Locale.US, "Save $%.2f with card", p.basePrice - p.price));
            m.put("promoEndDate", "2030-12-31T23:59:59");
        }
        List<Map<String, Object>> offers = new ArrayList<>();
        for (Store.Offer o : store.offersFor(p.id)) offers.add(offerJson(o, c));
        m.put("offers", offers);
        m.put("channelEligibility", Map.of("delivery", true, "pickUp", true, "inStore", true));
        m.put("channelInventory", Map.of("delivery", inStock ? "1" : "0", "pickup", inStock ? "1" : "0", "instore", inStock ? "1" : "0",
            "shipping", inStock ? "1" : "0"));
        return m;
    }

    /** An offer as the deals gallery gives it (CompanionOffer): its dates in epoch milliseconds, its category and events. */
    static Map<String, Object> galleryOfferJson(Store.Offer o, Store.Customer c) {
        // The gallery's dates are epoch milliseconds: the deals cache compares them as numbers.
        Map<String, Object> m = offerJson(o, c);
        m.put("startDate", epochMillis("2024-01-01"));
        m.put("endDate", epochMillis(o.endDate));
        // The store's offers are in its weekly flyer (Flyers), so each is a weekly ad coupon; a member's
        // welcome or bonus path offer is not. Each offer is in its category, as the deals by category read it.
        m.put("hierarchies", Map.of("categories", List.of(o.category),
            "events", o.programType == null ? List.of("Weekly Ad Coupons") : List.of()));
        return m;
    }

    /** An offer as the offer models read it (J4UOfferModel, OfferObject). */
    static Map<String, Object> offerJson(Store.Offer o, Store.Customer c) {
        boolean clipped = c != null && c.clipped.contains(o.offerId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("offerId", o.offerId);
        m.put("id", o.offerId);
        m.put("name", o.name);
        m.put("offerPrice", o.name);
        m.put("brand", o.brand);
        m.put("description", o.description);
        m.put("ecomDescription", o.description);
        m.put("forUDescription", o.name);
        m.put("offerPgm", o.offerType);
        m.put("offerProgramType", o.offerType);
        m.put("priceType", "AMOUNT_OFF");
        m.put("price", o.discount);
        m.put("minPurchaseQty", o.minQty);
        m.put("category", o.category);
        m.put("startDate", "2024-01-01");
        m.put("endDate", o.endDate);
        m.put("offerTs", "1");
        m.put("usageType", "U");
        m.put("status", clipped ? "C" : "U");
        m.put("clipStatus", clipped ? "C" : "U");
        m.put("isClipped", clipped);
        m.put("isClippable", true);
        m.put("isDisplayable", true);
        m.put("upcs", upcs(o));
        m.put("productIds", o.productIds);
        m.put("imageId", o.offerId);
        if (o.programType != null) {
            // A welcome offer (the kind the app settings name) or a bonus path: its program as the offer models read it.
            m.put("offerProgramType", o.programType);
            m.put("offerProtoType", o.programType);
            m.put("programSubType", o.programSubtype);
        }
        if (o.qualificationBehavior != null) {
            // A behavioral bonus path, completed by the customer's first order.
            int orders = c == null ? 0 : (int) c.orders.stream().filter(x -> !x.cancelled).count();
            m.put("qualificationBehavior", o.qualificationBehavior);
            m.put("bonusPathStatus", orders >= 1 ? "Completed" : "In Progress");
            m.put("continuity", Map.of("progressValue", Math.min(orders, 1), "targetValue", 1, "units", "order"));
        }
        return m;
    }

    /** Whether the customer can have the offer: a new member's welcome offer goes only to customers without orders. */
    static boolean offeredTo(Store.Offer o, Store.Customer c) {
        return !"WELCOME".equals(o.programType) || c == null || c.orders.isEmpty();
    }

    static String epochMillis(String date) {
        return String.valueOf(java.time.LocalDate.parse(date).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli());
    }

    /** The UPCs of the offer's products, which the app links its offers to products by. */
    static List<String> upcs(Store.Offer o) {
        return o.upcs;
    }

    static String storeId(Req req, Store.Customer c) {
        String s = req.q("storeId");
        if (s == null) s = req.q("storeid");
        if (s == null) s = req.header("storeId");
        return s != null && !s.isEmpty() ? s : c != null && c.storeId != null ? c.storeId : "1001";
    }

    /** Products matching a query text, aisle or department and filters. */
    static List<Store.Product> find(Store store, String q, String category, List<String> filters) {
        List<Store.Product> out = new ArrayList<>();
        String[] words = q == null || q.isBlank() || q.equals("*") ? new String[0] : q.toLowerCase(Locale.ROOT).split("\\s+");
        for (Store.Product p : store.products.values()) {
            String text = (p.name + " " + p.brand + " " + p.description + " " + nameOf(store, p)).toLowerCase(Locale.ROOT);
            boolean ok = true;
            for (String w : words) ok &= text.contains(w) || (w.endsWith("s") && text.contains(w.substring(0, w.length() - 1)));
            if (category != null && !category.isEmpty() && !p.aisleId.equals(category) && !p.aisleId.startsWith(category + "_")) ok = false;
            for (String f : filters) ok &= matches(store, p, f);
            if (ok) out.add(p);
        }
        return out;
    }

    private static String nameOf(Store store, Store.Product p) {
        Store.Aisle a = store.aisle(p.aisleId);
        Store.Department d = store.departmentOf(p.aisleId);
        return (a == null ? "" : a.name) + " " + (d == null ? "" : d.name);
    }

    /** A filter like promoType:"P", brand:"Lucerne" or price:[1 TO 5]. */
    static boolean matches(Store store, Store.Product p, String f) {
        int colon = f.indexOf(':');
        if (colon < 0) return true;
        String key = f.substring(0, colon).trim();
        String val = f.substring(colon + 1).trim();
        List<String> values = new ArrayList<>();
        for (String v : val.split("(?i)\"?\\s*OR\\s*\"?")) values.add(v.replace("\"", "").trim());
        switch (key) {
            case "promoType":
                return p.basePrice > p.price ? values.contains("P") : !store.offersFor(p.id).isEmpty() && values.contains("M");
            case "offerType": // Products with Deals: offerType:"Y", a sale price or an offer
                return (p.basePrice > p.price || !store.offersFor(p.id).isEmpty()) == values.contains("Y");
            case "brand":
                return values.stream().anyMatch(v -> v.equalsIgnoreCase(p.brand));
            case "department":
            case "departmentName": {
                Store.Department d = store.departmentOf(p.aisleId);
                return d != null && values.stream().anyMatch(v -> v.equalsIgnoreCase(d.name));
            }
            case "price":
            case "salePrice": {
                String[] range = val.replaceAll("[\\[\\]]", "").split("(?i)\\s+TO\\s+");
                double lo = range[0].equals("*") ? 0 : Double.parseDouble(range[0]);
                double hi = range.length < 2 || range[1].equals("*") ? Double.MAX_VALUE : Double.parseDouble(range[1]);
                return p.price >= lo && p.price <= hi;
            }
            default:
                return true;
        }
    }

    static void sort(List<Store.Product> list, String sort) {
        if (sort == null || sort.isBlank()) return;
        String[] parts = sort.trim().split("[\\s+]+");
        Comparator<Store.Product> cmp;
        switch (parts[0]) {
            case "price":
            case "salePrice":
                cmp = Comparator.comparingDouble(p -> p.price);
                break;
            case "name":
            case "title":
                cmp = Comparator.comparing(p -> p.name);
                break;
            case "pricePer":
            case "unitPrice":
                cmp = Comparator.comparingDouble(p -> p.pricePer);
                break;
            case "rating":
                cmp = Comparator.comparingDouble(p -> p.rating);
                break;
            default:
                cmp = Comparator.comparingInt(p -> -p.reviews);
        }
        if (parts.length > 1 && parts[1].equalsIgnoreCase("desc")) cmp = cmp.reversed();
        list.sort(cmp);
    }

    static List<Map<String, Object>> page(Store store, List<Store.Product> list, int start, int rows, String storeId, Store.Customer c) {
        List<Map<String, Object>> docs = new ArrayList<>();
        for (int i = Math.max(0, start); i < list.size() && docs.size() < rows; i++) docs.add(productJson(store, list.get(i), storeId, c));
        return docs;
    }

    /** Search answer as the search response models read it (response.numFound/docs, facets). */
    static Resp search(Req req, Store store) {
        return Resp.json(searchJson(req, store));
    }

    static Map<String, Object> searchJson(Req req, Store store) {
        Store.Customer c = Auth.customerOrGuest(req, store);
        List<String> filters = new ArrayList<>(req.all("fq"));
        String category = req.q("category-id", req.q("aisleId", req.q("categoryId")));
        String q = req.q("q", req.q("query", req.q("searchTerm")));
        if ("category".equals(req.q("search-type"))) q = null;
        List<Store.Product> found = find(store, q, category, filters);
        sort(found, req.q("sort"));
        int start = req.qInt("start", 0);
        int rows = req.qInt("rows", 30);
        String storeId = storeId(req, c);
        Map<String, Object> response = new LinkedHashMap<>();
        response.put("numFound", found.size());
        response.put("start", start);
        response.put("isExactMatch", !found.isEmpty());
        response.put("docs", page(store, found, start, rows, storeId, c));
        Map<String, Integer> brands = new LinkedHashMap<>();
        Map<String, Integer> depts = new LinkedHashMap<>();
        Map<String, Integer> deptIds = new LinkedHashMap<>();
        for (Store.Product p : found) {
            brands.merge(p.brand, 1, Integer::sum);
            Store.Department d = store.departmentOf(p.aisleId);
            if (d == null) continue;
            depts.merge(d.name, 1, Integer::sum);
            deptIds.merge(d.name + "|" + d.id, 1, Integer::sum); // "name|id", as the deals pages list them (BOGO)
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("response", response);
        out.put("facet_counts", Map.of("facet_fields", Map.of("brand", facet(brands), "departmentName", facet(depts),
            "departmentname_id", facet(deptIds))));
        out.put("did_you_mean", List.of());
        return out;
    }

    private static List<Map<String, Object>> facet(Map<String, Integer> counts) {
        List<Map<String, Object>> list = new ArrayList<>();
        counts.forEach((k, v) -> list.add(Map.of("name", k, "count", v)));
        return list;
    }

    /** Catalog product list with page and pageSize. */
    static Resp catalogProducts(Req req, Store store, List<Store.Product> found) {
        Store.Customer c = Auth.customerOrGuest(req, store);
        sort(found, req.q("sort"));
        int pageSize = req.qInt("pageSize", req.qInt("rows", 30));
        int page = req.qInt("page", 1);
        int start = req.query.containsKey("start") ? req.qInt("start", 0) : (page - 1) * pageSize;
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("pagination", Map.of("page", page, "pageSize", pageSize, "productsCount", found.size()));
        List<Map<String, Object>> products = page(store, found, start, pageSize, storeId(req, c), c);
        // The legacy list's cards read their prices from priceInfo and their id from bpnId (ProductParser.parseCatalogProduct).
        for (Map<String, Object> m : products) {
            m.put("priceInfo", priceInfo(m));
            m.put("bpnId", m.get("id"));
        }
        out.put("products", products);
        out.put("productErrors", List.of());
        return Resp.json(out);
    }

    /** A product's prices as the legacy catalog's priceInfo (PriceInfo) gives them. */
    private static Map<String, Object> priceInfo(Map<String, Object> product) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (String k : List.of("price", "basePrice", "pricePer", "basePricePer", "sellByWeight", "maxWeight", "minWeight", "incrementWeight")) {
            if (product.get(k) != null) m.put(k, String.valueOf(product.get(k)));
        }
        return m;
    }

    static List<Store.Product> byIds(Store store, Req req, String... keys) {
        List<String> ids = new ArrayList<>();
        for (String k : keys) {
            String v = req.q(k);
            if (v != null) for (String s : v.split(",")) ids.add(s.trim());
        }
        JsonElement body = req.jsonElement();
        for (String k : keys) collect(body, k, ids);
        List<Store.Product> out = new ArrayList<>();
        for (String id : ids) {
            Store.Product p = store.product(id);
            if (p != null && !out.contains(p)) out.add(p);
        }
        return out;
    }

    private static void collect(JsonElement e, String key, List<String> into) {
        if (e == null || e.isJsonNull() || e.isJsonPrimitive()) return;
        if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                if (x.isJsonPrimitive()) into.add(x.getAsString());
                else collect(x, key, into);
            }
            return;
        }
        JsonObject o = e.getAsJsonObject();
        for (Map.Entry<String, JsonElement> en : o.entrySet()) {
            if (en.getKey().equals(key)) {
                JsonElement v = en.getValue();
                if (v.isJsonPrimitive()) into.addAll(List.of(v.getAsString().split(",")));
                else if (v.isJsonArray()) for (JsonElement x : v.getAsJsonArray()) if (x.isJsonPrimitive()) into.add(x.getAsString());
            } else {
                collect(en.getValue(), key, into);
            }
        }
    }

    static Map<String, Object> aisleJson(Store store, Store.Department d) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", d.id);
        m.put("name", d.name);
        m.put("hasProducts", true);
        m.put("showHide", true);
        m.put("catalogUrlName", d.name.toLowerCase(Locale.ROOT).replaceAll("[^a-z]+", "-"));
        List<Map<String, Object>> children = new ArrayList<>();
        int order = 0;
        for (Store.Aisle a : d.aisles) {
            Map<String, Object> child = new LinkedHashMap<>();
            child.put("id", a.id);
            child.put("name", a.name);
            child.put("parentAisleId", d.id);
            child.put("hasProducts", !find(store, null, a.id, List.of()).isEmpty());
            child.put("showHide", true);
            child.put("sortOrder", order++);
            children.add(child);
        }
        m.put("children", children);
        return m;
    }

    static Map<String, Object> storeJson(Store.Shop s, double distance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("storeId", s.storeId);
        m.put("locationId", s.storeId);
        m.put("storeName", s.name);
        m.put("name", s.name);
        m.put("domainName", "www.example.com");
        // The banner the store belongs to, the app's own unless the data names another, in the banner name form the app
        // compares (Banners' banner name, the host name: lowercase, one word).
        m.put("polarisBannerName", s.banner.trim().toLowerCase(Locale.ROOT).replaceAll("\\W", ""));
        m.put("storeFeatures", storeFeatures(s));
        m.put("address", Map.of("line1", s.address, "addressLine1", s.address, "city", s.city, "state", s.state,
            "zipcode", s.zip, "postalCode", s.zip, "country", "US"));
        m.put("addressLine1", s.address);
        m.put("city", s.city);
        m.put("state", s.state);
        m.put("zipcode", s.zip);
        m.put("postalCode", s.zip);
        m.put("latitude", String.valueOf(s.latitude));
        m.put("longitude", String.valueOf(s.longitude));
        m.put("phone", s.phone);
        m.put("hours", s.hours);
        m.put("distance", Math.round(distance * 10) / 10.0);
        m.put("timezone", "America/Los_Angeles");
        m.put("ecomStore", true);
        m.put("justForU", true);
        m.put("pharmacy", s.pharmacy);
        m.put("fuel", s.fuel);
        m.put("operatingStatus", "OPEN");
        m.put("locationZipcode", s.zip);
        m.put("deliveryZipCodes", s.deliveryZips);
        m.put("storeRewards", Map.of("storeId", s.storeId, "rewardsProgramId", "GR", "gasRewardsId", s.fuel ? "FR" : ""));
        return m;
    }

    /** The store locators' answer (SLocDugStoreLocatorResponse): the stores found in stores.content, 404 with none. */
    private static Resp locatorStores(List<Map<String, Object>> content) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ack", content.isEmpty() ? "1" : "0");
        out.put("resultCount", content.size());
        out.put("stores", Map.of("content", content));
        out.put("errors", List.of());
        return content.isEmpty() ? Resp.json(404, out) : Resp.json(out);
    }

    /** A pickup store as the pickup locator lists it (Content); its banner in the app's host name form (Banner.hostName). */
    static Map<String, Object> pickupStoreJson(Store.Shop s, double distance) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("locationId", s.storeId);
        m.put("address", Map.of("addressLine1", s.address, "city", s.city, "state", s.state, "zip", s.zip, "country", "US"));
        m.put("distance", distance);
        m.put("polarisBannerName", s.banner.trim().toLowerCase(Locale.ROOT).replaceAll("\\W", ""));
        m.put("latitude", s.latitude);
        m.put("longitude", s.longitude);
        m.put("hasPharmacy", s.pharmacy);
        m.put("hasFuelStation", s.fuel);
        m.put("ecomStore", Map.of("isPickupStore", s.pickup, "storeFeatures", storeFeatures(s)));
        return m;
    }

    /** The store's e-commerce features as the store answers carry them (StoreFeatures). */
    static Map<String, Object> storeFeatures(Store.Shop s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isErumStore", true);
        m.put("isAutoReplenishmentEnabled", s.has("autoReplenishment"));
        m.put("isISMLocationServiceEnabled", s.has("ismLocationService"));
        m.put("isWineD2CEnabled", s.has("wineD2C"));
        m.put("isDeliveryPreference", s.has("deliveryPreference"));
        m.put("isMFC", false);
        return m;
    }

    /** Miles between two points. */
    static double miles(double lat1, double lon1, double lat2, double lon2) {
        double r = 3958.8, dLat = Math.toRadians(lat2 - lat1), dLon = Math.toRadians(lon2 - lon1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
            + Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 2 * r * Math.asin(Math.sqrt(a));
    }

    /** The store of a zip code: the data's store in that zip first, else the first that delivers to it; null for none. */
    static Store.Shop zipShop(Store store, String zip) {
        for (Store.Shop s : store.stores) if (s.zip.equals(zip)) return s;
        for (Store.Shop s : store.stores) if (s.deliveryZips.contains(zip)) return s;
        return null;
    }

    /** Stores by distance from a zip code (the zip of a store or one it delivers to; none for another zip, the first store for none) or a point. */
    static List<Map<String, Object>> nearby(Store store, Req req) {
        String zip = req.q("zipcode", req.q("zipCode", req.q("zip", req.q("postalCode"))));
        double lat = Double.NaN, lon = Double.NaN;
        try {
            lat = Double.parseDouble(req.q("latitude", req.q("lat")));
            lon = Double.parseDouble(req.q("longitude", req.q("lon", req.q("lng"))));
        } catch (RuntimeException ignored) {
        }
        if (Double.isNaN(lat)) {
            Store.Shop origin = zipShop(store, zip);
            if (origin == null && zip != null && !zip.isEmpty()) return new ArrayList<>(); // a zip no store serves: none near
            if (origin == null) origin = store.defaultShop();
            lat = origin.latitude;
            lon = origin.longitude;
        }
        double radius = 50;
        try {
            radius = Double.parseDouble(req.q("radius", "50"));
        } catch (RuntimeException ignored) {
        }
        final double la = lat, lo = lon;
        List<Store.Shop> sorted = new ArrayList<>(store.stores);
        sorted.sort(Comparator.comparingDouble(s -> miles(la, lo, s.latitude, s.longitude)));
        List<Map<String, Object>> out = new ArrayList<>();
        int size = req.qInt("size", 10);
        for (Store.Shop s : sorted) {
            double d = miles(la, lo, s.latitude, s.longitude);
            if (d <= radius && out.size() < size) out.add(storeJson(s, d));
        }
        return out;
    }

    static List<Map<String, Object>> deliveryStores(Store store, String zip) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Shop s : store.stores) {
            if (!s.deliveryZips.contains(zip)) continue;
            Map<String, Object> m = storeJson(s, 0);
            // The resolver's delivery stores carry the store's e-commerce details as an object, not the locator's flag.
            m.put("ecomStore", Map.of("storeId", s.storeId, "isPickupStore", true, "isDeliveryStore", true, "doesZipcodeDeliver", true));
            out.add(m);
        }
        return out;
    }

    static Map<String, Object> section(List<Map<String, Object>> stores) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("ack", stores.isEmpty() ? "1" : "0");
        m.put("count", stores.size());
        m.put("stores", stores);
        m.put("errors", stores.isEmpty() ? List.of(Map.of("code", "NO_STORES_FOUND", "message", "No stores found")) : List.of());
        return m;
    }

    static Map<String, Object> zipAnswer(Store store, String zip) {
        List<Map<String, Object>> stores = deliveryStores(store, zip);
        Map<String, Object> m = section(stores);
        Store.Shop first = null;
        for (Store.Shop s : store.stores) if (s.deliveryZips.contains(zip)) { first = s; break; }
        m.put("zipCoverage", stores.isEmpty() ? "NONE" : "FULL");
        m.put("city", first == null ? null : first.city);
        m.put("state", first == null ? null : first.state);
        m.put("zipcode", zip);
        return m;
    }

    static void register(StubServer s, Store store) {
        // Search and aisle product lists.
        // The program search: the keyword's products as its primaryProducts (ProgramSearchResponse), and the count
        // of the recipes the keyword finds (recipe.response.numFound; the recipes tab then searches them).
        s.route("GET", "pgmsearch/v1/search/products", req -> {
            int recipes = 0;
            for (JsonObject r : Recipes.all(store)) if (Recipes.matches(r, req.q("q", req.q("query", req.q("searchTerm"))))) recipes++;
            return Resp.json(Map.of("primaryProducts", searchJson(req, store), "recipe", Map.of("response", Map.of("numFound", recipes))));
        });
        s.route("GET", "search/products", req -> search(req, store));
        s.route("GET", "search/seller/products", req -> search(req, store));
        s.route("GET", "v1/aisles/products", req -> search(req, store));
        s.route("GET", "search(?:/v2)?/suggest(?:/enhanced)?(?:/[a-z]+)?", req -> {
            String q = req.q("q", req.q("query", "")).toLowerCase(Locale.ROOT);
            List<Map<String, Object>> terms = new ArrayList<>();
            List<Map<String, Object>> products = new ArrayList<>();
            for (Store.Product p : find(store, q, null, List.of())) {
                if (terms.size() < 8) terms.add(Map.of("q", p.name.toLowerCase(Locale.ROOT), "dq", p.name, "query", p.name));
                if (products.size() < 4) products.add(productJson(store, p, storeId(req, null), null));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("response", Map.of("q", q, "suggestions", terms, "suggestionGroups", List.of(Map.of("querySuggestions", terms, "searchSuggestions", products))));
            out.put("suggestions", terms);
            out.put("querySuggestions", terms);
            return Resp.json(out);
        });
        // Catalog service.
        s.route("GET", "/departments", req -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Store.Department d : store.departments) list.add(aisleJson(store, d));
            return Resp.json(Map.of("departments", list));
        });
        s.route("GET", "/products/([^/]+)", req -> {
            Store.Product p = store.product(req.group(1));
            if (p == null) return Resp.error(404, "PRODUCT_NOT_FOUND", "No product " + req.group(1));
            Store.Customer c = Auth.customerOrGuest(req, store);
            Map<String, Object> json = productJson(store, p, storeId(req, c), c);
            Map<String, Object> out = new LinkedHashMap<>(json);
            out.put("products", List.of(json));
            out.put("productDetails", json);
            // The catalogue's product details (ProductDetailsResponse, the list swap reads its department): valid with its bpnId and priceInfo.
            Map<String, Object> detail = new LinkedHashMap<>(json);
            detail.put("bpnId", p.id);
            detail.put("priceInfo", priceInfo(json));
            out.put("productDetail", detail);
            out.put("response", Map.of("docs", List.of(json), "numFound", 1));
            return Resp.json(out);
        });
        // The product details page (ProductDetailResponseV2): the product as the catalogue's one doc, its rating
        // as the review summary.
        s.route("GET", "product/details/v2", req -> {
            Store.Product p = store.product(req.q("bpn", ""));
            if (p == null) return Resp.error(404, "PRODUCT_NOT_FOUND", "No product " + req.q("bpn"));
            Store.Customer c = Auth.customerOrGuest(req, store);
            return Resp.json(Map.of(
                "catalog", Map.of("response", Map.of("docs", List.of(productJson(store, p, storeId(req, c), c)), "numFound", 1)),
                "reviewrating", Map.of("summary", List.of(Map.of("BPN", p.id, "avgRating", String.valueOf(p.rating),
                    "reviewCount", String.valueOf(p.reviews)))),
                // the page's images (its gallery): the product's image
                "images", Map.of("items", List.of(Map.of("image", IMAGE_BASE + p.id + ".jpg")))));
        });
        s.route("GET", "/products", req -> catalogProducts(req, store,
            find(store, req.q("q", req.q("searchTerm")), req.q("aisleId", req.q("categoryId")), req.all("fq"))));
        s.route("*", "/products-by-(?:bpn|upc)", req -> catalogProducts(req, store, byIds(store, req, "bpn", "bpns", "upc", "upcs", "id", "ids", "productIds")));
        s.route("*", "/filter/products", req -> catalogProducts(req, store, byIds(store, req, "bpn", "bpns", "upc", "upcs", "id", "ids", "productIds")));
        s.route("GET", "/deals/products", req -> {
            List<Store.Product> onSale = new ArrayList<>();
            for (Store.Product p : store.products.values()) if (p.basePrice > p.price || !store.offersFor(p.id).isEmpty()) onSale.add(p);
            return catalogProducts(req, store, onSale);
        });
        // Store lookup.
        s.route("GET", "storeresolver/v2/all", req -> {
            List<Map<String, Object>> near = nearby(store, req);
            String zip = req.q("zipcode", req.q("zipCode", ""));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("delivery", zipAnswer(store, zip));
            out.put("pickup", section(near));
            out.put("instore", section(near));
            return Resp.json(out);
        });
        s.route("GET", "storeresolver/v2/(?:delivery|zipcodetoecom)|storeresolver/zipcodetoecom", req -> {
            String zip = req.q("zipcode", req.q("zipCode", ""));
            Map<String, Object> ecom = zipAnswer(store, zip);
            Map<String, Object> out = new LinkedHashMap<>(ecom);
            out.put("ecom", ecom);
            return Resp.json(out);
        });
        s.route("*", "storeresolver/v2/storesByAddress", req -> {
            String zip = req.q("zipcode", Auth.find(req.jsonElement(), "zipcode", "zipCode", "postalCode"));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("delivery", zipAnswer(store, zip == null ? "" : zip));
            out.put("stores", deliveryStores(store, zip == null ? "" : zip));
            return Resp.json(out);
        });
        // The in-store locator's stores near a zip or a point, as the pickup locator lists them (stores.content).
        s.route("GET", "api/services/locator/store(?:/instore)?", req -> {
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> n : nearby(store, req)) content.add(pickupStoreJson(store.shop((String) n.get("storeId")), (Double) n.get("distance")));
            return locatorStores(content);
        });
        // The pickup stores near a zip code (SLocDugStoreLocatorResponse: stores.content), by distance.
        s.route("GET", "api/services/locator/store/pickup", req -> {
            List<Map<String, Object>> content = new ArrayList<>();
            for (Map<String, Object> near : nearby(store, req)) {
                Store.Shop shop = store.shop((String) near.get("storeId"));
                if (shop.pickup) content.add(pickupStoreJson(shop, (Double) near.get("distance")));
            }
            return locatorStores(content);
        });
        s.route("GET", "api/services/locator/entity/store/([^/]+)|/store/([0-9]+)", req -> {
            String id = req.group(1) != null ? req.group(1) : req.group(2);
            Store.Shop shop = store.shop(id);
            if (shop == null) return Resp.error(404, "STORE_NOT_FOUND", "No store " + id);
            Map<String, Object> m = storeJson(shop, 0);
            Map<String, Object> out = new LinkedHashMap<>(m);
            // The store details carry the e-commerce details as an object, with the banner host name the app compares with its own,
            m.put("ecomStore", Map.of("hostName", shop.banner.toLowerCase(Locale.ROOT), "isEcommStore", true, "isDeliveryStore", true, "isPickupStore", shop.pickup,
                "isDUGStore", shop.pickup, "operatingStatus", "OPEN", "mappedZipCodes", shop.deliveryZips, "storeFeatures", storeFeatures(shop)));
            // Whether the wallet's in-store pay takes payments there,
            m.put("isZTPStore", shop.has("ztp"));
            // and the store's hours as each day's open interval (HH:mm).
            LocalTime[] span = shop.openClose();
            Map<String, Object> day = Map.of("isClosed", false, "openIntervals",
                List.of(Map.of("start", span[0].toString(), "end", span[1].toString())));
            Map<String, Object> hours = new LinkedHashMap<>();
            for (String d : List.of("monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday")) hours.put(d, day);
            m.put("hours", hours);
            // and the service department that takes made-to-order orders, open the store's hours (HHmm).
            Store.Department mto = store.department(shop.madeToOrderDepartment);
            if (mto != null) {
                List<Map<String, Object>> days = new ArrayList<>();
                for (String d : hours.keySet()) days.add(Map.of("day", d, "startHour", span[0].toString().replace(":", ""),
                    "endHour", span[1].toString().replace(":", "")));
                m.put("departmentsDetail", List.of(Map.of("departmentName", mto.name, "departmentId", mto.id, "serviceDepartEnabled", true,
                    "acuview1POrderprep", true, "pickUpAtCounter", true, "serviceDeptStatus", true, "dayOfWeek", days)));
            }
            out.put("store", m);
            out.put("ack", "0");
            return Resp.json(out);
        });
        // Offers: gallery, clipping, definition.
        s.route("GET", "/ecomgallery(?:/anonymous)?", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            List<Map<String, Object>> pd = new ArrayList<>(), cc = new ArrayList<>();
            for (Store.Offer o : store.offers.values()) {
                if (!offeredTo(o, c)) continue;
                (o.offerType.equals("PD") ? pd : cc).add(galleryOfferJson(o, c));
            }
            return Resp.json(Map.of("pd", pd, "cc", cc));
        });
        // The Deals tab's search (omni-search): the offers whose name, brand, description or category hold the query
        // (q), as the gallery gives them, at most rows of them.
        s.route("GET", "omni-search/v1/search/offers", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            String q = req.q("q", "").trim().toLowerCase(Locale.ROOT);
            int rows = Integer.parseInt(req.q("rows", "30"));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Store.Offer o : store.offers.values()) {
                String text = (o.name + " " + o.brand + " " + o.description + " " + o.category).toLowerCase(Locale.ROOT);
                if (!q.isEmpty() && text.contains(q) && offeredTo(o, c) && found.size() < rows) found.add(galleryOfferJson(o, c));
            }
            return Resp.json(Map.of("numFound", found.size(), "offers", found));
        });
        s.route("POST", "/offers/clip", req -> clip(req, store));
        // Product details: the other products of the shown product's (bpn) aisle.
        s.route("GET", "v1/aisles/similar-products", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Product shown = store.product(req.q("bpn"));
            List<Store.Product> found = new ArrayList<>();
            for (Store.Product p : store.products.values()) {
                if (shown != null && p != shown && p.aisleId.equals(shown.aisleId)) found.add(p);
            }
            int start = req.qInt("start", 0);
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("numFound", found.size());
            response.put("start", start);
            response.put("docs", page(store, found, start, req.qInt("rows", 30), storeId(req, c), c));
            return Resp.json(Map.of("response", response));
        });
        s.route("GET", "/offer/([^/]+)/definition(?:/cacheTs/[^/]*)?", req -> {
            Store.Offer o = store.offers.get(req.group(1));
            if (o == null) return Resp.error(404, "OFFER_NOT_FOUND", "No offer " + req.group(1));
            Store.Customer c = Auth.signedIn(req, store);
            Map<String, Object> m = offerJson(o, c);
            List<Map<String, Object>> products = new ArrayList<>();
            for (String id : o.productIds) products.add(productJson(store, store.product(id), storeId(req, c), c));
            m.put("products", products);
            return Resp.json(m);
        });
        // The weight picker of a weighed product (IncrementPriceListResponse): each weight from the increment up to
        // the maximum the product models give, priced at the product's price per pound.
        s.route("GET", "product/incrementPriceList", req -> {
            Store.Product p = store.product(req.q("upc"));
            if (p == null) return Resp.error(404, "PRODUCT_NOT_FOUND", "No product " + req.q("upc"));
            if (p.displayType != 3) return Resp.error(400, "NOT_WEIGHED", "Product " + p.id + " is not sold by weight");
            List<Map<String, Object>> rows = new ArrayList<>();
            for (int step = 1; step * WEIGHT_INCREMENT <= MAX_WEIGHT + 1e-9; step++) {
                double w = step * WEIGHT_INCREMENT;
                rows.add(Map.of("weight", String.format(Locale.US, "%.2f", w), "price", String.format(Locale.US, "%.2f", Store.round(p.price * w))));
            }
            return Resp.json(Map.of("priceAndPromoResponse", List.of(Map.of("upc", p.upc, "incrementPriceList", rows))));
        });
        // The store's aisle hierarchy (ShopByAisleResponse), narrowed to the department or aisle of category-id;
        // a department's aisles have no shelves here. Sellers have no aisles of their own.
        s.route("GET", "v1/aisles/store-hierarchy", req -> {
            String category = req.q("category-id", "");
            List<Map<String, Object>> departments = new ArrayList<>();
            if (req.q("sellerId", "").isEmpty()) {
                for (Store.Department d : store.departments) {
                    if (!category.isEmpty() && !d.id.equals(category) && !category.startsWith(d.id + "_")) continue;
                    List<Map<String, Object>> aisles = new ArrayList<>();
                    for (Store.Aisle a : d.aisles) {
                        if (category.length() > d.id.length() && !a.id.equals(category)) continue;
                        aisles.add(Map.of("aisleId", a.id, "aisleName", a.name, "shelves", List.of(), "imageUrl", IMAGE_BASE + a.id + ".jpg"));
                    }
                    departments.add(Map.of("departmentId", d.id, "departmentName", d.name, "aisles", aisles, "imageUrl", IMAGE_BASE + d.id + ".jpg"));
                }
            }
            return Resp.json(Map.of("departments", departments, "model_type", "default"));
        });
    }

    /** The weights a weighed product is sold in, as productJson gives them (pounds). */
    static final double WEIGHT_INCREMENT = 0.25, MAX_WEIGHT = 10;

    /** Clips the offers named in the body ({"items":[{"itemId", "clipType"}]}) for the signed-in customer. */
    static Resp clip(Req req, Store store) {
        Store.Customer c = Auth.signedIn(req, store);
        if (c == null) return Auth.unauthorized();
        JsonObject body = req.json();
        JsonArray items = body.has("items") && body.get("items").isJsonArray() ? body.getAsJsonArray("items") : new JsonArray();
        List<Map<String, Object>> out = new ArrayList<>();
        String now = Instant.now().toString();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String id = it.has("itemId") ? it.get("itemId").getAsString() : null;
            String clipType = it.has("clipType") ? it.get("clipType").getAsString() : "C";
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("itemId", id);
            r.put("clipType", clipType);
            r.put("itemType", it.has("itemType") ? it.get("itemType").getAsString() : null);
            Store.Offer o = id == null ? null : store.offers.get(id);
            if (o == null) {
                r.put("status", 0);
                r.put("errorCd", "EMJOC4004E");
                r.put("errorMsg", "Offer not found");
            } else if (clipType.equals("C") && !c.clipped.add(id)) {
                r.put("status", 0);
                r.put("errorCd", "EMJOC4007E");
                r.put("errorMsg", "Offer already clipped");
            } else {
                if (clipType.equals("L")) Lists.addOfferToList(store, c, o);
                r.put("status", 1);
                r.put("clipId", id + "-" + clipType);
                r.put("clipTs", now);
            }
            out.add(r);
        }
        return Resp.json(Map.of("items", out));
    }
}
