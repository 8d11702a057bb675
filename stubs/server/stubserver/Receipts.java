/*
 * Receipts of the back-end stand-in (see StubServer): one receipt per order once it is delivered,
 * and one per in-store purchase (see Purchases),
 * with the order's lines, prices, savings, tax, points and the store it came from; a receipt is
 * read by its id and can be sent to an e-mail address.
 */
package stubserver;

import java.time.Instant;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Receipts {

    private Receipts() {
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    /** The customer's delivered orders, newest first. */
    static List<Store.Order> delivered(Store store, Store.Customer c) {
        List<Store.Order> out = new ArrayList<>();
        for (Store.Order o : c.orders) if ("DELIVERED".equals(store.status(o))) out.add(o);
        return out;
    }

    /** The customer's receipts: her delivered orders and her in-store purchases (as orders), newest first. */
    static List<Store.Order> receipts(Store store, Store.Customer c) {
        List<Store.Order> out = delivered(store, c);
        for (Store.Purchase p : Purchases.of(store, c)) out.add(Purchases.asOrder(store, p));
        out.sort(Comparator.comparingLong((Store.Order o) -> o.placedAtMillis).reversed());
        return out;
    }

    static boolean inStore(Store.Order o) {
        return "IN-STORE".equals(o.serviceType);
    }

    static ZonedDateTime when(Store.Order o) {
        return Instant.ofEpochMilli(o.placedAtMillis).atZone(ZoneId.of("America/Los_Angeles"));
    }

    static Map<String, Object> summary(Store store, Store.Order o) {
        Store.Shop shop = store.shop(o.storeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("_id", o.orderId);
        m.put("banner", shop == null ? null : shop.name);
        m.put("city", shop == null ? null : shop.city);
        m.put("dateString", when(o).format(DateTimeFormatter.ofPattern("MM/dd/yyyy")));
        m.put("finalTotal", money(o.totals.total));
        m.put("posDateTime", when(o).toOffsetDateTime().toString());
        m.put("includesReturn", false);
        m.put("source", inStore(o) ? "INSTORE" : "ECOM");
        return m;
    }

    static Map<String, Object> detail(Store store, Store.Customer c, Store.Order o) {
        Store.Shop shop = store.shop(o.storeId);
        Map<String, Object> m = summary(store, o);
        m.put("id", o.orderId);
        m.put("transactionId", o.orderId);
        if (shop != null) {
            m.put("address", Map.of("line1", shop.address, "line2", "", "city", shop.city, "state", shop.state, "zipcode", shop.zip, "country", "US"));
            m.put("phone", shop.phone);
        }
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Store.Product p = store.product(l.productId);
            if (p == null) continue;
            double qty = l.weight > 0 ? l.weight : l.qty;
            Store.Department d = store.departmentOf(p.aisleId);
            Map<String, Object> it = new LinkedHashMap<>();
            it.put("department", d == null ? null : d.name);
            it.put("discount", money(p.basePrice - p.price));
            it.put("discountTotal", money((p.basePrice - p.price) * qty));
            it.put("id", p.upc);
            it.put("lineItemType", "SALE");
            it.put("name", p.name);
            it.put("quantity", l.weight > 0 ? String.format(Locale.ROOT, "%.2f", l.weight) : String.valueOf(l.qty));
            it.put("reducedPrice", money(p.price));
            it.put("reducedPriceTotal", money(p.price * qty));
            it.put("regularPrice", money(p.basePrice));
            it.put("regularPriceTotal", money(p.basePrice * qty));
            it.put("weightItem", l.weight > 0);
            items.add(it);
        }
        Store.Totals t = o.totals;
        List<Map<String, Object>> discounts = new ArrayList<>();
        if (t.offerSavings > 0) discounts.add(Map.of("name", "Clipped offers", "amount", money(t.offerSavings)));
        if (t.promoSavings > 0) discounts.add(Map.of("name", "Promo code", "amount", money(t.promoSavings)));
        m.put("basketDiscounts", discounts);
        m.put("discountTotal", money(t.cardSavings + t.offerSavings + t.promoSavings));
        m.put("itemCount", t.quantity);
        m.put("items", items);
        int points = (int) Math.floor(t.total * store.fees.pointsPerDollar);
        m.put("loyalty", Map.of("accountId", c.customerId, "id", c.customerId, "lookupId", c.phone == null ? "" : c.phone,
            "discountTotal", money(t.cardSavings), "pointsAwarded", String.valueOf(points), "programId", "REWARDS"));
        m.put("reducedPriceTotal", money(t.subtotal));
        m.put("regularPriceTotal", money(t.baseTotal));
        m.put("returnsTotal", money(0));
        double taxable = t.total - t.tax - t.tip;
        m.put("tax", Map.of("amount", money(t.tax), "percent", money(store.fees.taxRate * 100), "taxableAmount", money(taxable)));
        Map<String, Object> tender = new LinkedHashMap<>();
        tender.put("amount", money(t.total));
        Map<String, Object> card = store.wallet.cardOnFile(c);
        tender.put("type", card.get("cardType"));
        tender.put("cardNumber", card.containsKey("maskedNumber") ? "•••• " + card.get("maskedNumber") : null);
        tender.put("typeCode", "CARD");
        tender.put("referenceNumber", o.orderId);
        tender.put("change", money(0));
        tender.put("cashBack", money(0));
        m.put("tenders", List.of(tender));
        m.put("timeString", when(o).format(DateTimeFormatter.ofPattern("hh:mm a", Locale.US)));
        m.put("transactionCount", 1);
        m.put("storeId", o.storeId);
        m.put("workStationId", inStore(o) ? "LANE-3" : "ONLINE");
        m.put("sequenceNumber", o.orderId);
        m.put("operatorId", "0");
        m.put("barcode", o.orderId);
        return m;
    }

    /** The receipt the request names: by id, else by order id. */
    static Store.Order find(Store store, Store.Customer c, Req req) {
        String id = req.q("id", req.q("orderId"));
        for (Store.Order o : receipts(store, c)) if (o.orderId.equals(id)) return o;
        return null;
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "ospg/(?:ztp/)?receipts", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            if (req.q("id") != null || req.q("orderId") != null) {
                Store.Order o = find(store, c, req);
                if (o == null) return Resp.error(404, "RECEIPT_NOT_FOUND", "No receipt " + req.q("id", req.q("orderId")));
                return Resp.json(Map.of("receipts", List.of(detail(store, c, o))));
            }
            List<Map<String, Object>> receipts = new ArrayList<>();
            for (Store.Order o : receipts(store, c)) receipts.add(summary(store, o));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("receipts", receipts);
            out.put("details", List.of());
            out.put("message", receipts.isEmpty() ? "No receipts yet" : null);
            out.put("name", c.firstName);
            return Resp.json(out);
        });
        s.route("POST", "ospg/receipts/email", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String email = req.q("email", c.email);
            if (email == null || !email.contains("@")) return Resp.error(400, "INVALID_EMAIL", "An e-mail address is required");
            Store.Order o = find(store, c, req);
            if (o == null) return Resp.error(404, "RECEIPT_NOT_FOUND", "No receipt " + req.q("id", req.q("orderId")));
            // In this stub no e-mail is sent: the receipt id and address are only printed to
            // standard error, and the reply still says the receipt was sent, whereas the real
            // receipt service delivers it to that address.
            System.err.println("stubserver: receipt " + o.orderId + " sent to " + email);
            return Resp.json(Map.of("message", "Receipt sent to " + email));
        });
    }
}
