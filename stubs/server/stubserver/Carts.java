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

    static Map<String, Object> summary(Store store, Store.Totals t, String serviceType) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemCount", t.itemCount);
        m.put("totalItemQuantity", t.quantity);
        m.put("totalBasePrice", t.baseTotal);
        m.put("totalEstimatedPrice", Store.round(t.subtotal - t.offerSavings - t.promoSavings));
        m.put("totalEstimatedPriceWithTax", Store.round(t.subtotal - t.offerSavings - t.promoSavings + t.tax));
        // What the cart still lacks of its minimum (minCartThresholdValue); 0 once reached, as the cart reads it.
        m.put("qualifyingDollarValue", Store.round(Math.max(0, store.fees.minOrder - t.subtotal)));
        m.put("estimatedClubCardSavings", Store.round(t.cardSavings + t.offerSavings));
        m.put("totalCardSavings", Store.round(t.cardSavings + t.offerSavings));
        m.put("cardSavings", savingsLines(t));
        m.put("promoSavings", t.promoSavings);
        m.put("serviceFee", t.deliveryFee);
        m.put("deliveryFee", t.deliveryFee);
        m.put("bagFee", t.bagFee);
        m.put("tax", Map.of("amount", t.tax, "totalTax", t.tax));
        m.put("taxAmount", t.tax);
        m.put("tipAmount", t.tip);
        m.put("transactionTotal", t.total);
        m.put("finalTransactionTotal", t.total);
        m.put("minCartThresholdValue", store.fees.minOrder);
        m.put("serviceType", serviceType);
        m.put("appliedOffers", t.appliedOfferIds);
        m.put("grEligibleAmount", t.rewardEligible);
        return m;
    }

    /** The savings by category as the cart and order summaries list them (CardSavings), those that save something. */
    static List<Map<String, Object>> savingsLines(Store.Totals t) {
        List<Map<String, Object>> out = new ArrayList<>();
        Map<String, Double> lines = new LinkedHashMap<>();
        lines.put("Club Card Savings", t.cardSavings);
        lines.put("Just for U Savings", t.offerSavings);
        lines.put("Promo Code Savings", Store.round(t.promoSavings - t.rewardSavings));
        lines.put("Rewards Savings", t.rewardSavings);
        lines.forEach((name, amount) -> {
            if (amount > 0) out.add(Map.of("savingsCategoryName", name, "savingsAmount", amount));
        });
        return out;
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
            // shown on the line as the cart lists what saves (AppliedOffer, ClippedOffer: display and its text)
            Map<String, Object> offer = new LinkedHashMap<>(Catalog.offerJson(o, c));
            offer.put("omsOfferId", o.offerId);
            offer.put("display", true);
            offer.put("displayOfferTxt", o.name);
            clipped.add(offer);
            Map<String, Object> saving = new LinkedHashMap<>();
            for (String k : new String[]{"offerId", "omsOfferId", "display", "displayOfferTxt", "description", "startDate", "endDate"}) {
                saving.put(k, offer.get(k));
            }
            saving.put("discountAmount", o.discount);
            saving.put("programCode", o.offerType);
            applied.add(saving);
        }
        // The line's savings are the clipped offers applied to it (AppliedOffer), and its clipped
        // coupons and offers the offers themselves (ClippedCoupon, ClippedOffer).
        m.put("savings", applied);
        m.put("clippedCoupons", clipped);
        m.put("clipped", clipped);
        // A line the cart's store is out of is unavailable: the order can't be placed with it.
        m.put("isAvailable", store.available(p.id, storeId));
        m.put("isFound", true);
        if (l.snsWeeks > 0) m.put("snsSub", Map.of("isSnsSub", true, "snsFrequency", Replenish.frequency(l.snsWeeks, false)));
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
        // The cart's what-you-see form (isWYSIWYGEnabled, a flag of data/featureflags.json too): the cart shows its
        // subtotal after every saving, the savings by category with the grocery reward redeemed on it, and their total.
        Map<String, Object> summary = summary(store, t, cart.serviceType);
        double net = Store.round(t.subtotal - t.offerSavings - t.promoSavings);
        summary.put("transactionTotal", net);
        summary.put("qualifyingDollarValueWYSIWYG", summary.get("qualifyingDollarValue"));
        summary.put("totalCardSavings", Store.round(t.cardSavings + t.offerSavings + t.promoSavings));
        m.put("summary", summary);
        m.put("isWYSIWYGEnabled", true);
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Line l : cart.lines.values()) items.add(lineJson(store, c, l, cart.storeId));
        m.put("cartItemsList", items);
        m.put("itemTotalCount", items.size());
        m.put("itemLimit", 200);
        m.put("isTaxEnabled", true);
        m.put("isAvailable", true);
        // The store charges for bags (a fee in the data): the customer chooses whether to take them.
        m.put("isCustBagPreference", store.fees.bagFee > 0);
        m.put("bagFeePreference", bagPreference(store, cart));
        m.put("isGiftEnabled", isDelivery(cart));
        m.put("gift", cart.gift);
        m.put("unAvailableItemsCount", cart.lines.size() - store.availableLines(cart).size());
        m.put("promoCode", cart.promoCode);
        m.put("clippedCoupons", String.join(",", t.appliedOfferIds));
        Store.Shop shop = store.shop(cart.storeId);
        m.put("storeStateCd", shop == null ? null : shop.state);
        m.put("isAutoReplenishmentEnabled", shop != null && shop.has("autoReplenishment"));
        m.put("snsSubExists", !c.replenish.isEmpty());
        if (c.slot != null) m.put("slotInfo", Orders.slotJson(c.slot));
        // The signed-in customer's checkout preferences (CustomerPreferences), with which the cart places the order itself
        // (express checkout); the wallet holds no payment method.
        if (!c.customerId.equals("guest")) m.put("customerPreferences", Map.of("userType", "REGISTERED", "payments", List.of()));
        return m;
    }

    static Map<String, Object> bagPreference(Store store, Store.Cart cart) {
        return Map.of("toggleEnabled", cart.bagPreference, "perBagFee", store.fees.bagFee);
    }

    /** Gifting is offered for delivered orders. */
    static boolean isDelivery(Store.Cart cart) {
        return cart.serviceType == null || cart.serviceType.toLowerCase(java.util.Locale.ROOT).startsWith("deliver");
    }

    /** Sets or takes off the cart's gift message (Gift: isGift, giftDetails to, from, text). */
    static Map<String, Object> gift(Store.Cart cart, JsonObject body) {
        boolean isGift = !body.has("isGift") || body.get("isGift").isJsonNull() || body.get("isGift").getAsBoolean();
        JsonObject d = body.has("giftDetails") && body.get("giftDetails").isJsonObject() ? body.getAsJsonObject("giftDetails") : new JsonObject();
        Map<String, Object> details = new LinkedHashMap<>();
        for (String k : new String[]{"to", "from", "text"}) details.put(k, str(d, k));
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("isGift", isGift);
        g.put("giftDetails", details);
        cart.gift = isGift ? g : null;
        return g;
    }

    /** The grocery rewards the customer's points buy for this cart (RewardGROffer), the redeemed one first as clipped. */
    static List<Map<String, Object>> rewardOffers(Store store, Store.Customer c, Store.Cart cart) {
        double eligible = store.total(c, cart).rewardEligible;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Reward r : store.rewards) {
            boolean redeemed = cart.reward == r;
            if (!redeemed && (r.points > c.points || r.discount > eligible)) continue;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("groceryRewardId", r.rewardId);
            m.put("title", r.title);
            m.put("description", r.description);
            m.put("offerPrice", String.format(java.util.Locale.US, "$%.2f OFF", r.discount));
            m.put("pointsRequired", r.points);
            m.put("rewardsRequired", r.points / 100);
            m.put("offerPgm", "GR");
            m.put("status", redeemed ? "C" : "U");
            m.put("category", "Grocery Rewards");
            m.put("rewardsRefundable", true);
            if (redeemed) m.put("rewardCertId", r.rewardId + "-" + cart.cartId);
            out.add(m);
        }
        out.sort((a, b) -> Boolean.compare("U".equals(a.get("status")), "U".equals(b.get("status"))));
        return out;
    }

    /** An order's lines put back into the customer's cart (ReorderCartItemsResponse): those its store has. */
    static Map<String, Object> reorder(Store store, Store.Customer c, Store.Order o) {
        Store.Cart cart = store.cartOf(c);
        int added = 0;
        for (Store.Line l : o.lines) {
            if (!store.available(l.productId, cart.storeId)) continue;
            Store.Line n = cart.lines.computeIfAbsent(l.productId, k -> {
                Store.Line x = new Store.Line();
                x.productId = k;
                x.entryId = store.nextId();
                return x;
            });
            n.qty = Math.min(24, n.qty + l.qty);
            n.weight += l.weight;
            added++;
        }
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cartId", String.valueOf(cart.cartId));
        m.put("customerId", c.customerId);
        m.put("countItemAdded", added);
        m.put("totalItemQuantity", store.total(c, cart).quantity);
        return m;
    }

    /** The key of the made-to-order cart, in place of a seller id. */
    static final String MTO = "0";

    /** The cart a line is in: its seller's, the made-to-order one (MTO) for a product of the store's made-to-order department, or null (the store's own). */
    static String basket(Store store, String storeId, Store.Line l) {
        Store.Product p = store.product(l.productId);
        Store.Shop shop = store.shop(storeId);
        Store.Department d = store.departmentOf(p.aisleId);
        return p.sellerId != null ? p.sellerId : shop != null && d != null && d.id.equals(shop.madeToOrderDepartment) ? MTO : null;
    }

    /** The basket (a seller's, or MTO) of the cart whose id is given, as part gives its id; null for the store's own cart. */
    static String basketOf(Store store, Store.Cart cart, String cartId) {
        for (Store.Line l : cart.lines.values()) {
            String key = basket(store, cart.storeId, l);
            if (key != null && (cart.cartId + key).equals(cartId)) return key;
        }
        return null;
    }

    /** The cart's lines of one seller or MTO (null: the store's own) with the cart's settings (MTO's picked up): the cart checked out on its own. */
    static Store.Cart part(Store store, Store.Cart cart, String sellerId) {
        Store.Cart p = StubServer.GSON.fromJson(StubServer.GSON.toJson(cart), Store.Cart.class);
        p.lines.values().removeIf(l -> !java.util.Objects.equals(basket(store, cart.storeId, l), sellerId));
        if (sellerId != null) p.cartId = Integer.parseInt(cart.cartId + sellerId); // a seller's or the made-to-order cart has an id of its own
        if (MTO.equals(sellerId)) p.serviceType = "DUG"; // the made-to-order basket is picked up at its store, whatever the rest's service
        return p;
    }

    /** The minutes the slowest of the lines takes to make (the made-to-order cart is ready when all are). */
    static int preparationTime(Store store, Iterable<Store.Line> lines) {
        int m = 0;
        for (Store.Line l : lines) m = Math.max(m, store.product(l.productId).preparationTime);
        return m;
    }

    /** The customer's carts as the multi-cart handlers read them (MarketplaceCart): the banner cart (1P), a cart of each seller's lines, and the made-to-order lines' cart (1P_MTO). */
    static Map<String, Object> multiCartJson(Store store, Store.Customer c, Store.Cart cart) {
        Store.Totals t = store.total(c, cart);
        double savings = Store.round(t.cardSavings + t.offerSavings + t.promoSavings);
        Store.Cart own = part(store, cart, null);
        Map<String, Object> one = cartJson(store, c, own);
        one.put("cartCategory", "1P");
        Map<String, String> sellers = new LinkedHashMap<>();
        for (Store.Line l : cart.lines.values()) {
            String key = basket(store, cart.storeId, l);
            if (key != null) sellers.put(key, store.product(l.productId).sellerName);
        }
        // The banner cart is left out when it has no lines but another cart has (an empty cart is the banner cart alone).
        List<Map<String, Object>> carts = new ArrayList<>(own.lines.isEmpty() && !sellers.isEmpty() ? List.of() : List.of(one));
        sellers.forEach((id, name) -> {
            Store.Cart part = part(store, cart, id);
            Map<String, Object> seller = cartJson(store, c, part);
            seller.put("cartCategory", MTO.equals(id) ? "1P_MTO" : "3P_MARKETPLACE");
            if (!MTO.equals(id)) seller.put("seller", Map.of("sellerId", id, "sellerName", name));
            else {
                seller.put("slotInfo", Map.of("estimatedTime", preparationTime(store, part.lines.values()))); // ready in, minutes
                @SuppressWarnings("unchecked") Map<String, Object> summary = (Map<String, Object>) seller.get("summary");
                summary.put("qualifyingDollarValue", 0.0); // placed with no order minimum (placeOrder holds it to none)
                summary.put("qualifyingDollarValueWYSIWYG", 0.0);
            }
            carts.add(seller);
        });
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("multiCartSummary", Map.of("originalTransactionTotal", Store.round(t.total + savings),
            "totalEstimatedSavings", savings, "finalTransactionTotal", t.total));
        m.put("carts", carts);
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
            // Schedule and save chosen on the line (CartItemRequest: isSnsSub, snsFrequency): subscribed when ordered.
            String sns = str(it, "isSnsSub");
            if (sns != null && p.autoReplenish) {
                Integer weeks = Replenish.weeks(it.has("snsFrequency") ? wrap("frequency", it.get("snsFrequency")) : it);
                l.snsWeeks = Boolean.parseBoolean(sns) ? (weeks == null ? Replenish.DEFAULT_WEEKS : weeks) : 0;
            }
        }
        return null;
    }

    static JsonObject wrap(String key, JsonElement value) {
        JsonObject o = new JsonObject();
        o.add(key, value);
        return o;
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
            Store.Cart cart = cartFor(store, c, null, req);
            String bag = Auth.find(req.jsonElement(), "bagToggleEnabled");
            if (bag != null) cart.bagPreference = Boolean.parseBoolean(bag);
            String type = req.q("serviceType");
            if (type != null && !type.isEmpty()) cart.serviceType = type;
            return Resp.json(multiCartJson(store, c, cart));
        });
        // The cart's gift message.
        s.route("POST", "/cart/([0-9-]+)/gift", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = cartFor(store, c, req.group(1), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            return Resp.json(gift(cart, req.json()));
        });
        // Grocery rewards for the cart, and one redeemed on it (the body names the reward, offerType GR).
        s.route("GET", "rewards/cart/groffer", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(Map.of("grOffers", rewardOffers(store, c, store.cartOf(c))));
        });
        s.route("POST", "/cart/customer/([^/]*)/offers", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Cart cart = cartFor(store, c, null, req);
            String id = Auth.find(req.jsonElement(), "offerId");
            Store.Reward reward = null;
            for (Store.Reward r : store.rewards) if (r.rewardId.equals(id)) reward = r;
            if (reward == null) return Resp.error(404, "REWARD_NOT_FOUND", "No reward " + id);
            if (reward.points > c.points) return Resp.error(400, "INSUFFICIENT_POINTS", "Not enough points for " + reward.title);
            if (reward.discount > store.total(c, cart).rewardEligible) return Resp.error(400, "CART_BELOW_REWARD", "The cart is under the reward's value");
            cart.reward = reward;
            return Resp.json(multiCartJson(store, c, cart));
        });
        // Reorder: the order's items put back into the cart.
        s.route("GET", "/cart/orderId/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = Orders.find(c, req.group(1));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No order " + req.group(1));
            return Resp.json(reorder(store, c, o));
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
