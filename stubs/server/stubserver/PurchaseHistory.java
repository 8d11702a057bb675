/*
 * Purchase history and what is computed from it, for the back-end stand-in (see StubServer): the
 * products the customer bought, online (her placed orders) and in store (her till purchases, see
 * Purchases), for buy it again (departments, products, the quick basket and the product grid), the
 * personalized carousels (p13n/carousel: past purchases, then for the suggestion placements the
 * store's most reviewed products), the recommended deals (p13n/recommendations: offers on her
 * products first) and the "don't forget to add" zone before checkout (past purchases not in the
 * cart, then the most reviewed products of the cart's aisles).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class PurchaseHistory {

    private PurchaseHistory() {
    }

    /** A product the customer bought: units over all purchases, the purchases it was in, the last one's date, where. */
    static final class Bought {
        Store.Product product;
        int quantity, times;
        String lastDate;
        boolean online, inStore;
    }

    /** One purchase: its day (yyyy-MM-dd), whether online, its lines. */
    private static final class Bag {
        final String date;
        final boolean online;
        final List<Store.Line> lines;

        Bag(String date, boolean online, List<Store.Line> lines) {
            this.date = date;
            this.online = online;
            this.lines = lines;
        }
    }

    /** The products of the customer's orders that were not cancelled and of her till purchases, the most recently bought first. */
    static List<Bought> bought(Store store, Store.Customer c) {
        List<Bag> bags = new ArrayList<>();
        for (Store.Order o : c.orders) if (!o.cancelled && o.createdAt != null) bags.add(new Bag(o.createdAt.substring(0, 10), true, o.lines));
        for (Store.Purchase p : store.inStorePurchases) if (p.customerId.equals(c.customerId)) bags.add(new Bag(p.dateTime.substring(0, 10), false, p.lines));
        bags.sort(Comparator.comparing((Bag b) -> b.date).reversed());
        Map<String, Bought> byId = new LinkedHashMap<>();
        for (Bag bag : bags) {
            for (Store.Line l : bag.lines) {
                Store.Product p = store.product(l.productId);
                if (p == null) continue;
                Bought b = byId.computeIfAbsent(p.id, k -> new Bought());
                b.product = p;
                b.quantity += p.displayType == 3 ? 1 : Math.max(1, l.qty);
                b.times++;
                if (b.lastDate == null) b.lastDate = bag.date;
                if (bag.online) b.online = true;
                else b.inStore = true;
            }
        }
        return new ArrayList<>(byId.values());
    }

    /** The product ids in the customer's cart, or the ones the request names (cartItems: [{"bpn": id}]). */
    static Set<String> inCart(Store.Customer c, JsonObject body) {
        Set<String> ids = new LinkedHashSet<>();
        if (body.has("cartItems") && body.get("cartItems").isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray("cartItems")) {
                if (e.isJsonObject() && Carts.str(e.getAsJsonObject(), "bpn") != null) ids.add(Carts.str(e.getAsJsonObject(), "bpn"));
            }
            if (!ids.isEmpty()) return ids;
        }
        if (c.cart != null) for (Store.Line l : c.cart.lines.values()) ids.add(l.productId);
        return ids;
    }

    /** A bought product as the purchase history models read it (SmartProductInfo). */
    static Map<String, Object> boughtJson(Store store, Bought b, String storeId, Store.Customer c) {
        Map<String, Object> m = Catalog.productJson(store, b.product, storeId, c);
        m.put("previousPurchaseQty", b.quantity);
        m.put("pastPurchased", true);
        m.put("lastPurchaseDate", b.lastDate);
        return m;
    }

    /** The store's products by review count, the most reviewed first. */
    static List<Store.Product> popular(Store store) {
        List<Store.Product> list = new ArrayList<>(store.products.values());
        list.sort(Comparator.comparingInt((Store.Product p) -> -p.reviews));
        return list;
    }

    static String deptId(Store store, Store.Product p) {
        Store.Department d = store.departmentOf(p.aisleId);
        return d == null ? "" : d.id;
    }

    /** Buy it again's departments: each department of the bought products with their count, and the last purchases' dates. */
    static Map<String, Object> facets(Store store, List<Bought> bought) {
        Map<String, Integer> counts = new LinkedHashMap<>();
        String last = null, online = null, inStore = null;
        for (Bought b : bought) {
            counts.merge(deptId(store, b.product), 1, Integer::sum);
            if (last == null || b.lastDate.compareTo(last) > 0) last = b.lastDate;
            if (b.online && (online == null || b.lastDate.compareTo(online) > 0)) online = b.lastDate;
            if (b.inStore && (inStore == null || b.lastDate.compareTo(inStore) > 0)) inStore = b.lastDate;
        }
        List<Map<String, Object>> dept = new ArrayList<>();
        for (Store.Department d : store.departments) {
            if (counts.containsKey(d.id)) dept.add(Map.of("id", d.id, "nm", d.name, "count", counts.get(d.id)));
        }
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("dept", dept);
        f.put("max_maxdt", last);
        f.put("max_onldt", online);
        f.put("max_strdt", inStore);
        List<String> types = new ArrayList<>();
        if (online != null) types.add("ONLINE");
        if (inStore != null) types.add("STORE");
        f.put("purchaseType", types);
        return f;
    }

    /** Buy it again's products: filtered by department, date and type, sorted and paged as the request asks. */
    static Map<String, Object> history(Req req, Store store, Store.Customer c) {
        List<Bought> list = new ArrayList<>();
        String dept = req.q("dept");
        String since = req.q("startDate");
        String type = req.q("purchaseType", "");
        Set<String> cart = "true".equals(req.q("excludeCartItems")) ? inCart(c, new JsonObject()) : Set.of();
        for (Bought b : bought(store, c)) {
            if (cart.contains(b.product.id) || (type.equals("STORE") && !b.inStore) || (type.equals("ONLINE") && !b.online)) continue;
            if (dept != null && !dept.isEmpty() && !dept.equals(deptId(store, b.product))) continue;
            if (since != null && !since.isEmpty() && b.lastDate != null && b.lastDate.compareTo(since) < 0) continue;
            list.add(b);
        }
        if ("FREQUENCY".equals(req.q("sortBy"))) list.sort(Comparator.comparingInt((Bought b) -> -b.times));
        int size = req.qInt("pageSize", 30);
        int page = req.qInt("pageNo", 0);
        String storeId = Catalog.storeId(req, c);
        List<Map<String, Object>> purchases = new ArrayList<>();
        for (int i = page * size; i < list.size() && purchases.size() < size; i++) purchases.add(boughtJson(store, list.get(i), storeId, c));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("purchasesCount", list.size());
        out.put("purchases", purchases);
        return out;
    }

    /** The product grid of past purchases (P13NRecommendationsResponse): department filter, sort, pages by token. */
    static Map<String, Object> grid(Store store, Store.Customer c, JsonObject body) {
        List<Bought> all = bought(store, c);
        Set<String> depts = new LinkedHashSet<>();
        if (body.has("filter") && body.get("filter").isJsonObject() && body.getAsJsonObject("filter").has("attributes")) {
            for (JsonElement a : body.getAsJsonObject("filter").getAsJsonArray("attributes")) {
                JsonObject o = a.getAsJsonObject();
                if ("categories".equals(Carts.str(o, "attribute")) && o.has("values")) for (JsonElement v : o.getAsJsonArray("values")) depts.add(v.getAsString());
            }
        }
        List<Bought> list = new ArrayList<>();
        for (Bought b : all) if (depts.isEmpty() || depts.contains(deptId(store, b.product))) list.add(b);
        String sort = body.has("sort") && body.get("sort").isJsonArray() && body.getAsJsonArray("sort").size() > 0
            ? Carts.str(body.getAsJsonArray("sort").get(0).getAsJsonObject(), "attribute") : null;
        if ("purchaseFrequency".equals(sort)) list.sort(Comparator.comparingInt((Bought b) -> -b.times));
        int size = (int) Math.max(1, Carts.num(body, "size", "pageSize", "uiPageSize"));
        int start = 0;
        try {
            start = Integer.parseInt(Carts.str(body, "nextPageToken"));
        } catch (RuntimeException ignored) {
        }
        String storeId = Carts.str(body, "storeId");
        List<Map<String, Object>> products = new ArrayList<>();
        for (int i = start; i < list.size() && products.size() < size; i++) products.add(boughtJson(store, list.get(i), storeId, c));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", "Buy it again");
        out.put("placement", "umabia");
        out.put("productsInfo", products);
        out.put("nextPageToken", start + size < list.size() ? String.valueOf(start + size) : null);
        out.put("sortable", List.of(
            Map.of("attribute", "lastPurchaseDate", "name", "Recently purchased", "defaultValue", !"purchaseFrequency".equals(sort), "selectedValue", !"purchaseFrequency".equals(sort)),
            Map.of("attribute", "purchaseFrequency", "name", "Frequently purchased", "defaultValue", false, "selectedValue", "purchaseFrequency".equals(sort))));
        if (body.has("includeFacets") && body.get("includeFacets").getAsBoolean()) {
            List<Map<String, Object>> values = new ArrayList<>();
            for (Object d : (List<?>) facets(store, all).get("dept")) {
                Map<?, ?> dm = (Map<?, ?>) d;
                values.add(Map.of("value", dm.get("id"), "name", dm.get("nm"), "count", dm.get("count"),
                    "selectedValue", depts.contains(String.valueOf(dm.get("id")))));
            }
            out.put("facets", List.of(Map.of("name", "Category", "attribute", "categories", "values", values)));
        }
        return out;
    }

    /**
     * A personalized carousel (PersonalizationResponse) for a placement: the customer's past purchases; the
     * suggestion placements (cart, list, splash...) go on with the store's most reviewed products. Cart and
     * order items are left out when the request asks.
     */
    static Map<String, Object> carousel(Store store, Store.Customer c, JsonObject body) {
        String placement = String.valueOf(Carts.str(body, "placement"));
        boolean pastOnly = placement.toLowerCase(Locale.ROOT).contains("bia") || placement.toLowerCase(Locale.ROOT).contains("quickadd");
        Set<String> skip = new LinkedHashSet<>();
        if ("true".equals(Carts.str(body, "excludeCartItems"))) skip.addAll(inCart(c, body));
        String orderId = Carts.str(body, "orderId");
        if ("true".equals(Carts.str(body, "excludeOrderItems")) && orderId != null) {
            for (Store.Order o : c.orders) if (orderId.equals(o.orderId)) for (Store.Line l : o.lines) skip.add(l.productId);
        }
        int size = (int) Carts.num(body, "uiPageSize");
        if (size <= 0) size = 20;
        String storeId = Carts.str(body, "storeId");
        List<Map<String, Object>> products = new ArrayList<>();
        for (Bought b : bought(store, c)) {
            if (products.size() < size && skip.add(b.product.id)) products.add(boughtJson(store, b, storeId, c));
        }
        int personal = products.size();
        if (!pastOnly) {
            for (Store.Product p : popular(store)) {
                if (products.size() < size && skip.add(p.id)) products.add(Catalog.productJson(store, p, storeId, c));
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("ack", "0");
        out.put("carouselTitle", pastOnly ? "Buy it again" : personal > 0 ? "Picked for you" : "Popular items");
        out.put("carouselSubTitle", pastOnly ? "From your past orders" : "Based on your shopping");
        out.put("modelType", personal > 0 ? "personalized" : "generic");
        out.put("bpnCount", products.size());
        out.put("persBpnCount", personal);
        out.put("genBpnCount", products.size() - personal);
        out.put("productsInfoCount", products.size());
        out.put("productsErrorCount", 0);
        out.put("productsinfo", products);
        return out;
    }

    /**
     * The deals recommended for a placement (P13NRecommendationsResponse: the splash sheet shows the first): the
     * offers the customer can have and has not clipped, those on products she bought first, a page of uiPageSize.
     */
    static Map<String, Object> recommendations(Store store, Store.Customer c, JsonObject body) {
        Set<String> boughtIds = new LinkedHashSet<>();
        for (Bought b : bought(store, c)) boughtIds.add(b.product.id);
        List<Store.Offer> offers = new ArrayList<>();
        for (Store.Offer o : store.offers.values()) if (Catalog.offeredTo(o, c) && !c.clipped.contains(o.offerId)) offers.add(o);
        offers.sort(Comparator.comparing((Store.Offer o) -> o.productIds.stream().noneMatch(boughtIds::contains)));
        int size = (int) Carts.num(body, "uiPageSize");
        if (size <= 0) size = 20;
        List<Map<String, Object>> deals = new ArrayList<>();
        for (Store.Offer o : offers.subList(0, Math.min(size, offers.size()))) {
            Map<String, Object> m = Catalog.offerJson(o, c);
            Store.Product p = o.productIds.isEmpty() ? null : store.product(o.productIds.get(0));
            m.put("brand", p == null ? null : p.brand);
            deals.add(m);
        }
        boolean personal = !offers.isEmpty() && offers.get(0).productIds.stream().anyMatch(boughtIds::contains);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("title", c.firstName == null ? "Deals for you" : "Deals for you, " + c.firstName);
        out.put("subTitle", personal ? "Savings on what you buy most." : "Savings this week.");
        out.put("ctaText", "See all deals");
        out.put("placement", Carts.str(body, "placement"));
        out.put("modelType", personal ? "personalized" : "generic");
        out.put("dealsInfo", deals);
        return out;
    }

    /**
     * The "don't forget to add" zone (AEMParityZoneResponse): past purchases that are not in the cart, then the
     * most reviewed products of the cart's aisles; no carousel when fewer than two are found.
     */
    static Map<String, Object> dontForget(Store store, Store.Customer c, JsonObject body) {
        Set<String> cart = inCart(c, body);
        Set<String> aisles = new LinkedHashSet<>();
        for (String id : cart) {
            Store.Product p = store.product(id);
            if (p != null) aisles.add(p.aisleId);
        }
        String storeId = Carts.str(body, "storeId");
        Set<String> taken = new LinkedHashSet<>(cart);
        List<Map<String, Object>> products = new ArrayList<>();
        for (Bought b : bought(store, c)) if (products.size() < 14 && taken.add(b.product.id)) products.add(boughtJson(store, b, storeId, c));
        for (Store.Product p : popular(store)) {
            if (products.size() < 14 && aisles.contains(p.aisleId) && taken.add(p.id)) products.add(Catalog.productJson(store, p, storeId, c));
        }
        List<Map<String, Object>> items = new ArrayList<>();
        if (products.size() >= 2) {
            Map<String, Object> z = new LinkedHashMap<>();
            z.put("itemName", "dnf-1");
            z.put("type", "master-product-carousel");
            z.put("designType", "simple");
            z.put("carouselTitle", "Don't forget to add");
            z.put("carouselTypeMobile", "dataDriven");
            z.put("dataDriven", "p13n-generic");
            z.put("ctaLinkType", "none");
            z.put("productInfo", products);
            items.add(z);
        }
        return Map.of("items", items);
    }

    /** The request's customer: the session's, else the one of the household the body names, else the guest. */
    static Store.Customer customer(Req req, Store store, JsonObject body) {
        Store.Customer c = Auth.signedIn(req, store);
        String household = Carts.str(body, "householdId", "hhId");
        if (c == null && household != null) {
            for (Store.Customer x : store.customers.values()) if (household.equals(x.householdId)) c = x;
        }
        return c != null ? c : store.guest();
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "purchases/purchasehistory/facets/([^/]*)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(Map.of("facets", facets(store, bought(store, c))));
        });
        s.route("GET", "purchases/purchasehistory/products/([^/]*)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(history(req, store, c));
        });
        // The quick basket: past purchases not in the cart, the most often bought first.
        s.route("GET", "purchases/purchasehistory/smartbasket/([^/]*)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Set<String> cart = inCart(c, new JsonObject());
            List<Bought> list = bought(store, c);
            list.removeIf(b -> cart.contains(b.product.id));
            list.sort(Comparator.comparingInt((Bought b) -> -b.times));
            List<Map<String, Object>> purchases = new ArrayList<>();
            for (Bought b : list) if (purchases.size() < req.qInt("pageSize", 50)) purchases.add(boughtJson(store, b, Catalog.storeId(req, c), c));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("purchasesCount", purchases.size());
            out.put("purchases", purchases);
            return Resp.json(out);
        });
        s.route("POST", "purchases/purchasehistory/product-grid", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(grid(store, c, req.json()));
        });
        s.route("POST", "p13n/carousel", req -> Resp.json(carousel(store, customer(req, store, req.json()), req.json())));
        s.route("POST", "xapi/p13n/recommendations", req -> Resp.json(recommendations(store, customer(req, store, req.json()), req.json())));
        s.route("POST", "dnfservice/content/mobile/getZone", req -> Resp.json(dontForget(store, customer(req, store, req.json()), req.json())));
    }
}
