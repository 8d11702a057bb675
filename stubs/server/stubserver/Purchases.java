/*
 * In-store purchase history for the back-end stand-in (see StubServer): the receipts of what a
 * customer bought at a store's till (data/catalog.json inStorePurchases), found by the club card
 * the app sends, priced from the catalogue as the till priced them (card prices, tax).
 */
package stubserver;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Purchases {

    private Purchases() {
    }

    /** The customer the request's club card (query or header), else its session, belongs to. */
    static Store.Customer customer(Req req, Store store) {
        String card = req.q("clubcard", req.header("swycoremaclubcard"));
        if (card != null) for (Store.Customer c : store.customers.values()) if (card.equals(c.clubCard)) return c;
        return Auth.signedIn(req, store);
    }

    /** A purchase as an order the receipts are written from: its store, time, lines and till totals. */
    static Store.Order asOrder(Store store, Store.Purchase p) {
        Store.Order o = new Store.Order();
        o.orderId = p.purchaseId;
        o.customerId = p.customerId;
        o.storeId = p.storeId;
        o.serviceType = "IN-STORE";
        o.lines = p.lines;
        o.placedAtMillis = OffsetDateTime.parse(p.dateTime).toInstant().toEpochMilli();
        o.createdAt = p.dateTime;
        o.totals = store.total(null, p.lines, "IN-STORE", false, 0, null);
        return o;
    }

    static List<Store.Purchase> of(Store store, Store.Customer c) {
        List<Store.Purchase> out = new ArrayList<>();
        for (Store.Purchase p : store.inStorePurchases) if (p.customerId.equals(c.customerId)) out.add(0, p);
        out.sort((a, b) -> b.dateTime.compareTo(a.dateTime));
        return out;
    }

    static Map<String, Object> summary(Store store, Store.Purchase p) {
        Store.Order o = asOrder(store, p);
        Map<String, Object> m = Receipts.summary(store, o);
        Store.Shop shop = store.shop(p.storeId);
        List<String> firstThree = new ArrayList<>();
        for (Store.Line l : p.lines) if (firstThree.size() < 3) firstThree.add(l.productId);
        m.put("banner", shop == null ? null : shop.banner);
        m.put("storeId", p.storeId);
        m.put("barCode", p.purchaseId);
        m.put("firstThreeBpn", firstThree);
        m.put("itemCount", o.totals.quantity);
        m.put("source", "STORE");
        return m;
    }

    static Map<String, Object> detail(Store store, Store.Customer c, Store.Purchase p) {
        Store.Order o = asOrder(store, p);
        Map<String, Object> m = Receipts.detail(store, c, o);
        m.putAll(summary(store, p));
        Store.Shop shop = store.shop(p.storeId);
        m.put("storeName", shop == null ? null : shop.name);
        m.put("clubcard", c.clubCard);
        m.put("GUID", c.customerId);
        m.put("workStationId", "LANE-3");
        m.put("platform", "POS");
        m.put("emailingEnabled", c.email != null);
        for (Object it : (List<?>) m.get("items")) {
            @SuppressWarnings("unchecked")
            Map<String, Object> line = (Map<String, Object>) it;
            Store.Product prod = store.product((String) line.get("id"));
            if (prod != null) line.put("bpn", prod.id);
            Object qty = line.get("quantity"); // the receipt's quantity is a number here
            line.put("quantity", Double.parseDouble(String.valueOf(qty)));
        }
        return m;
    }

    static void register(StubServer s, Store store) {
        // The purchases of a club card, newest first; with id=, that purchase's receipt.
        s.route("GET", "purchasehistory/purchases", req -> {
            Store.Customer c = customer(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> receipts = new ArrayList<>();
            for (Store.Purchase p : of(store, c)) {
                if (req.q("id") == null) receipts.add(summary(store, p));
                else if (p.purchaseId.equals(req.q("id"))) receipts.add(detail(store, c, p));
            }
            if (req.q("id") != null && receipts.isEmpty()) return Resp.error(404, "RECEIPT_NOT_FOUND", "No purchase " + req.q("id"));
            return Resp.json(Map.of("receipts", receipts));
        });
        s.route("GET", "purchasehistory/receipts/latest-timestamp", req -> {
            Store.Customer c = customer(req, store);
            if (c == null) return Auth.unauthorized();
            List<Store.Purchase> all = of(store, c);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("transactionDate", all.isEmpty() ? null : all.get(0).dateTime);
            return Resp.json(out);
        });
    }
}
