/*
 * Offer services of the back-end stand-in (see StubServer), from data/catalog.json and
 * data/partneroffers.json: one offer's details with its qualifying items (the offers service, v2),
 * clipping the offers of an email link, and the partner offers allocated to the customer (by store,
 * date and the customer's delivery subscription).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Offers {

    private Offers() {
    }

    /** One offer as the offer details (v2) reader takes it: its texts under offerDetail, its products' UPCs as upcList. */
    static Map<String, Object> details(Store store, Store.Offer o, Store.Customer c) {
        Map<String, Object> m = Catalog.offerJson(o, c);
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("name", o.name);
        detail.put("titleDsc1", o.name);
        detail.put("description", o.description);
        detail.put("details", o.description);
        detail.put("offerPrice", o.name);
        m.put("offerDetail", detail);
        m.put("offerProvider", "stand-in");
        m.put("extlOfferId", o.offerId);
        m.put("offerSubPgm", o.offerType);
        m.put("hierarchies", Map.of("categories", List.of(o.category), "events", List.of("Weekly Ad Coupons")));
        m.put("deleted", false);
        m.put("offerEndDate", o.endDate);
        m.put("offerEndDt", o.endDate);
        List<String> upcs = new ArrayList<>();
        for (String id : o.productIds) {
            Store.Product p = store.product(id);
            if (p != null) upcs.add(p.upc);
        }
        m.put("upcList", upcs);
        return m;
    }

    /** Clips the offers of an email link ({"uid", "items": "id,id"}) for the customer: as the clip reader takes them. */
    static Resp emailClip(Req req, Store store) {
        JsonObject body = req.json();
        Store.Customer c = Auth.signedIn(req, store);
        if (c == null) c = store.customers.get(String.valueOf(Carts.str(body, "uid")));
        if (c == null) return Auth.unauthorized();
        String ids = Carts.str(body, "items");
        if (ids == null || ids.isBlank()) return Resp.json(Map.of("errorCd", "RSS05001E", "errorMsg", "No offer to clip"));
        List<Map<String, Object>> items = new ArrayList<>();
        String now = Instant.now().toString();
        for (String id : ids.split(",")) {
            id = id.trim();
            Store.Offer o = store.offers.get(id);
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("itemId", id);
            it.put("itemType", o == null ? null : o.offerType);
            it.put("clipType", "C");
            if (o == null || !Catalog.offeredTo(o, c)) {
                it.put("status", 0);
                it.put("errorCd", "RSS05004E");
                it.put("errorMsg", "Offer not found");
            } else if (!c.clipped.add(id)) {
                it.put("status", 0);
                it.put("errorCd", "RSS05046E");
                it.put("errorMsg", "Offer already clipped");
            } else {
                it.put("status", 1);
                it.put("clipTs", now);
                it.put("title1", o.name);
                it.put("productDesc1", o.description);
                it.put("endDate", o.endDate);
                it.put("imageId", o.offerId);
            }
            items.add(it);
        }
        return Resp.json(Map.of("items", items));
    }

    /** The plan code of the customer's active delivery subscription, or null. */
    static String activePlan(Store.Customer c) {
        for (Map<String, Object> sub : c.subscriptions) {
            if ("ACTIVE".equals(sub.get("status"))) return String.valueOf(sub.get("planCode"));
        }
        return null;
    }

    /**
     * The partner offers of data/partneroffers.json that the customer gets at the store today: those for the store
     * (storeList, none for every store), running today, and for the customer's subscription when they ask for one
     * (paidSubscriptionSegment: "subscribed", "unsubscribed").
     */
    static String allocation(Req req, Store store) throws IOException {
        Store.Customer c = Auth.customerOrGuest(req, store);
        String storeId = Catalog.storeId(req, c);
        String plan = activePlan(c);
        String segment = plan != null ? "subscribed" : "unsubscribed";
        String today = LocalDate.now().toString();
        JsonArray all = JsonParser.parseString(Content.read(new File(store.dataDir, "partneroffers.json"))).getAsJsonArray();
        JsonArray offers = new JsonArray();
        for (JsonElement e : all) {
            JsonObject o = e.getAsJsonObject().deepCopy();
            if (o.has("storeList") && o.getAsJsonArray("storeList").size() > 0 && !o.getAsJsonArray("storeList").toString().contains("\"" + storeId + "\"")) continue;
            if (today.compareTo(o.get("startDate").getAsString()) < 0 || today.compareTo(o.get("endDate").getAsString()) > 0) continue;
            if (o.has("paidSubscriptionSegment") && !o.getAsJsonArray("paidSubscriptionSegment").toString().contains("\"" + segment + "\"")) continue;
            o.addProperty("displayOrder", String.valueOf(offers.size() + 1));
            o.addProperty("enableCta", c != store.guest());
            offers.add(o);
        }
        JsonObject out = new JsonObject();
        out.addProperty("subscriptionStatus", plan != null ? "ACTIVE" : "INACTIVE");
        out.addProperty("subscriptionPlan", plan);
        out.add("offers", offers);
        return out.toString();
    }

    static void register(StubServer s, Store store) {
        // One offer's details (the offers service, v2; the app asks it as xapi/offers?offerId=&storeId=).
        s.route("GET", "xapi/offers", req -> {
            Store.Offer o = store.offers.get(req.q("offerId", ""));
            Store.Customer c = Auth.signedIn(req, store);
            if (o == null || !Catalog.offeredTo(o, c)) return Resp.error(404, "OFFER_NOT_FOUND", "No offer " + req.q("offerId"));
            return Resp.json(details(store, o, c));
        });
        s.route("POST", "services/email/clip", req -> emailClip(req, store));
        s.route("GET", "partnerofferservice/partnerOffers/allocation", req -> Resp.json(allocation(req, store)));
    }
}
