/*
 * Carts of the back-end stand-in (see StubServer): each customer's cart kept in memory, priced
 * from the catalogue with card prices, clipped offers, promo code, fees and tax, as the cart
 * handlers read it (GetCartResponse: summary, cartItemsList).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Carts {

    private Carts() {
    }

    static Map<String, Object> summary(Store.Totals t, String serviceType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemCount", t.itemCount);
        m.put("totalItemQuantity", t.quantity);
        m.put("totalBasePrice", t.baseTotal);
        m.put("totalEstimatedPrice", Store.round(t.subtotal - t.offerSavings - t.promoSavings));
        m.put("totalEstimatedPriceWithTax", Store.round(t.subtotal - t.offerSavings - t.promoSavings + t.tax));
        m.put("qualifyingDollarValue", t.subtotal);
        m.put("estimatedClubCardSavings", Store.round(t.cardSavings + t.offerSavings));
        m.put("totalCardSavings", Store.round(t.cardSavings + t.offerSavings));
        m.put("cardSavings", List.of(Map.of("type", "CLUB_CARD", "amount", t.cardSavings), Map.of("type", "OFFERS", "amount", t.offerSavings)));
        m.put("promoSavings", t.promoSavings);
        m.put("serviceFee", t.deliveryFee);
        m.put("deliveryFee", t.deliveryFee);
        m.put("bagFee", t.bagFee);
        m.put("tax", Map.of("amount", t.tax, "totalTax", t.tax));
        m.put("taxAmount", t.tax);
        m.put("tipAmount", t.tip);
        m.put("transactionTotal", t.total);
        m.put("finalTransactionTotal", t.total);
        m.put("minCartThresholdValue", 10.0);
        m.put("serviceType", serviceType);
        m.put("appliedOffers", t.appliedOfferIds);
        return m;
    }

    static Map<String, Object> lineJson(Store store, Store.Customer c, Store.Line l, String storeId) {
        Store.Product p = store.product(l.productId);
        Map<String, Object> m = Catalog.productJson(store, p, storeId, c);
        double units = store.units(l);
        m.put("itemId", Integer.parseInt(p.id));
        m.put("entryId", l.entryId);
        m.put("qty", l.qty);
        m.put("quantity", l.qty);
        m.put("selectedWeight", l.weight);
        m.put("unitPrice", p.price);
        m.put("totalPrice", Store.round(p.price * units));
        m.put("totalBasePrice", Store.round(p.basePrice * units));
        m.put("comments", l.comments);
        m.put("substitutionPreference", l.substitution);
        List<Map<String, Object>> clipped = new ArrayList<>();
        List<Map<String, Object>> applied = new ArrayList<>();
        for (Store.Offer o : store.offersFor(p.id)) {
            if (!c.clipped.contains(o.offerId)) continue;
            clipped.add(Catalog.offerJson(o, c));
            applied.add(Map.of("offerId", o.offerId, "discountAmount", o.discount));
        }
        // The line's savings are the clipped offers applied to it (AppliedOffer), and its clipped
        // coupons and offers the offers themselves (ClippedCoupon, ClippedOffer).
        m.put("savings", applied);
        m.put("clippedCoupons", clipped);
        m.put("clipped", clipped);
        m.put("isAvailable", true);
        m.put("isFound", true);
        return m;
    }

    static Map<String, Object> cartJson(Store store, Store.Customer c, Store.Cart cart) {
        Store.Totals t = store.total(c, cart);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cartId", cart.cartId);
        m.put("storeId", Integer.parseInt(cart.storeId));
        m.put("customerId", c.customerId);
        m.put("status", "ACTIVE");
        m.put("cartSource", "MOBILE");
        m.put("serviceType", cart.serviceType);
        m.put("deliveryType", cart.deliveryType);
        m.put("createDate", Instant.now().toString());
        m.put("updateDate", Instant.now().toString());
        m.put("summary", summary(t, cart.serviceType));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Line l : cart.lines.values()) items.add(lineJson(store, c, l, cart.storeId));
        m.put("cartItemsList", items);
        m.put("itemTotalCount", items.size());
        m.put("itemLimit", 200);
        m.put("isTaxEnabled", true);
        m.put("isAvailable", true);
        m.put("isCustBagPreference", cart.bagPreference);
        m.put("bagFeePreference", Map.of("bagPreference", cart.bagPreference));
        m.put("promoCode", cart.promoCode);
        m.put("clippedCoupons", String.join(",", t.appliedOfferIds));
        Store.Shop shop = store.shop(cart.storeId);
        m.put("storeStateCd", shop == null ? null : shop.state);
        if (c.slot != null) m.put("slotInfo", Orders.slotJson(c.slot));
        return m;
    }

    /** The customer's carts as the multi-cart handlers read them (MarketplaceCart): the one banner cart, category 1P. */
    static Map<String, Object> multiCartJson(Store store, Store.Customer c, Store.Cart cart) {
        Store.Totals t = store.total(c, cart);
        double savings = Store.round(t.cardSavings + t.offerSavings + t.promoSavings);
        Map<String, Object> one = cartJson(store, c, cart);
        one.put("cartCategory", "1P");
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("multiCartSummary", Map.of("originalTransactionTotal", Store.round(t.total + savings),
            "totalEstimatedSavings", savings, "finalTransactionTotal", t.total));
        m.put("carts", List.of(one));
        m.put("primaryStoreId", cart.storeId);
        return m;
    }

    /**
     * Sets the lines named in the body (cartItemsList, items or a bare array): a quantity or
     * weight of 0, or a DELETE, removes the line; others set its quantity.
     */
    static String apply(Store store, Store.Cart cart, JsonElement body, boolean remove) {
        JsonArray items = new JsonArray();
        if (body.isJsonArray()) items = body.getAsJsonArray();
        else if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            for (String k : new String[]{"cartItemsList", "cartItems", "items", "orderItems"}) {
                if (o.has(k) && o.get(k).isJsonArray()) { items = o.getAsJsonArray(k); break; }
            }
            if (o.has("serviceType") && !o.get("serviceType").isJsonNull()) cart.serviceType = o.get("serviceType").getAsString();
            if (o.has("deliveryType") && !o.get("deliveryType").isJsonNull()) cart.deliveryType = o.get("deliveryType").getAsString();
        }
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String id = str(it, "itemId", "productId", "bpn", "upc", "id");
            Store.Product p = store.product(id);
            if (p == null) return "Item " + id + " is not in the catalogue";
            int qty = (int) num(it, "qty", "quantity");
            double weight = num(it, "selectedWeight", "weight");
            if (remove || (p.displayType == 3 ? weight <= 0 && qty <= 0 : qty <= 0)) {
                cart.lines.remove(p.id);
                continue;
            }
            Store.Line l = cart.lines.computeIfAbsent(p.id, k -> {
                Store.Line n = new Store.Line();
                n.productId = k;
                n.entryId = store.nextId();
                return n;
            });
            if (p.displayType == 3) {
                l.weight = weight > 0 ? weight : qty;
                l.qty = 1;
            } else {
                l.qty = Math.min(qty, 24);
            }
            String comments = str(it, "comments");
            if (comments != null) l.comments = comments;
            String sub = str(it, "substitutionPreference");
            if (sub != null) l.substitution = sub;
        }
        return null;
    }

    static String str(JsonObject o, String... keys) {
        for (String k : keys) if (o.has(k) && o.get(k).isJsonPrimitive()) return o.get(k).getAsString();
        return null;
    }

    static double num(JsonObject o, String... keys) {
        for (String k : keys) {
            if (o.has(k) && o.get(k).isJsonPrimitive()) {
                try {
                    return o.get(k).getAsDouble();
                } catch (RuntimeException ignored) {
                }
            }
        }
        return 0;
    }

    /** The cart of the request's customer, checking that a given cart id is theirs. */
    static Store.Cart cartFor(Store store, Store.Customer c, String cartId, Req req) {
        Store.Cart cart = store.cartOf(c);
        String storeId = req.q("storeId");
        if (storeId != null && !storeId.isEmpty() && store.shop(storeId) != null) cart.storeId = storeId;
        if (cartId != null && !cartId.equals("-1") && !cartId.equals(String.valueOf(cart.cartId))) return null;
        return cart;
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "/cart/customer/([^/]+)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            if (!c.customerId.equals(req.group(1)) && !c.customerId.equals("guest")) return Resp.error(403, "FORBIDDEN", "Not your cart");
            return Resp.json(cartJson(store, c, cartFor(store, c, null, req)));
        });
        s.route("POST", "/cart/customer/([^/]*)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            return Resp.json(multiCartJson(store, c, cartFor(store, c, null, req)));
        });
        s.route("*", "/cart/items", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, null, req);
            String err = apply(store, cart, req.jsonElement(), req.method.equals("DELETE"));
            return err != null ? Resp.error(400, "INVALID_ITEM", err) : Resp.json(multiCartJson(store, c, cart));
        });
        s.route("PUT", "/cart/preferences", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            return Resp.json(multiCartJson(store, c, cartFor(store, c, null, req)));
        });
        s.route("GET", "/cart/([0-9-]+)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, req.group(1), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            return Resp.json(cartJson(store, c, cart));
        });
        s.route("PUT", "/cart", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, null, req);
            String err = apply(store, cart, req.jsonElement(), false);
            return err != null ? Resp.error(400, "INVALID_ITEM", err) : Resp.json(cartJson(store, c, cart));
        });
        s.route("GET", "/cart", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            return Resp.json(cartJson(store, c, cartFor(store, c, null, req)));
        });
        s.route("*", "/cart/([0-9-]+)/items", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, req.group(1), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            String err = apply(store, cart, req.jsonElement(), req.method.equals("DELETE"));
            return err != null ? Resp.error(400, "INVALID_ITEM", err) : Resp.json(cartJson(store, c, cart));
        });
        s.route("*", "/cart/([0-9-]+)/(?:preferences|settings|bagpreference|bagPreference)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, req.group(1), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            JsonObject b = req.json();
            String bag = Auth.find(b, "bagPreference", "isCustBagPreference", "bagFeePreference");
            if (bag != null) cart.bagPreference = Boolean.parseBoolean(bag);
            String sub = Auth.find(b, "substitutionPreference", "globalSubstitution");
            if (sub != null) for (Store.Line l : cart.lines.values()) l.substitution = sub;
            return Resp.json(cartJson(store, c, cart));
        });
    }
}
