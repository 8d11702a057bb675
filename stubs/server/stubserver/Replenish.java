/*
 * Schedule and save for the back-end stand-in (see StubServer): the auto-replenish products a
 * customer has delivered again every few weeks from a store with the feature. Both the app's
 * subscribe and save service (snsorderorch) and the older auto-replenishment one
 * (arorchestrationservice) read and change the one list each customer keeps; the recurring
 * delivery's windows are the store's weekly ones.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Replenish {

    private Replenish() {
    }

    /** The frequencies offered, in weeks; every two weeks unless the customer chooses. */
    static final int[] WEEKS = {1, 2, 4};
    static final int DEFAULT_WEEKS = 2;

    /** The day the customer's recurring delivery comes: a week from today, then every few weeks. */
    static String nextDelivery() {
        return LocalDate.now().plusDays(7).toString();
    }

    static Map<String, Object> frequency(int count, boolean full) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("count", count);
        m.put("unit", "WEEK");
        if (full) {
            m.put("displayUnitSingular", "week");
            m.put("displayUnitPlural", "weeks");
        }
        return m;
    }

    /** The customer's subscriptions as the subscribe and save service lists them (SnSAllSubscriptionsRes). */
    static Map<String, Object> all(Store store, Store.Customer c) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> r : c.replenish) {
            Store.Product p = store.product((String) r.get("productId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productBpn", p.id);
            m.put("productUpc", p.upc);
            m.put("quantity", ((Number) r.get("quantity")).floatValue());
            m.put("frequency", frequency((Integer) r.get("weeks"), false));
            m.put("isActiveSubscription", r.get("active"));
            m.put("nextFulfillmentDate", r.get("startDate"));
            items.add(m);
        }
        List<Map<String, Object>> freqs = new ArrayList<>();
        for (int w : WEEKS) {
            Map<String, Object> f = frequency(w, false);
            f.put("displayFrequency", w == 1 ? "Every week" : "Every " + w + " weeks");
            f.put("isDefault", w == DEFAULT_WEEKS);
            freqs.add(f);
        }
        Store.Shop shop = store.shop(c.storeId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("banner", shop == null ? null : shop.banner.toLowerCase(Locale.ROOT));
        out.put("customerUUID", c.customerId);
        out.put("storeId", Accounts.nz(c.storeId));
        out.put("isNewSnSUser", c.replenish.isEmpty());
        out.put("itemsSubscribed", items);
        out.put("snsFrequencies", freqs);
        out.put("fulfillment", Map.of("fulfillmentType", "DELIVERY", "fulfillmentDay", LocalDate.parse(nextDelivery()).getDayOfWeek().toString(),
            "slotStartHour", "10", "slotEndHour", "12", "nextOrderFulfillmentDate", nextDelivery()));
        return out;
    }

    /**
     * Puts a product on schedule and save (or changes its quantity and frequency): it must be an
     * auto-replenish product, from a store that offers the feature. Returns an error message or null.
     */
    static String subscribe(Store store, Store.Customer c, String storeId, String productId, double quantity, Integer weeks, String start) {
        Store.Product p = store.product(productId);
        Store.Shop shop = store.shop(storeId == null || storeId.isEmpty() ? c.storeId : storeId);
        if (p == null) return "No product " + productId;
        if (!p.autoReplenish) return p.name + " can't be put on schedule and save";
        if (shop == null || !shop.has("autoReplenishment")) return "The store offers no schedule and save";
        if (quantity <= 0) return "A quantity is required";
        Map<String, Object> r = null;
        for (Map<String, Object> x : c.replenish) if (p.id.equals(x.get("productId"))) r = x;
        if (r == null) c.replenish.add(r = new LinkedHashMap<>());
        r.put("productId", p.id);
        r.put("storeId", shop.storeId);
        r.put("quantity", (int) Math.min(24, Math.round(quantity)));
        r.put("weeks", weeks != null && weeks > 0 ? weeks : DEFAULT_WEEKS);
        r.put("startDate", start == null || start.length() < 10 ? nextDelivery() : start.substring(0, 10));
        r.put("active", true);
        return null;
    }

    /** The subscriptions as the auto-replenishment service lists them (SaveScheduleSubscriptionsRes). */
    static Map<String, Object> replenishJson(Store store, Store.Customer c) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Map<String, Object> r : c.replenish) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("productId", r.get("productId"));
            m.put("quantity", String.valueOf(r.get("quantity")));
            m.put("frequency", frequency((Integer) r.get("weeks"), true));
            m.put("fulfillmentDate", r.get("startDate"));
            m.put("replenishItem", true);
            m.put("subscriptionActive", r.get("active"));
            items.add(m);
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("customerId", c.customerId);
        out.put("storeId", Accounts.nz(c.storeId));
        out.put("fulfillmentType", "DELIVERY");
        out.put("subscribedItems", items);
        return out;
    }

    static Integer weeks(JsonObject o) {
        JsonObject f = o.has("frequency") && o.get("frequency").isJsonObject() ? o.getAsJsonObject("frequency") : null;
        return f == null || Carts.num(f, "count") <= 0 ? null : (int) Carts.num(f, "count");
    }

    /** The store's weekly delivery windows a recurring order can take (ScheduleSlotSelector). */
    static Map<String, Object> weeklySlots(Store store, String storeId) {
        List<Map<String, Object>> slots = new ArrayList<>();
        for (java.time.DayOfWeek d : java.time.DayOfWeek.values()) {
            for (int h = 8; h < 20; h += 2) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", storeId + "-AR-" + d.getValue() + "-" + h);
                m.put("dayOfWeek", d.toString());
                m.put("slotStartTime", h);
                m.put("slotEndTime", h + 2);
                m.put("slotExpiryTime", h - 12);
                m.put("slotPlan", "STANDARD");
                m.put("serviceType", "DELIVERY");
                m.put("deliveryType", List.of("ATTENDED"));
                m.put("status", "ACTIVE");
                m.put("charge", Map.of("deliveryCharge", store.fees.deliveryFee, "minimumBasketSize", (int) store.fees.minOrder));
                slots.add(m);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("masterSlotDetails", slots);
        out.put("userAddressType", "RESIDENTIAL");
        out.put("deliveryFeeWaived", false);
        return out;
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "snsorderorch/api/sns/([^/]+)/allsubscriptions", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            return Resp.json(all(store, c));
        });
        s.route("POST", "snsorderorch/api/sns/([^/]+)/addsubscription", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            if (!b.has("subscriptionItems") || !b.get("subscriptionItems").isJsonArray()) return Resp.error(400, "NO_ITEMS", "No items to subscribe");
            for (JsonElement e : b.getAsJsonArray("subscriptionItems")) {
                JsonObject it = e.getAsJsonObject();
                String err = subscribe(store, c, Carts.str(b, "originationStoreId"), Carts.str(it, "productBpn"),
                    Carts.num(it, "quantity"), weeks(it), Carts.str(it, "startDateTime"));
                if (err != null) return Resp.error(400, "SNS_NOT_ELIGIBLE", err);
            }
            return Resp.json(all(store, c));
        });
        s.route("GET", "arorchestrationservice/api/replenish/([^/]+)/subscriptions", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            return Resp.json(replenishJson(store, c));
        });
        s.route("POST", "arorchestrationservice/api/replenish/([^/]+)/subscription", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonObject sub = req.json().has("subscription") ? req.json().getAsJsonObject("subscription") : new JsonObject();
            if (!sub.has("cartItems") || !sub.get("cartItems").isJsonArray()) return Resp.error(400, "NO_ITEMS", "No items to subscribe");
            for (JsonElement e : sub.getAsJsonArray("cartItems")) {
                JsonObject it = e.getAsJsonObject();
                String err = subscribe(store, c, null, Carts.str(it, "productId"), Carts.num(it, "quantity"), weeks(it), Carts.str(it, "startDateTime"));
                if (err != null) return Resp.error(400, "AR_NOT_ELIGIBLE", err);
            }
            return Resp.json(replenishJson(store, c));
        });
        // Reactivating a product's subscription, with its quantity, frequency and first date (RenewSubscription).
        s.route("POST", "arorchestrationservice/api/replenish/([^/]+)/([^/]+)/reactivate", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            String err = subscribe(store, c, Carts.str(b, "storeId"), req.group(2), Math.max(1, Carts.num(b, "quantity")), weeks(b), Carts.str(b, "fulfillmentDate"));
            if (err != null) return Resp.error(400, "AR_NOT_ELIGIBLE", err);
            Map<String, Object> r = null;
            for (Map<String, Object> x : c.replenish) if (req.group(2).equals(x.get("productId"))) r = x;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerId", c.customerId);
            out.put("storeId", r.get("storeId"));
            out.put("productId", r.get("productId"));
            out.put("fulfillmentDate", r.get("startDate"));
            out.put("needByDate", r.get("startDate"));
            out.put("quantity", r.get("quantity"));
            out.put("frequency", frequency((Integer) r.get("weeks"), false));
            return Resp.json(out);
        });
        // The frequencies a product can repeat at and when its next order comes (GetSubscriptionPreferenceRes).
        s.route("GET", "arorchestrationservice/api/replenish/([^/]+)/([^/]+)/subscription-preference", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(2));
            if (c == null) return Auth.unauthorized();
            Store.Product p = store.product(req.group(1));
            if (p == null || !p.autoReplenish) return Resp.error(404, "AR_NOT_ELIGIBLE", "No schedule and save for " + req.group(1));
            List<Map<String, Object>> freqs = new ArrayList<>();
            for (int w : WEEKS) {
                Map<String, Object> f = frequency(w, true);
                f.put("isDefault", w == DEFAULT_WEEKS);
                freqs.add(f);
            }
            String next = nextDelivery();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerId", c.customerId);
            out.put("productId", p.id);
            out.put("availableFrequencies", freqs);
            out.put("defaultFrequency", frequency(DEFAULT_WEEKS, true));
            out.put("nextOrderInfo", Map.of("fulfillmentDate", next, "needByDate", next,
                "needItSoonerDates", List.of(LocalDate.now().plusDays(3).toString(), LocalDate.now().plusDays(5).toString())));
            return Resp.json(out);
        });
        s.route("GET", "/slots/ar/getAllSlots/([^/]+)", req -> Resp.json(weeklySlots(store, req.group(1))));
    }
}
