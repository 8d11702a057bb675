/*
 * The payment wallet of the back-end stand-in (see StubServer). Payments are not rebuilt: the
 * wallet holds no payment method and offers none to add, no banner cash, and every request that
 * would store a card, tokenize it or move money is declined (an order edit's pre-order payment,
 * which moves none, is EditOrders'). Tender eligibility is computed from
 * the cart (totals, savings, tax) with nothing allocated to a tender.
 */
package stubserver;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Resp;

final class Wallet {

    private Wallet() {
    }

    static Resp declined() {
        return Resp.error(422, "PAYMENT_UNAVAILABLE", "Payments are not available on this server");
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "ospg/tokenvault/v4/wallet/customers", req -> {
            Map<String, Object> add = new LinkedHashMap<>();
            for (String k : new String[] {"allowedCardLimitExceeded", "allowedDirectSpendCardLimitExceeded", "addEBTCard",
                "payWithFSAOrHSA", "addCreditOrDebitCard", "payWithPayPal", "payWithApplePay", "redeemGiftCard",
                "addDirectSpendCard", "allowedHealthCareFSAOrHSACardLimitExceeded"}) {
                add.put(k, false);
            }
            Map<String, Object> bins = new LinkedHashMap<>();
            for (String k : new String[] {"OTC_INCOMM_OPEN", "OTC_INCOMM_CLOSED", "SODA_HEALTH", "GIFTCARD_ACI"}) bins.put(k, List.of());
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("fdCustomerId", null);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("additionalPaymentMethods", add);
            out.put("binNumbers", bins);
            out.put("paymentMethods", List.of());
            out.put("header", header);
            out.put("validBinForDirectSpend", List.of());
            return Resp.json(out);
        });
        s.route("GET", "ospg/tokenvault/wallet/gift-card/limit", req ->
            Resp.json(Map.of("allowedGiftCardAttemptsLimitExceeded", false, "message", "")));
        s.route("POST", "ospg/payments/banner-cash/aggregate-balance", req ->
            Resp.json(Map.of("totalBalance", "0.00", "groupBalances", List.of())));
        s.route("GET", "ospg/payments/banner-cash/customers/([^/]+)/transactions", req -> {
            Map<String, Object> pages = new LinkedHashMap<>();
            pages.put("totalRecords", 0);
            pages.put("currentPageRecords", 0);
            pages.put("sortOrder", "DESC");
            pages.put("totalPages", 0);
            pages.put("currentPage", 0);
            return Resp.json(Map.of("pages", pages, "parentTransactions", List.of()));
        });
        // Tender eligibility of the cart: its totals, nothing allocated to a tender.
        s.route("GET", "ospg/payments/tender-eligibility", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = Carts.cartFor(store, c, req.q("cartId"), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.q("cartId"));
            Store.Totals t = store.total(c, cart);
            Map<String, Object> allocation = new LinkedHashMap<>();
            allocation.put("isAlternateCardRequired", false);
            allocation.put("tenderAllocationSummary", List.of());
            allocation.put("totalAllocatedAmount", 0.0);
            allocation.put("totalSnapAmount", 0.0);
            allocation.put("unallocatedAmount", t.total);
            allocation.put("isPaymentsEditable", true);
            allocation.put("totalEligibleEBTCash", 0.0);
            Map<String, Object> preferences = new LinkedHashMap<>();
            preferences.put("fundsAllocation", allocation);
            preferences.put("subscriptionType", "NONE");
            preferences.put("userType", Auth.signedIn(req, store) == null ? "GUEST" : "REGISTERED");
            Map<String, Object> summary = new LinkedHashMap<>();
            summary.put("actualTotalNonSnapItemsPrice", t.subtotal);
            summary.put("actualTotalSnapItemPrice", 0.0);
            summary.put("cardSavings", t.cardSavings > 0 ? List.of(Map.of("savingsAmount", t.cardSavings, "savingsCategoryName", "Club Card Savings")) : List.of());
            summary.put("employeeDeliveryFeeWaiver", false);
            summary.put("estimatedSubTotal", t.subtotal);
            summary.put("isCheckoutAllowed", !cart.lines.isEmpty() && t.subtotal >= store.fees.minOrder);
            summary.put("promotions", List.of());
            summary.put("qualifyingDollarValue", (int) store.fees.freeDeliveryThreshold);
            summary.put("strikeThroughPrice", t.baseTotal);
            summary.put("tax", Map.of("details", List.of(), "total", t.tax));
            summary.put("tipAmount", (int) Math.round(t.tip));
            summary.put("totalBasePrice", t.baseTotal);
            summary.put("totalCardSavings", t.cardSavings);
            summary.put("totalEstimatedPrice", t.total);
            summary.put("totalFreshPassSavings", 0.0);
            summary.put("totalItemQuantity", t.quantity);
            summary.put("totalNonSnapItemsPrice", t.subtotal);
            summary.put("totalOfferSavings", t.offerSavings);
            summary.put("totalSnapItemPrice", 0.0);
            summary.put("uniqueItemsCount", t.itemCount);
            summary.put("ebtSnapEligibleAmount", 0.0);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("cartId", String.valueOf(cart.cartId));
            out.put("versionNumber", 1);
            out.put("customerPreferences", preferences);
            out.put("freshpassSavingsEnabled", false);
            out.put("isTaxEnabled", true);
            out.put("isWYSIWYGEnabled", true);
            out.put("isWalletEnabled", true);
            out.put("substitutionsAllowed", true);
            out.put("wysiwygOrderSummary", summary);
            out.put("errors", List.of());
            return Resp.json(out);
        });
        // FreshPass savings taken off the cart: the server's carts carry none, so there is nothing to remove.
        s.route("DELETE", "xapi/cart/freshpass/remove/([0-9-]+)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            if (Carts.cartFor(store, c, req.group(1), req) == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            return Resp.json(Map.of("ack", "0"));
        });
        // Storing, tokenizing or charging a card, gift card, EBT, PayPal or bank account (the
        // connect-pay pages included), and enrolling in scan-and-pay: declined.
        s.route("*", "(?:ospg/tokenvault/.+|ospg/payments/.+|ocse/api/v1/.+|ospg/wallet/(?:profile/update|otp/.+)|gateway/v2/connectpay/.+)",
            req -> declined());
    }
}
