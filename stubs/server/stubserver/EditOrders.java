/*
 * Editing a placed order, for the back-end stand-in (see StubServer): the order's cart as the edit
 * screens read it (EditOrder: its items and totals), changes to its lines kept as the order's
 * pending edit, and the confirm that puts the edit on the order (its lines and totals), answered as
 * a placed order is. The edit's total is allocated to the card the order was paid with (the
 * customer's card on file, as AfterSale's tenders name it), and the app's pre-order payment of an
 * edit (ospg/payments/preorder/createPreOrderPayment) is taken when it allocates that total to that
 * card, and checkout's (no order yet) when it allocates the cart's total to the customer's tenders: nothing is
 * charged. Dropping the pending edit (DELETE orders/{id}/edits) is AfterSale's.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import stubserver.StubServer.Resp;

final class EditOrders {

    private EditOrders() {
    }

    /** The lines of each order being edited, by order id, then by product id. */
    static final Map<String, Map<String, Store.Line>> pending = new ConcurrentHashMap<>();

    /** The pre-order payments taken, numbered from 1. */
    static final AtomicInteger preOrders = new AtomicInteger();

    static Map<String, Store.Line> edit(Store.Order o) {
        return pending.computeIfAbsent(o.orderId, id -> {
            Map<String, Store.Line> lines = new LinkedHashMap<>();
            for (Store.Line l : o.lines) {
                Store.Line copy = new Store.Line();
                copy.productId = l.productId;
                copy.qty = l.qty;
                copy.weight = l.weight;
                copy.comments = l.comments;
                copy.substitution = l.substitution;
                copy.snsWeeks = l.snsWeeks;
                copy.entryId = l.entryId;
                lines.put(l.productId, copy);
            }
            return lines;
        });
    }

    static Store.Totals totals(Store store, Store.Customer c, Store.Order o, List<Store.Line> lines) {
        return store.total(c, lines, o.serviceType, false, o.totals.tip, null);
    }

    /** The order with its edit's lines and totals, top level as EditOrder reads it. */
    static Map<String, Object> editOrderJson(Store store, Store.Customer c, Store.Order o) {
        List<Store.Line> lines = new ArrayList<>(edit(o).values());
        Store.Totals t = totals(store, c, o, lines);
        @SuppressWarnings("unchecked")
        Map<String, Object> out = new LinkedHashMap<>((Map<String, Object>) Orders.placedOrderJson(store, c, o, 0).get("order"));
        out.put("storeId", o.storeId);
        out.put("versionNumber", "1");
        out.put("orderSummary", Orders.checkoutSummary(store, t));
        out.put("wysiwygOrderSummary", Orders.checkoutSummary(store, t));
        out.put("isWYSIWYGEnabled", true);
        out.put("isTaxEnabled", true);
        out.put("slots", Map.of("reservedSlot", Orders.slotJson(o.slot)));
        out.put("driverTipInfo", Orders.tipInfo(t));
        out.put("customerPreferences", Map.of("fundsAllocation", allocation(t, store.wallet.cardOnFile(c).get("token"))));
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.Line l : lines) items.add(Carts.lineJson(store, c, l, o.storeId));
        out.put("orderItems", items);
        return out;
    }

    /** The edit's total allocated to the card on file, by its token (FundsAllocation with one TenderAllocation). */
    static Map<String, Object> allocation(Store.Totals t, Object token) {
        Map<String, Object> tender = new LinkedHashMap<>();
        tender.put("paymentType", "CREDITCARD");
        tender.put("amount", t.total);
        tender.put("tokenNumber", token);
        Map<String, Object> allocation = new LinkedHashMap<>();
        allocation.put("isAlternateCardRequired", false);
        allocation.put("isPaymentsEditable", true);
        allocation.put("totalAllocatedAmount", t.total);
        allocation.put("unallocatedAmount", 0.0);
        allocation.put("tenderAllocationSummary", List.of(tender));
        return allocation;
    }

    static void register(StubServer s, Store store) {
        // The pre-order payment of an edit (PreOrderPayment): taken when its tenders allocate the
        // edit's total to the card on file; answered as PreOrderPaymentResponse. The request
        // carries no access token: the customer is the body's customerId, whose order it must be.
        s.route("POST", "ospg/payments/preorder/createPreOrderPayment", req -> {
            JsonObject b = req.json();
            String customerId = b.has("customerId") && !b.get("customerId").isJsonNull() ? b.get("customerId").getAsString() : "";
            Store.Customer c = store.customers.get(customerId);
            String orderId = b.has("orderId") && !b.get("orderId").isJsonNull() ? b.get("orderId").getAsString() : null;
            Store.Order o = AfterSale.order(c, orderId);
            // checkout's pre-order payment names no order: the cart's total, over any of the customer's tenders
            Store.Cart cart = c == null || orderId != null ? null : Carts.cartFor(store, c, Carts.str(b, "cartId"), req);
            if (o == null && cart == null) return Resp.error(404, "ORDER_NOT_FOUND", "No such order " + orderId);
            double total = o == null ? store.total(c, cart).total : totals(store, c, o, new ArrayList<>(edit(o).values())).total;
            double allocated = 0;
            if (b.has("tenderAllocationSummary") && b.get("tenderAllocationSummary").isJsonArray()) {
                for (com.google.gson.JsonElement e : b.getAsJsonArray("tenderAllocationSummary")) {
                    JsonObject tender = e.getAsJsonObject();
                    if (!tender.has("tokenNumber") || (o == null ? Wallet.find(store.wallet.account(c), tender.get("tokenNumber").getAsString()) == null
                        : !tender.get("tokenNumber").getAsString().equals(store.wallet.cardOnFile(c).get("token")))) {
                        return Resp.error(422, "TENDER_NOT_ON_FILE", "The tender is not a card on file");
                    }
                    allocated += Double.parseDouble(tender.get("amount").getAsString());
                }
            }
            if (Math.abs(allocated - total) > 0.005) {
                return Resp.error(422, "ALLOCATION_MISMATCH", "Allocated " + Store.round(allocated) + " of " + total);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cartId", b.has("cartId") && !b.get("cartId").isJsonNull() ? b.get("cartId").getAsString() : "");
            out.put("errorCode", "");
            out.put("message", "");
            out.put("orderId", o == null ? "" : o.orderId);
            out.put("status", "SUCCESS");
            out.put("preOrderReferenceId", preOrders.incrementAndGet());
            return Resp.json(out);
        });
        // The order's cart (module EDITCART) and its checkout (EDITCHECKOUT), with the pending edit.
        s.route("POST", "/orders/([0-9]+)/([0-9]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = AfterSale.order(c, req.group(2));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            return Resp.json(editOrderJson(store, c, o));
        });
        // A line's new quantity or weight (POST), or its removal (DELETE).
        s.route("*", "/orders/([0-9]+)/([0-9]+)/orderItems/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = AfterSale.order(c, req.group(2));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            Map<String, Store.Line> lines = edit(o);
            String productId = req.group(3);
            if (req.method.equals("DELETE")) {
                lines.remove(productId);
            } else {
                if (store.product(productId) == null) return Resp.error(404, "PRODUCT_NOT_FOUND", "No such product " + productId);
                JsonObject b = req.json();
                Store.Line l = lines.computeIfAbsent(productId, id -> {
                    Store.Line n = new Store.Line();
                    n.productId = id;
                    return n;
                });
                if (b.has("quantity") && !b.get("quantity").isJsonNull()) l.qty = b.get("quantity").getAsInt();
                if (b.has("selectedWeight") && !b.get("selectedWeight").isJsonNull()) l.weight = b.get("selectedWeight").getAsDouble();
                if (b.has("comments") && !b.get("comments").isJsonNull()) l.comments = b.get("comments").getAsString();
                if (l.qty <= 0 && l.weight <= 0) lines.remove(productId);
            }
            return Resp.json(editOrderJson(store, c, o));
        });
        // The confirm: the edit becomes the order's lines and totals.
        s.route("PUT", "/orders/([0-9]+)/([0-9]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            Store.Order o = AfterSale.order(c, req.group(2));
            if (o == null) return c == null ? Auth.unauthorized() : Resp.error(404, "ORDER_NOT_FOUND", "No such order");
            List<Store.Line> lines = new ArrayList<>(edit(o).values());
            if (lines.isEmpty()) return Resp.error(400, "EMPTY_ORDER", "The order has no items");
            Store.Totals t = totals(store, c, o, lines);
            if (t.subtotal < store.fees.minOrder) return Resp.error(400, "MIN_ORDER", "The order is under the minimum");
            o.lines = lines;
            o.totals = t;
            pending.remove(o.orderId);
            return Resp.json(Orders.placedOrderJson(store, c, o, 0));
        });
    }
}
