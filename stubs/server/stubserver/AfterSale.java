/*
 * After the sale, for the back-end stand-in (see StubServer): what an order's details offer once it
 * is placed. The digital receipt (a PDF of the order's lines), refunds of delivered items and their
 * status, the delivery's tracking (a page and the live position), the substitutions picking proposes
 * for items the store is short of and the customer's decision on them, and rescheduling an order
 * its store can't deliver in its window.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class AfterSale {

    private AfterSale() {
    }

    /** The reasons a delivered item can be refunded for, by the reason type the items name. */
    static final Map<String, List<Map<String, String>>> REASONS = Map.of("GROCERY", List.of(
        Map.of("reasonCode", "MISSING", "description", "Item was missing"),
        Map.of("reasonCode", "DAMAGED", "description", "Item was damaged"),
        Map.of("reasonCode", "QUALITY", "description", "Poor quality"),
        Map.of("reasonCode", "EXPIRED", "description", "Item was expired")));

    static boolean delivered(Store store, Store.Order o) {
        return "DELIVERED".equals(store.status(o));
    }

    /** The quantity of a line not yet refunded. */
    static int refundable(Store.Order o, Store.Line l) {
        Map<String, Object> r = o.refunds.get(l.productId);
        return l.qty - (r == null ? 0 : ((Number) r.get("quantity")).intValue());
    }

    static double lineTotal(Store store, Store.Line l) {
        return Store.round(store.product(l.productId).price * store.units(l));
    }

    /**
     * The substitutions picking proposes: once picking starts, each line the store is short of gets
     * the first product of its aisle that the store has, waiting for the customer's decision.
     */
    static Map<String, Map<String, Object>> substitutions(Store store, Store.Order o) {
        Store.Shop shop = store.shop(o.storeId);
        if (shop == null || o.cancelled || o.statusIndex < 1) return o.substitutions;
        for (Store.Line l : o.lines) {
            if (!shop.shortages.contains(l.productId) || o.substitutions.containsKey(l.productId)) continue;
            Store.Product ordered = store.product(l.productId);
            for (Store.Product p : store.products.values()) {
                if (p == ordered || !p.aisleId.equals(ordered.aisleId) || shop.shortages.contains(p.id) || !store.available(p.id, o.storeId)) continue;
                Map<String, Object> sub = new LinkedHashMap<>();
                sub.put("productId", p.id);
                sub.put("status", "REQUESTED");
                o.substitutions.put(l.productId, sub);
                break;
            }
        }
        return o.substitutions;
    }

    /** An order item as the details read it (Items). */
    static Map<String, Object> item(Store store, Store.Product p, int qty) {
        Map<String, Object> i = new LinkedHashMap<>();
        i.put("itemId", p.id);
        i.put("bpnNum", p.id);
        i.put("upcId", p.upc);
        i.put("orderedUpcId", p.upc);
        i.put("itemName", p.name);
        i.put("itemDescription", p.name);
        i.put("quantity", qty);
        i.put("orderedQuantity", qty);
        i.put("quantityType", p.displayType == 3 ? "LB" : "EA");
        i.put("displayType", String.valueOf(p.displayType));
        i.put("itemPrice", p.price);
        i.put("itemTotal", String.valueOf(Store.round(p.price * qty)));
        i.put("isArProduct", p.autoReplenish);
        return i;
    }

    /** The details' substitution lists: those still to decide (reviewItems) and all of them with their replacement (replacedItems). */
    static void putSubstitutions(Store store, Store.Order o, Map<String, Object> details) {
        List<Map<String, Object>> review = new ArrayList<>(), replaced = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Map<String, Object> sub = substitutions(store, o).get(l.productId);
            if (sub == null) continue;
            Store.Product ordered = store.product(l.productId), p = store.product((String) sub.get("productId"));
            Map<String, Object> i = item(store, ordered, l.qty);
            i.put("subApprovalStatus", sub.get("status"));
            i.put("substitutionPrefType", l.substitution == null ? "SAME_BRAND_DIFF_SIZE" : l.substitution);
            i.put("isSubstituted", true);
            i.put("replacements", List.of(item(store, p, l.qty)));
            if ("REQUESTED".equals(sub.get("status"))) review.add(i);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("orderedItemId", ordered.id);
            r.put("bpnNum", ordered.id);
            r.put("orderedItemDescription", ordered.name);
            r.put("orderedQuantity", l.qty);
            r.put("displayType", String.valueOf(ordered.displayType));
            r.put("orderedItemPrice", ordered.price);
            r.put("orderedUpcId", ordered.upc);
            r.put("subApprovalStatus", sub.get("status"));
            r.put("substitutionPrefType", i.get("substitutionPrefType"));
            r.put("replacements", i.get("replacements"));
            replaced.add(r);
        }
        details.put("reviewItems", review);
        details.put("replacedItems", replaced);
        details.put("isRealTimeSub", !review.isEmpty());
    }

    /** The order's receipt as a one-page PDF: the store, the order, each line and the totals. */
    static byte[] receiptPdf(Store store, Store.Order o) {
        Store.Shop shop = store.shop(o.storeId);
        List<String> lines = new ArrayList<>();
        if (shop != null) {
            lines.add(shop.name);
            lines.add(shop.address + ", " + shop.city + ", " + shop.state + " " + shop.zip);
        }
        lines.add("Order " + o.orderId + "  " + o.createdAt.substring(0, 10));
        lines.add("");
        for (Store.Line l : o.lines) {
            Store.Product p = store.product(l.productId);
            String qty = p.displayType == 3 ? String.format(Locale.US, "%.2f lb", l.weight) : l.qty + " x";
            lines.add(String.format(Locale.US, "%-8s %-30s %8.2f", qty, p.name, lineTotal(store, l)));
        }
        Store.Totals t = o.totals;
        lines.add("");
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Subtotal", t.subtotal));
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Savings", -(t.offerSavings + t.promoSavings)));
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Fees", t.deliveryFee + t.bagFee));
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Tax", t.tax));
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Tip", t.tip));
        lines.add(String.format(Locale.US, "%-39s %8.2f", "Total", t.total));
        int height = 40 + 14 * lines.size();
        StringBuilder text = new StringBuilder("BT /F1 10 Tf 20 " + (height - 30) + " Td 14 TL\n");
        for (String l : lines) text.append('(').append(l.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 400 " + height + "] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** A refund's item as the refund answers read it (MissingItem). */
    static Map<String, Object> refundItem(Store store, Store.Product p, double qty, String status, String reason) {
        double tax = Store.round(p.price * store.fees.taxRate);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("itemCode", p.upc);
        m.put("bpnNum", p.id);
        m.put("itemName", p.name);
        m.put("itemDescription", p.name);
        m.put("itemPrice", p.price);
        m.put("finalItemPrice", p.price);
        m.put("itemTax", tax);
        m.put("quantity", qty);
        m.put("quantityType", p.displayType == 3 ? "LB" : "EA");
        m.put("itemTotal", Store.round(p.price * qty));
        m.put("itemTotalTax", Store.round(tax * qty));
        m.put("currency", "USD");
        m.put("status", status);
        m.put("reason", reason);
        m.put("reasonTypes", List.of("GROCERY"));
        m.put("isTaxable", "true");
        m.put("isRestrictedItem", "false");
        return m;
    }

    /** The refund page of a delivered order (RefundOrderDetailsResponse): each line refundable (Active) or refunded (Approved). */
    static Map<String, Object> refundDetails(Store store, Store.Customer c, Store.Order o) {
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Line l : o.lines) {
            Store.Product p = store.product(l.productId);
            Map<String, Object> r = o.refunds.get(l.productId);
            if (r != null) items.add(refundItem(store, p, ((Number) r.get("quantity")).doubleValue(), "Approved", (String) r.get("reason")));
            if (refundable(o, l) > 0) items.add(refundItem(store, p, refundable(o, l), "Active", null));
        }
        Store.Shop shop = store.shop(o.storeId);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("storeNumber", o.storeId);
        m.put("banner", shop == null ? null : shop.banner.toLowerCase(Locale.ROOT));
        m.put("orderStatus", store.status(o));
        m.put("deliveryDate", o.slot == null ? null : o.slot.date);
        m.put("deliveryType", o.serviceType);
        m.put("customerName", Accounts.nz(c.firstName) + " " + Accounts.nz(c.lastName));
        m.put("currency", "USD");
        m.put("grossOrderTotal", Receipts.money(o.totals.total));
        m.put("grossTax", Receipts.money(o.totals.tax));
        m.put("deliveryFee", Receipts.money(o.totals.deliveryFee));
        m.put("bagFee", Receipts.money(o.totals.bagFee));
        m.put("totalOrderItems", String.valueOf(o.lines.size()));
        m.put("refundCount", String.valueOf(o.refunds.size()));
        m.put("orderItems", items);
        m.put("reasonCodes", REASONS);
        Map<String, Object> card = store.wallet.cardOnFile(c);
        m.put("tenderType", List.of(Map.of("type", "creditCard", "cardType", card.getOrDefault("cardType", ""),
            "tokenNumber", card.getOrDefault("maskedNumber", ""), "amount", o.totals.total)));
        m.put("creditCard", Map.of("amount", o.totals.total, "cardType", card.getOrDefault("cardType", ""), "currency", "USD"));
        return m;
    }

    /** Refunds the items the request names (quantity and reason each) at their price with tax; all are approved. */
    static Resp refund(Store store, Store.Customer c, Store.Order o, JsonElement body) {
        JsonObject b = body.isJsonObject() ? body.getAsJsonObject() : new JsonObject();
        if (!b.has("refundItems") || !b.get("refundItems").isJsonArray()) return Resp.error(400, "NO_ITEMS", "No items to refund");
        List<Map<String, Object>> done = new ArrayList<>();
        double amount = 0, before = 0, taxes = 0;
        for (JsonElement e : b.getAsJsonArray("refundItems")) {
            JsonObject it = e.getAsJsonObject();
            Store.Product p = store.product(Carts.str(it, "bpnNum", "itemCode", "itemId"));
            Store.Line line = null;
            for (Store.Line l : o.lines) if (p != null && l.productId.equals(p.id)) line = l;
            if (line == null) return Resp.error(400, "ITEM_NOT_IN_ORDER", "The item is not in order " + o.orderId);
            int qty = (int) Carts.num(it, "quantity");
            if (qty <= 0 || qty > refundable(o, line)) return Resp.error(400, "INVALID_QUANTITY", "Only " + refundable(o, line) + " of " + p.name + " can be refunded");
            String reason = Carts.str(it, "reason");
            if (reason == null || reason.isBlank()) return Resp.error(400, "NO_REASON", "A reason is required for " + p.name);
            Map<String, Object> r = o.refunds.computeIfAbsent(p.id, k -> new LinkedHashMap<>(Map.of("quantity", 0)));
            r.put("quantity", ((Number) r.get("quantity")).intValue() + qty);
            r.put("reason", reason);
            r.put("date", Instant.now().toString());
            before += p.price * qty;
            taxes += p.price * qty * store.fees.taxRate;
            done.add(refundItem(store, p, qty, "Approved", reason));
        }
        amount = Store.round(before + taxes);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("isRefundSuccessful", true);
        m.put("orderId", o.orderId);
        m.put("grossRefundAmount", Receipts.money(amount));
        m.put("ccrefundAmount", Receipts.money(amount));
        m.put("grossFinalPriceBeforeTax", Receipts.money(before));
        m.put("grossTaxes", Receipts.money(taxes));
        m.put("refundOrderItems", done);
        m.put("refundOrderItemsCount", done.size());
        Map<String, Object> card = store.wallet.cardOnFile(c);
        m.put("creditCard", Map.of("amount", amount, "cardType", card.getOrDefault("cardType", ""), "tokenNumber", card.getOrDefault("maskedNumber", ""), "currency", "USD"));
        m.put("marketPlace", false);
        return Resp.json(m);
    }

    /** The refund status of an order (RefundOrderStatusResponse): its refunded items, refunded to the card. */
    static Map<String, Object> refundStatus(Store store, Store.Customer c, Store.Order o) {
        List<Map<String, Object>> items = new ArrayList<>();
        Map<String, Integer> byReason = new LinkedHashMap<>();
        double total = 0;
        String first = null;
        for (Map.Entry<String, Map<String, Object>> e : o.refunds.entrySet()) {
            Store.Product p = store.product(e.getKey());
            int qty = ((Number) e.getValue().get("quantity")).intValue();
            double itemTotal = Store.round(p.price * qty * (1 + store.fees.taxRate));
            total += itemTotal;
            String reason = (String) e.getValue().get("reason");
            byReason.merge(reason, qty, Integer::sum);
            if (first == null) first = (String) e.getValue().get("date");
            items.add(Map.of("itemId", p.id, "upcId", p.upc, "itemDescription", p.name, "quantity", qty, "reason", reason,
                "itemTotal", Store.round(p.price * qty), "total", itemTotal));
        }
        List<Map<String, Object>> reasons = new ArrayList<>();
        byReason.forEach((r, n) -> reasons.add(Map.of("description", r, "count", n)));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("title", "Refund issued");
        detail.put("refundStatus", "REFUNDED");
        detail.put("refundInitiatedOn", first);
        detail.put("refundTotalAmount", Store.round(total));
        detail.put("refundItems", items);
        detail.put("refundedItemsByReason", reasons);
        detail.put("refundDisplayMessages", List.of("Your refund goes back to the card you paid with."));
        detail.put("refundProgress", Map.of("currentStep", 3, "steps", 3, "color", "GREEN", "statusColor", "GREEN"));
        Map<String, Object> card = store.wallet.cardOnFile(c);
        detail.put("tenderTypes", List.of(Map.of("type", "creditCard", "cardType", card.getOrDefault("cardType", ""),
            "tokenNumber", card.getOrDefault("maskedNumber", ""), "refundAmount", Receipts.money(total))));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", o.orderId);
        m.put("customerEmail", c.email);
        m.put("orderType", o.serviceType);
        m.put("orderSummary", Orders.orderSummary(store, o.totals));
        m.put("refundDetails", o.refunds.isEmpty() ? List.of() : List.of(detail));
        return m;
    }

    /** Where the customer's address lies: the store serving its zip, else the order's store. */
    static Store.Shop near(Store store, Store.Customer c, Store.Order o) {
        for (Store.Address a : c.addresses) if (a.selected) for (Store.Shop s : store.stores) if (s.zip.equals(a.zip)) return s;
        return store.shop(o.storeId);
    }

    /**
     * The live position of an order on its way (LiveTrackingOrderDetails): the driver moves from the
     * store to the customer over the status step it is out for delivery.
     */
    static Map<String, Object> liveTracking(Store store, Store.Customer c, Store.Order o) {
        Store.Shop from = store.shop(o.storeId), to = near(store, c, o);
        long outSince = o.placedAtMillis + 3 * Store.statusStepMillis;
        double f = Math.max(0, Math.min(1, (System.currentTimeMillis() - outSince) / (double) Store.statusStepMillis));
        Map<String, Object> order = new LinkedHashMap<>();
        order.put("orderNumber", o.orderId);
        order.put("storeNumber", o.storeId);
        order.put("fulfillmentOrderNumber", "F" + o.orderId);
        order.put("status", Orders.ossEvent(store, o, true));
        order.put("serviceType", o.serviceType);
        order.put("deliveryDate", o.slot == null ? null : o.slot.date);
        order.put("plannedArrivalDateTime", o.slot == null ? null : o.slot.date + "T" + o.slot.endTime + ":00");
        order.put("banner", from == null ? null : from.banner.toLowerCase(Locale.ROOT));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderDetails", order);
        m.put("etaDetails", Map.of("etaMinutes", (int) Math.ceil((1 - f) * Store.statusStepMillis / 60000.0)));
        m.put("storeDetails", Map.of("latitude", from.latitude, "longitude", from.longitude));
        m.put("driverDetails", Map.of("latitude", from.latitude + f * (to.latitude - from.latitude),
            "longitude", from.longitude + f * (to.longitude - from.longitude)));
        m.put("consumerDetails", Map.of("latitude", to.latitude, "longitude", to.longitude));
        m.put("isMapEmbedded", false);
        return Map.of("liveOrderDetails", m);
    }

    /** The tracking page the order's link opens: its status, window and items. */
    static Resp trackingPage(Store store, Store.Customer c, Store.Order o) {
        StringBuilder h = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Order ")
            .append(o.orderId).append("</title></head><body><h1>Order ").append(o.orderId).append("</h1><p>")
            .append(Orders.ossEvent(store, o, true).replace('-', ' ')).append("</p>");
        if (o.slot != null) h.append("<p>Arriving ").append(o.slot.date).append(' ').append(o.slot.startTime).append('-').append(o.slot.endTime).append("</p>");
        Map<?, ?> live = (Map<?, ?>) liveTracking(store, c, o).get("liveOrderDetails");
        h.append("<p>About ").append(((Map<?, ?>) live.get("etaDetails")).get("etaMinutes")).append(" min away</p><ul>");
        for (Store.Line l : o.lines) h.append("<li>").append(l.qty).append(" x ").append(store.product(l.productId).name).append("</li>");
        h.append("</ul></body></html>");
        return new Resp(200, "text/html;charset=UTF-8", h.toString());
    }

    /** Slots to move an order to: its store's windows, less those the store can't keep; current: the order's. */
    static Map<String, Object> rescheduleSlots(Store store, Store.Customer c, String storeId, String serviceType, Store.Slot current, String date) {
        Store.Shop shop = store.shop(storeId);
        Map<String, Object> out = Orders.slotsJson(store, c, storeId, serviceType, date);
        for (Object day : ((Map<?, ?>) out.get("availableSlotsMap")).values()) {
            List<?> slots = (List<?>) ((Map<?, ?>) day).get("slots");
            // the slot sheet lists every window it is given: those the store can't keep are left out
            slots.removeIf(x -> shop != null && shop.delayedWindows.contains(String.valueOf(((Map<?, ?>) x).get("slotStartTS")).substring(11, 16)));
            for (Object x : slots) {
                @SuppressWarnings("unchecked")
                Map<String, Object> slot = (Map<String, Object>) x;
                slot.put("reservedByCurrentUser", current != null && current.slotId.equals(slot.get("slotId")));
            }
        }
        out.put("reservedSlot", current == null ? null : Orders.slotJson(current));
        return out;
    }

    static Store.Order order(Store.Customer c, String id) {
        return c == null ? null : Orders.find(c, id);
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "orderspage/orderdetail/getReceipt", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = order(c, Auth.find(req.jsonElement(), "orderId"));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            if (!delivered(store, o)) return Resp.error(409, "RECEIPT_NOT_READY", "The receipt is ready once the order is delivered");
            return Resp.json(Map.of("orderId", o.orderId, "contentType", "application/pdf",
                "data", Base64.getEncoder().withoutPadding().encodeToString(receiptPdf(store, o))));
        });
        // The missing-item form's orders (RefundOrderHistoryResponse): the customer's delivered orders, newest first.
        s.route("POST", "itemsrefund/orderhistory", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Map<String, Object> card = store.wallet.cardOnFile(c);
            List<Map<String, Object>> orders = new ArrayList<>();
            int refunded = 0;
            for (Store.Order o : c.orders) {
                if (!o.refunds.isEmpty()) refunded++;
                if (!delivered(store, o)) continue;
                Store.Shop shop = store.shop(o.storeId);
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.orderId);
                m.put("storeNumber", o.storeId);
                m.put("banner", shop == null ? null : shop.banner.toLowerCase(Locale.ROOT));
                m.put("deliveryType", o.serviceType);
                m.put("deliveryDate", o.slot == null ? null : o.slot.date);
                m.put("orderTotal", Receipts.money(o.totals.total));
                m.put("cardType", card.getOrDefault("cardType", ""));
                m.put("scheduleAndSave", o.lines.stream().anyMatch(l -> l.snsWeeks > 0));
                orders.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerGuid", c.customerId);
            out.put("orderDetails", orders);
            out.put("totalOrders", orders.size());
            out.put("totalRefunds", refunded);
            return Resp.json(out);
        });
        s.route("POST", "itemsrefund/orderspage/orderId", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = order(c, Auth.find(req.jsonElement(), "orderId"));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            if (!delivered(store, o)) return Resp.error(409, "NOT_REFUNDABLE", "Only a delivered order can be refunded");
            return Resp.json(refundDetails(store, c, o));
        });
        s.route("POST", "itemsrefund/refund", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = order(c, Auth.find(req.jsonElement(), "orderId"));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            if (!delivered(store, o)) return Resp.error(409, "NOT_REFUNDABLE", "Only a delivered order can be refunded");
            return refund(store, c, o, req.jsonElement());
        });
        s.route("GET", "/orders/([^/]+)/refundstatus", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = order(c, req.group(1));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            return Resp.json(refundStatus(store, c, o));
        });
        s.route("POST", "orderspage/livetracking", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = order(c, Auth.find(req.jsonElement(), "orderNumber", "orderId"));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            return Resp.json(liveTracking(store, c, o));
        });
        // The tracking link of an order on its way, opened in a browser: no session, the order number finds it.
        s.route("GET", "stubserver/track/([^/]+)", req -> {
            for (Store.Customer c : store.customers.values()) {
                Store.Order o = Orders.find(c, req.group(1));
                if (o != null) return trackingPage(store, c, o);
            }
            return new Resp(404, "text/html;charset=UTF-8", "<html><body>No such order</body></html>");
        });
        // The customer's decision on the substitutions picking proposed (APPROVED or REJECTED each).
        s.route("POST", "orderspage/orderdetail/approvesubs", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            Store.Order o = order(c, Carts.str(b, "orderNumber"));
            if (o == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            List<JsonObject> decisions = new ArrayList<>();
            if (b.has("substitutions") && b.get("substitutions").isJsonArray()) {
                for (JsonElement e : b.getAsJsonArray("substitutions")) decisions.add(e.getAsJsonObject());
            } else {
                decisions.add(b); // one real-time decision: the ordered item's fields at the top
            }
            int approved = 0;
            for (JsonObject d : decisions) {
                Map<String, Object> sub = substitutions(store, o).get(Carts.str(d, "orderedItemId"));
                String status = Carts.str(d, "subApprovalStatus");
                if (sub == null || !"REQUESTED".equals(sub.get("status"))) continue;
                if (!"APPROVED".equals(status) && !"REJECTED".equals(status)) return Resp.error(400, "INVALID_STATUS", "APPROVED or REJECTED");
                sub.put("status", status);
                if ("APPROVED".equals(status)) approved++;
            }
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("status", "SUCCESS");
            m.put("statusCode", 200);
            m.put("noOfApprovedSubs", approved);
            m.put("message", approved + " substitution(s) approved");
            return Resp.json(m);
        });
        // Rescheduling an order: its details, the windows it can move to, the move; dropping the pending edit.
        s.route("GET", "/orders/([^/]+)/([^/]+)/edits", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = order(c, req.group(2));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            Map<String, Object> out = Orders.placedOrderJson(store, c, o, 0);
            out.put("isWYSIWYGEnabled", true);
            return Resp.json(out);
        });
        s.route("GET", "/orders/([^/]+)/([^/]+)/slots", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = order(c, req.group(2));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            return Resp.json(rescheduleSlots(store, c, o.storeId, o.serviceType, o.slot, req.q("slotDate")));
        });
        // The prebook windows of a store by date; the reschedule's slot sheet (clientId OMS-RESCHEDULED) asks them
        // with no order, so they are the store's windows less those it can't keep.
        s.route("GET", "/prebook/availableSlots", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            String storeId = Catalog.storeId(req, c), type = req.q("fulfillmentType", "DELIVERY");
            return Resp.json("OMS-RESCHEDULED".equals(req.header("clientId")) ? rescheduleSlots(store, c, storeId, type, null, req.q("slotDate"))
                : Orders.slotsJson(store, c, storeId, type, req.q("slotDate")));
        });
        s.route("POST", "/orders/reschedule/([^/]+)/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = order(c, req.group(1));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            store.status(o);
            if (o.cancelled || (!store.delayed(o) && o.statusIndex > 0)) return Resp.error(409, "ORDER_NOT_RESCHEDULABLE", "The order is being picked");
            Store.Shop shop = store.shop(o.storeId);
            Store.Slot to = null;
            for (Store.Slot sl : Orders.slots(store, o.storeId, o.serviceType, null)) if (sl.slotId.equals(req.group(2))) to = sl;
            if (to == null || (shop != null && shop.delayedWindows.contains(to.startTime))) {
                return Resp.error(409, "SLOT_UNAVAILABLE", "The slot " + req.group(2) + " can't be booked");
            }
            synchronized (Orders.booked) {
                if (Orders.booked.getOrDefault(to.slotId, 0) >= Orders.SLOT_CAPACITY) return Resp.error(409, "SLOT_UNAVAILABLE", "The slot is full");
                Orders.booked.merge(to.slotId, 1, Integer::sum);
            }
            o.slot = to;
            o.placedAtMillis = System.currentTimeMillis(); // picking starts over for the new window
            o.statusIndex = 0;
            Map<String, Object> out = Orders.placedOrderJson(store, c, o, 0);
            out.put("isWYSIWYGEnabled", true);
            return Resp.json(out);
        });
        s.route("DELETE", "/orders/([^/]+)/edits", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = order(c, req.group(1));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            boolean dropped = EditOrders.pending.remove(o.orderId) != null;
            return Resp.json(Map.of("orderId", Integer.parseInt(o.orderId), "message", (dropped ? "Pending changes dropped from order " : "No pending changes to order ") + o.orderId));
        });
    }
}
