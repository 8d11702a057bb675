/*
 * The payment wallet of the back-end stand-in (see StubServer): each customer's payment methods
 * (the cards on file of data/wallet.json, then the cards, EBT card and PayPal account added while
 * the server runs), the gift cards of data/wallet.json redeemed into the customer's banner cash,
 * the EBT card's SNAP and cash balances, PayPal's client token, the card tokenizer's page
 * encryption key, and in-store pay's one-time codes and bank link session token. Nothing is
 * charged: the pre-order payment of an order edit or of checkout is EditOrders', and every request that would move
 * money is declined. Tender eligibility is computed from the cart (totals, savings, tax), its
 * total allocated to the EBT funds applied to it and the customer's default card or PayPal.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.OffsetDateTime;
import java.time.ZoneId;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Resp;

final class Wallet {

    /** A customer's wallet: payment methods, banner cash account and redeemed gift cards, failed gift card tries. */
    static final class Account {
        final List<Map<String, Object>> methods = new ArrayList<>();
        final List<Map<String, Object>> giftCards = new ArrayList<>();
        /** The EBT SNAP and cash amounts applied to each cart (by cart id). */
        final Map<String, double[]> ebtFunds = new ConcurrentHashMap<>();
        String fdCustomerId;
        int failedGiftCards;
    }

    private final Store store;
    private final JsonObject data;
    private final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** EBT tokenizing sessions (session id to the card number given), the EBT tokens' card numbers and the PIN pad
     * transactions' card numbers. */
    private final Map<String, String> ebtSessions = new ConcurrentHashMap<>(), ebtNumbers = new ConcurrentHashMap<>(),
        ebtTransactions = new ConcurrentHashMap<>();
    /** The page encryption key the tokenizer hands out (getkey.js): 16 bytes and its id. */
    private final byte[] pieKey = new byte[16];
    private final long pieKeyId;

    private Wallet(Store store) {
        this.store = store;
        try {
            this.data = JsonParser.parseString(Content.read(new File(store.dataDir, "wallet.json"))).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        SecureRandom random = new SecureRandom();
        random.nextBytes(pieKey);
        pieKeyId = random.nextInt(Integer.MAX_VALUE);
    }

    static Resp declined() {
        return Resp.error(422, "PAYMENT_UNAVAILABLE", "Payments are not available on this server");
    }

    /** The customer's wallet, starting with the cards on file of the data. */
    Account account(Store.Customer c) {
        return accounts.computeIfAbsent(c.customerId, id -> {
            Account a = new Account();
            for (JsonElement e : data.getAsJsonArray("customers")) {
                JsonObject o = e.getAsJsonObject();
                if (!id.equals(o.get("customerId").getAsString())) continue;
                for (JsonElement card : o.getAsJsonArray("cards")) {
                    JsonObject k = card.getAsJsonObject();
                    a.methods.add(card(k.get("token").getAsString(), k.get("cardType").getAsString(), k.get("bin").getAsString(),
                        k.get("last4").getAsString(), k.get("expiryDate").getAsString(), k.get("holderName").getAsString(),
                        k.get("postalCode").getAsString(), a.methods.isEmpty()));
                }
            }
            return a;
        });
    }

    /** A credit card as the payment methods list it (PaymentMethod); expired or expiring from its MM/yy date (the
     * form sends MMyy). */
    static Map<String, Object> card(String token, String brand, String bin, String last4, String expiry, String name, String zip, boolean isDefault) {
        YearMonth exp;
        try {
            exp = YearMonth.parse(expiry.replace("/", ""), DateTimeFormatter.ofPattern("MMyy"));
            expiry = exp.format(DateTimeFormatter.ofPattern("MM/yy"));
        } catch (RuntimeException e) {
            exp = YearMonth.now();
        }
        Map<String, Object> m = method(token, "CREDITCARD", brand, last4, isDefault);
        m.put("bin", bin);
        m.put("expiryDate", expiry);
        m.put("holderName", name);
        m.put("postalCode", zip);
        m.put("cardExpired", exp.isBefore(YearMonth.now()));
        m.put("cardExpiringSoon", !exp.isBefore(YearMonth.now()) && exp.isBefore(YearMonth.now().plusMonths(2)));
        return m;
    }

    /** A new token for the card of that number: random characters ending in its last four, which the forms show. */
    static String cardToken(Store store, String number) {
        return store.newToken("").substring(0, 12) + number.substring(number.length() - 4);
    }

    static Map<String, Object> method(String token, String type, String subType, String last4, boolean isDefault) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", token);
        m.put("token", token);
        m.put("type", type);
        m.put("cardType", subType);
        m.put("paymentSubType", List.of(subType));
        m.put("maskedNumber", last4);
        m.put("expiryDate", "");
        m.put("defaultAccount", isDefault);
        m.put("cardExpired", false);
        m.put("cardExpiringSoon", false);
        m.put("displayCVV", false);
        m.put("inactive", false);
        m.put("binResults", Map.of("ecomEBTCash", type.equals("EBT"), "ecomEBTSNAP", type.equals("EBT")));
        m.put("tenderTimestamp", Instant.now().truncatedTo(java.time.temporal.ChronoUnit.MILLIS).toString());
        return m;
    }

    static long count(Account a, String type) {
        return a.methods.stream().filter(m -> type.equals(m.get("type"))).count();
    }

    /** The customer's card on file that orders are paid with: the default card, else the first (none: empty). */
    Map<String, Object> cardOnFile(Store.Customer c) {
        Map<String, Object> card = Map.of();
        for (Map<String, Object> m : account(c).methods) if ("CREDITCARD".equals(m.get("type"))
            && (card.isEmpty() || !(Boolean) card.get("defaultAccount") && (Boolean) m.get("defaultAccount"))) card = m;
        return card;
    }

    static Map<String, Object> find(Account a, String token) {
        for (Map<String, Object> m : a.methods) if (m.get("token").equals(token)) return m;
        return null;
    }

    /** The entry of data/wallet.json's list whose cardNumber is the one given, or null. */
    JsonObject issued(String list, String number) {
        for (JsonElement e : data.getAsJsonArray(list)) {
            if (e.getAsJsonObject().get("cardNumber").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The banner cash of the redeemed gift cards (AggregateBalanceResponse's group). */
    static double giftCardBalance(Account a) {
        double total = 0;
        for (Map<String, Object> g : a.giftCards) total += (Double) g.get("currentBalance");
        return Store.round(total);
    }

    /** A line of the funds allocation (TenderEligibilityAllocationSummary). */
    static Map<String, Object> tender(Map<String, Object> m, String subType, double amount) {
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("amount", Store.round(amount));
        out.put("cardExpired", m.get("cardExpired"));
        out.put("cardExpiringSoon", m.get("cardExpiringSoon"));
        out.put("displayCVV", m.get("displayCVV"));
        out.put("expiryDate", m.get("expiryDate"));
        out.put("paymentSubType", subType);
        out.put("paymentType", m.get("type"));
        out.put("tokenNumber", m.get("token"));
        out.put("balanceAmount", Store.round(amount));
        out.put("email", m.containsKey("email") ? m.get("email") : "");
        return out;
    }

    /** The cart's tender eligibility (TenderEligibilityResponse): its totals, the EBT funds applied to it up to the card's
     * SNAP balance (on the SNAP items) and cash balance, the rest allocated to the customer's default card or PayPal. */
    Map<String, Object> tenderEligibility(Store.Customer c, Store.Cart cart, boolean signedIn) {
        Store.Totals t = store.total(c, cart);
        List<Store.Line> snapLines = new ArrayList<>();
        for (Store.Line l : cart.lines.values()) {
            Store.Product p = store.product(l.productId);
            if (p != null && p.snapEligible) snapLines.add(l);
        }
        double snapItems = store.total(c, snapLines, cart.serviceType, false, 0, null).subtotal;
        List<Map<String, Object>> tenders = new ArrayList<>();
        if (t.coa > 0) tenders.add(tender(Map.of("type", "CREDITONACCOUNT"), "COA", t.coa)); // the credit applied at checkout
        double left = t.total, snap = 0, maxSnap = 0, maxCash = 0;
        Account a = signedIn ? account(c) : null;
        Map<String, Object> ebt = null, card = null;
        if (a != null) for (Map<String, Object> m : a.methods) {
            if ("EBT".equals(m.get("type")) && ebt == null) ebt = m;
            if (("CREDITCARD".equals(m.get("type")) || "EWALLET".equals(m.get("type")))
                && (card == null || !(Boolean) card.get("defaultAccount") && (Boolean) m.get("defaultAccount"))) card = m;
        }
        JsonObject issuedEbt = ebt == null ? null : issued("ebtCards", ebtNumbers.getOrDefault((String) ebt.get("token"), ""));
        if (issuedEbt != null) {
            double[] applied = a.ebtFunds.getOrDefault(String.valueOf(cart.cartId), new double[2]);
            maxSnap = Store.round(Math.min(snapItems, issuedEbt.get("snapBalance").getAsDouble()));
            snap = Store.round(Math.min(Math.min(applied[0], maxSnap), left));
            left = Store.round(left - snap);
            maxCash = Store.round(Math.min(left, issuedEbt.get("cashBalance").getAsDouble()));
            double cash = Store.round(Math.min(applied[1], maxCash));
            left = Store.round(left - cash);
            if (snap > 0) tenders.add(tender(ebt, "EBT_SNAP", snap));
            if (cash > 0) tenders.add(tender(ebt, "EBT_CASH", cash));
        }
        if (card != null) {
            tenders.add(tender(card, (String) card.get("cardType"), left));
            left = 0;
        }
        Map<String, Object> allocation = new LinkedHashMap<>();
        allocation.put("isAlternateCardRequired", false);
        allocation.put("tenderAllocationSummary", tenders);
        allocation.put("totalAllocatedAmount", Store.round(t.total - left));
        allocation.put("totalSnapAmount", snap);
        allocation.put("unallocatedAmount", left);
        allocation.put("isPaymentsEditable", true);
        allocation.put("totalEligibleEBTCash", Store.round(t.total - snap));
        allocation.put("data", Map.of("fdCustomerId", a == null || a.fdCustomerId == null ? "" : a.fdCustomerId,
            "maxAllowedSnapEBT", String.valueOf(maxSnap), "maxAllowedEBTCash", String.valueOf(maxCash)));
        Map<String, Object> preferences = new LinkedHashMap<>();
        preferences.put("fundsAllocation", allocation);
        preferences.put("subscriptionType", "NONE");
        preferences.put("userType", signedIn ? "REGISTERED" : "GUEST");
        Map<String, Object> summary = new LinkedHashMap<>();
        summary.put("actualTotalNonSnapItemsPrice", Store.round(t.subtotal - snapItems));
        summary.put("actualTotalSnapItemPrice", snapItems);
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
        summary.put("totalNonSnapItemsPrice", Store.round(t.subtotal - snapItems));
        summary.put("totalOfferSavings", t.offerSavings);
        summary.put("totalSnapItemPrice", snapItems);
        summary.put("uniqueItemsCount", t.itemCount);
        summary.put("ebtSnapEligibleAmount", snapItems);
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
        return out;
    }

    static void register(StubServer s, Store store) {
        Wallet wallet = new Wallet(store);
        store.wallet = wallet;
        // The customer's payment methods (WalletPaymentMethodsResponse): what else may be added, the gift card
        // bins, the banner cash account (header.fdCustomerId, once a gift card is redeemed).
        s.route("POST", "ospg/tokenvault/v4/wallet/customers/([^/]+)/payment-methods", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            int limit = wallet.data.get("cardLimit").getAsInt();
            Map<String, Object> add = new LinkedHashMap<>();
            add.put("allowedCardLimitExceeded", count(a, "CREDITCARD") >= limit);
            add.put("allowedDirectSpendCardLimitExceeded", false);
            add.put("addEBTCard", count(a, "EBT") == 0);
            add.put("payWithFSAOrHSA", false);
            add.put("addCreditOrDebitCard", count(a, "CREDITCARD") < limit);
            add.put("payWithPayPal", count(a, "EWALLET") == 0);
            add.put("payWithApplePay", false);
            add.put("redeemGiftCard", true);
            add.put("addDirectSpendCard", false);
            add.put("allowedHealthCareFSAOrHSACardLimitExceeded", false);
            add.put("addGiftCard", true);
            Map<String, Object> bins = new LinkedHashMap<>();
            for (String k : new String[] {"OTC_INCOMM_OPEN", "OTC_INCOMM_CLOSED", "SODA_HEALTH"}) bins.put(k, List.of());
            List<String> giftBins = new ArrayList<>();
            for (JsonElement e : wallet.data.getAsJsonArray("giftCards")) {
                String bin = e.getAsJsonObject().get("cardNumber").getAsString().substring(0, 6);
                if (!giftBins.contains(bin)) giftBins.add(bin);
            }
            bins.put("GIFTCARD_ACI", giftBins);
            Map<String, Object> header = new LinkedHashMap<>();
            header.put("fdCustomerId", a.fdCustomerId);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("additionalPaymentMethods", add);
            out.put("binNumbers", bins);
            out.put("paymentMethods", a.methods);
            out.put("header", header);
            out.put("validBinForDirectSpend", List.of());
            return Resp.json(out);
        });
        // The cards the delivery subscription can be paid with (PaymentWalletDetailsResponse): the customer's cards
        // (asked for with GET, and with POST by checkout's plan step).
        for (String method : new String[] {"GET", "POST"}) s.route(method, "cnc/cwmsservice/wallet/customers/([^/]+)/payment-methods", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> cards = new ArrayList<>();
            for (Map<String, Object> m : wallet.account(c).methods) if ("CREDITCARD".equals(m.get("type"))) cards.add(m);
            return Resp.json(Map.of("paymentMethods", cards));
        });
        // A card from the add card form (AddPaymentTypeRequest): its number and code as the page encryption left
        // them, the number's first six and last four digits in the clear. With a tenderId it updates that card's
        // expiry (the code and expiry update). Answered as AddPaymentTypeResponse.
        s.route("POST", "ospg/tokenvault/wallet/card/tokenize", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            JsonObject body = req.json();
            JsonObject card = body.has("paymentInstrument") ? body.getAsJsonObject("paymentInstrument").getAsJsonObject("card") : new JsonObject();
            String number = String.valueOf(Carts.str(card, "ccAccountNum")).replaceAll("[^0-9]", "");
            String expiry = Carts.str(card, "ccExp");
            String tenderId = Carts.str(body, "tenderId");
            Map<String, Object> m;
            if (tenderId != null && !tenderId.isEmpty()) {
                m = find(a, tenderId);
                if (m == null) return Resp.error(404, "OSPG0004", "No card " + tenderId);
                m.putAll(card(tenderId, (String) m.get("cardType"), (String) m.get("bin"), (String) m.get("maskedNumber"), expiry,
                    (String) m.get("holderName"), (String) m.get("postalCode"), (Boolean) m.get("defaultAccount")));
            } else {
                if (number.length() < 12) return Resp.error(400, "OSPG0001", "The card number is not valid");
                if (count(a, "CREDITCARD") >= wallet.data.get("cardLimit").getAsInt())
                    return Resp.error(422, "OSPG0031", "You have reached the limit of cards in your wallet");
                String brand = String.valueOf(Carts.str(card, "cardBrand")).toUpperCase(Locale.ROOT);
                m = card(cardToken(store, number), brand, number.substring(0, 6), number.substring(number.length() - 4), expiry,
                    Carts.str(body, "cardHolderName"), Carts.str(body, "billingZip"), a.methods.isEmpty());
                a.methods.add(m);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("token", m.get("token"));
            out.put("issuer", "");
            out.put("issuerResponse", "{}");
            out.put("status", "success");
            out.put("uid", Carts.str(body, "uid"));
            out.put("module", Carts.str(body, "module"));
            out.put("customerId", Carts.str(body, "customerId"));
            out.put("banner", Carts.str(body, "banner"));
            out.put("billingZip", m.get("postalCode"));
            out.put("saveCardFlag", true);
            out.put("tenderId", m.get("token"));
            out.put("error", false);
            out.put("bin", m.get("bin"));
            out.put("brand", m.get("cardType"));
            out.put("last4", m.get("maskedNumber"));
            out.put("name", m.get("holderName"));
            out.put("masked", "•••• " + m.get("maskedNumber"));
            out.put("expDate", m.get("expiryDate"));
            return Resp.json(out);
        });
        // The page encryption settings of the card form (the tokenizer's getkey.js): the clear leading and
        // trailing digits, the key and its id, read line by line by VPProtect.
        s.route("GET", "pie/v1/[^/]+/getkey\\.js", req -> {
            StringBuilder hex = new StringBuilder();
            for (byte b : wallet.pieKey) hex.append(String.format("%02x", b));
            return new Resp(200, "application/javascript", "var PIE = {};\nPIE.L = 6;\nPIE.E = 4;\nPIE.K = \"" + hex
                + "\";\nPIE.key_id = \"" + Long.toHexString(wallet.pieKeyId) + "\";\nPIE.phase = 0;\n");
        });
        // A card made the default (CreditUpdatePatchRequest), or a payment method taken out of the wallet.
        s.route("PATCH", "ospg/tokenvault/wallet/customers/([^/]+)/tenders/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            if (find(a, req.group(2)) == null) return Resp.error(404, "OSPG0004", "No payment method " + req.group(2));
            for (Map<String, Object> m : a.methods) m.put("defaultAccount", m.get("token").equals(req.group(2)));
            return Resp.json(Map.of("code", "", "debugMessage", "", "message", "SUCCESS", "status", 200));
        });
        s.route("DELETE", "ospg/tokenvault/wallet/customers/([^/]+)/tenders/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            Map<String, Object> m = find(a, req.group(2));
            if (m == null) return Resp.error(404, "OSPG0004", "No payment method " + req.group(2));
            a.methods.remove(m);
            return Resp.json(Map.of("customerId", req.group(1), "successMsg", "Card has been removed from wallet", "tenderId", req.group(2)));
        });
        // PayPal: the client token the PayPal SDK starts with (a Braintree client token: the customer's
        // authorization and the configuration address), then the account it vaulted (PaypalCreatePaymentRequest).
        s.route("GET", "ospg/tokenvault/v4/wallet/get-client-token", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String merchant = "merchant-" + req.header("storeId");
            String json = StubServer.GSON.toJson(Map.of("version", 2, "authorizationFingerprint", store.newToken("bt"),
                "configUrl", "http://" + req.header("Host") + "/merchants/" + merchant + "/client_api/v1/configuration"));
            return Resp.json(Map.of("clientToken", Base64.getEncoder().encodeToString(json.getBytes(StandardCharsets.UTF_8))));
        });
        // The configuration at the client token's configUrl (what the PayPal SDK's Configuration reads: the client
        // API under it, PayPal enabled), and the billing agreement its vault flow sets up there, whose approval page
        // the SDK opens in the browser.
        s.route("GET", "merchants/([^/]+)/client_api/v1/configuration", req -> {
            String clientApi = "http://" + req.header("Host") + "/merchants/" + req.group(1) + "/client_api";
            Map<String, Object> paypal = new LinkedHashMap<>();
            paypal.put("displayName", req.group(1));
            paypal.put("clientId", req.group(1));
            paypal.put("environment", "offline");
            paypal.put("currencyIsoCode", "USD");
            paypal.put("touchDisabled", true);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("clientApiUrl", clientApi);
            out.put("environment", "development");
            out.put("merchantId", req.group(1));
            out.put("paypalEnabled", true);
            out.put("paypal", paypal);
            out.put("challenges", List.of());
            return Resp.json(out);
        });
        s.route("POST", "merchants/([^/]+)/client_api/v1/paypal_hermes/setup_billing_agreement", req -> {
            String token = "BA-" + store.newToken("ba");
            System.out.println("stubserver: PayPal billing agreement " + token + " set up for " + req.group(1));
            return Resp.json(Map.of("agreementSetup", Map.of("tokenId", token,
                "approvalUrl", "http://" + req.header("Host") + "/agreements/approve?ba_token=" + token)));
        });
        s.route("POST", "ospg/tokenvault/wallet/paypal/create-payment/([^/]+)/create-payment-method", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            JsonObject body = req.json();
            Map<String, Object> m = method(store.newToken("pp"), "EWALLET", "PAYPAL", "", a.methods.isEmpty());
            m.put("email", Carts.str(body, "email"));
            m.put("maskedEmail", Carts.str(body, "email"));
            a.methods.add(m);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("billingZip", Carts.str(body, "billingZip"));
            out.put("customerId", req.group(1));
            out.put("error", false);
            out.put("issuer", "PAYPAL");
            out.put("module", Carts.str(body, "paymentMethodContext"));
            out.put("saveCardFlag", true);
            out.put("status", "SUCCESS");
            out.put("token", m.get("token"));
            return Resp.json(out);
        });
        // Gift cards: one of data/wallet.json's, with its PIN, goes into the customer's banner cash (opening the
        // account); a wrong number or PIN counts towards the tries allowed.
        s.route("POST", "ospg/tokenvault/wallet/gift-card", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            JsonObject body = req.json();
            JsonObject t = body.has("transactions") && body.getAsJsonArray("transactions").size() > 0
                ? body.getAsJsonArray("transactions").get(0).getAsJsonObject() : new JsonObject();
            String number = String.valueOf(Carts.str(t, "cardNumber")).replaceAll("[^0-9]", "");
            JsonObject card = wallet.issued("giftCards", number);
            String refused = null;
            if (card == null || !card.get("pin").getAsString().equals(Carts.str(t, "securityCode"))) refused = "The gift card number or PIN is not valid";
            for (Map<String, Object> g : a.giftCards) if (refused == null && number.equals(g.get("cardNumber"))) refused = "This gift card is already in your wallet";
            if (refused != null) {
                a.failedGiftCards++;
                return Resp.json(422, Map.of("transactions", List.of(Map.of("code", "GC0001", "message", refused))));
            }
            if (a.fdCustomerId == null) a.fdCustomerId = "FD" + c.customerId;
            Map<String, Object> g = new LinkedHashMap<>();
            g.put("cardNumber", number);
            g.put("fdAccountId", store.newToken("fda"));
            g.put("paymentSubType", "GIFTCARD_ACI");
            g.put("currentBalance", card.get("balance").getAsDouble());
            g.put("beginBalance", card.get("balance").getAsDouble());
            g.put("transactionId", String.valueOf(store.nextId()));
            g.put("dateTime", DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssZ").format(OffsetDateTime.now(ZoneId.of("America/Los_Angeles"))));
            a.giftCards.add(g);
            Map<String, Object> tr = new LinkedHashMap<>();
            tr.put("fdAccountId", g.get("fdAccountId"));
            tr.put("merchantFunded", false);
            tr.put("status", "SUCCESS");
            tr.put("transactionId", g.get("transactionId"));
            return Resp.json(Map.of("fdCustomerId", a.fdCustomerId, "transactions", List.of(tr)));
        });
        s.route("GET", "ospg/tokenvault/wallet/gift-card/limit", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            boolean exceeded = wallet.account(c).failedGiftCards >= wallet.data.get("giftCardAttempts").getAsInt();
            return Resp.json(Map.of("allowedGiftCardAttemptsLimitExceeded", exceeded,
                "message", exceeded ? "You have reached the number of tries allowed" : ""));
        });
        // Banner cash: the balance of the redeemed gift cards (the GIFT_CARDS group, when asked for) and the
        // history of their loads.
        s.route("POST", "ospg/payments/banner-cash/aggregate-balance", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            List<Map<String, Object>> groups = new ArrayList<>();
            boolean gifts = req.json().has("groupNames") && req.json().getAsJsonArray("groupNames").toString().contains("\"GIFT_CARDS\"");
            if (gifts && !a.giftCards.isEmpty()) {
                List<Map<String, Object>> balances = new ArrayList<>();
                for (Map<String, Object> g : a.giftCards) balances.add(Map.of("fdAccountId", g.get("fdAccountId"),
                    "paymentSubType", g.get("paymentSubType"), "currentBalance", g.get("currentBalance"), "beginBalance", g.get("beginBalance")));
                groups.add(Map.of("groupName", "GIFT_CARDS", "balances", balances, "groupBalance", giftCardBalance(a)));
            }
            return Resp.json(Map.of("totalBalance", String.format(Locale.US, "%.2f", gifts ? giftCardBalance(a) : 0.0), "groupBalances", groups));
        });
        s.route("GET", "ospg/payments/banner-cash/customers/([^/]+)/transactions", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            List<Map<String, Object>> parents = new ArrayList<>();
            double running = 0;
            for (Map<String, Object> g : a.giftCards) {
                running = Store.round(running + (Double) g.get("beginBalance"));
                String number = (String) g.get("cardNumber");
                Map<String, Object> tr = Map.of("fdAccountId", g.get("fdAccountId"), "paymentSubType", g.get("paymentSubType"),
                    "approvedAmount", g.get("beginBalance"), "status", "APPROVED", "cardNumber", number.substring(number.length() - 4));
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("transactionType", "ACTIVATION");
                p.put("transactionDateTime", g.get("dateTime"));
                p.put("orderId", "");
                p.put("totalBalance", running);
                p.put("fdCustomerId", a.fdCustomerId);
                p.put("merchantTransactionId", g.get("transactionId"));
                p.put("transactions", List.of(tr));
                p.put("status", "APPROVED");
                p.put("parentTransactionId", g.get("transactionId"));
                parents.add(0, p);
            }
            Map<String, Object> pages = new LinkedHashMap<>();
            pages.put("totalRecords", parents.size());
            pages.put("currentPageRecords", parents.size());
            pages.put("sortOrder", "DESC");
            pages.put("totalPages", parents.isEmpty() ? 0 : 1);
            pages.put("currentPage", parents.isEmpty() ? 0 : 1);
            return Resp.json(Map.of("pages", pages, "parentTransactions", parents));
        });
        // EBT: a tokenizing session, the card number given to the processor's tokenizer (ClientTokenizeCard, one
        // of data/wallet.json's EBT cards), the card's token in the wallet; then a PIN pad transaction on that
        // token and the card's balances (in cents) under that transaction.
        s.route("POST", "ocse/api/v1/mobile/create-session", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            if (count(wallet.account(c), "EBT") > 0) return Resp.error(422, "TOKENIZE_ERR_002", "An EBT card is already in your wallet");
            String session = store.newToken("ebt");
            wallet.ebtSessions.put(session, "");
            return Resp.json(Map.of("errorCode", "", "errorMessage", "SUCCESS", "sessionId", session));
        });
        s.route("POST", "ClientTokenizeCard", req -> {
            JsonObject body = req.json();
            String session = Carts.str(body, "SessionId");
            String number = String.valueOf(Carts.str(body, "CardNumber")).replaceAll("[^0-9]", "");
            if (session == null || !wallet.ebtSessions.containsKey(session)) return Resp.json(Map.of("ErrorMessage", "Invalid session", "ErrorCode", "1"));
            if (wallet.issued("ebtCards", number) == null) return Resp.json(Map.of("ErrorMessage", "Invalid card number", "ErrorCode", "2"));
            wallet.ebtSessions.put(session, number);
            return Resp.json(Map.of("ErrorMessage", "Success", "ErrorCode", "0"));
        });
        s.route("POST", "ocse/api/v1/mobile/create-token", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String number = wallet.ebtSessions.remove(String.valueOf(req.header("Session-Id")));
            if (number == null || number.isEmpty()) return Resp.error(422, "TOKENIZE_ERR_003", "No card was tokenized in this session");
            Account a = wallet.account(c);
            Map<String, Object> m = method(cardToken(store, number), "EBT", "EBT", number.substring(number.length() - 4), a.methods.isEmpty());
            m.put("bin", number.substring(0, 6));
            wallet.ebtNumbers.put((String) m.get("token"), number);
            a.methods.add(m);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("binResults", Map.of("bin", m.get("bin"), "ecomEBTCash", true, "ecomEBTSNAP", true));
            out.put("cardLast4", m.get("maskedNumber"));
            out.put("errorCode", "");
            out.put("errorMessage", "SUCCESS");
            out.put("responseCode", "200");
            out.put("token", m.get("token"));
            return Resp.json(out);
        });
        s.route("POST", "ocse/api/v1/snap-initiate", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String token = Carts.str(req.json(), "token");
            Map<String, Object> m = find(wallet.account(c), String.valueOf(token));
            if (m == null || !"EBT".equals(m.get("type"))) return Resp.error(404, "SNAP_ERR_001", "No EBT card " + token);
            String tran = String.valueOf(store.nextId());
            wallet.ebtTransactions.put(tran, wallet.ebtNumbers.get(token));
            String host = "http://" + req.header("Host");
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accuId", store.newToken("accu"));
            out.put("accuReturnUrl", host + "/ocse/api/v1/snappayments/pinpad");
            out.put("errorCode", "");
            out.put("errorMessage", "SUCCESS");
            out.put("pinPadUrl", host + "/PINpad");
            out.put("responseCode", "200");
            out.put("tranId", tran);
            return Resp.json(out);
        });
        s.route("GET", "ocse/api/v1/snappayments/snap-card-balance/[^/]+/([^/]+)/[^/]+", req -> {
            String number = wallet.ebtTransactions.get(req.group(1));
            JsonObject card = number == null ? null : wallet.issued("ebtCards", number);
            if (card == null) return Resp.error(404, "SNAP_ERR_002", "No PIN pad transaction " + req.group(1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ebtCashBalance", Math.round(card.get("cashBalance").getAsDouble() * 100));
            out.put("ebtSNAPBalance", Math.round(card.get("snapBalance").getAsDouble() * 100));
            out.put("errorCode", "");
            out.put("errorMessage", "SUCCESS");
            out.put("responseCode", "200");
            out.put("timestamp", Instant.now().toString());
            out.put("uri", req.path);
            return Resp.json(out);
        });
        // In-store pay's step-up and bank linking: a one-time code sent to the customer (readable like the sign-in
        // codes at stubserver/otp), its check, which gives the ConnectPay number the bank enrollment goes under, and
        // the ConnectPay session token of the customer's banner cash account.
        s.route("POST", "ospg/wallet/otp/generate", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            long sent = System.currentTimeMillis();
            store.pendingCodes.keySet().removeIf(k -> k.startsWith("wallet-otp-" + c.customerId + "-"));
            String code = store.newCode();
            store.pendingCodes.put("wallet-otp-" + c.customerId + "-" + sent, new String[]{c.customerId, code});
            System.out.println("stubserver: wallet one-time code for customer " + c.customerId + " is " + code);
            return Resp.json(Map.of("ack", "0", "data", Map.of("time_stamp", sent), "errors", List.of()));
        });
        s.route("POST", "ospg/wallet/otp/verify", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject body = req.json();
            String key = "wallet-otp-" + c.customerId + "-" + Carts.str(body, "time_stamp");
            String[] pending = store.pendingCodes.get(key);
            boolean ok = pending != null && pending[1].equals(Carts.str(body, "otp"));
            if (ok) store.pendingCodes.remove(key);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("message", ok ? "SUCCESS" : "The code is not valid");
            data.put("success", ok);
            data.put("connectPayNo", ok ? String.valueOf(store.nextId()) : null);
            return Resp.json(Map.of("ack", ok ? "0" : "1", "data", data));
        });
        s.route("POST", "ospg/tokenvault/wallet/upay-token", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Account a = wallet.account(c);
            if (a.fdCustomerId == null) a.fdCustomerId = "FD" + c.customerId;
            Map<String, Object> security = new LinkedHashMap<>();
            security.put("tokenID", store.newToken("cp"));
            security.put("issuedOn", Instant.now().toString());
            security.put("expiresInSeconds", "900");
            security.put("publicKey", Base64.getEncoder().encodeToString(store.newToken("pk").getBytes(StandardCharsets.UTF_8)));
            security.put("algorithm", "RSA");
            security.put("status", "ACTIVE");
            security.put("fdCustomerId", a.fdCustomerId);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("transactionStatus", "SUCCESS");
            out.put("transactionStatusCode", 200);
            out.put("referenceTransactionID", String.valueOf(store.nextId()));
            out.put("transactionStatusDescription", "Token issued");
            out.put("security", security);
            return Resp.json(out);
        });
        // Tender eligibility of the cart: its totals and the order's total allocated over the customer's tenders.
        s.route("GET", "ospg/payments/tender-eligibility", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            Store.Cart cart = Carts.cartFor(store, c, req.q("cartId"), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.q("cartId"));
            return Resp.json(wallet.tenderEligibility(c, cart, Auth.signedIn(req, store) != null));
        });
        // EBT funds applied to the cart (ApplyFundsRequest): the SNAP and cash amounts asked for, kept on the cart and
        // allocated up to the card's balances; answered as tender eligibility is.
        s.route("PUT", "ospg/payments/apply-funds", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject body = req.json();
            Store.Cart cart = Carts.cartFor(store, c, Carts.str(body, "cartId"), req);
            if (cart == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + Carts.str(body, "cartId"));
            double[] ebt = new double[2];
            if (body.has("tenderAllocationSummary")) for (JsonElement e : body.getAsJsonArray("tenderAllocationSummary")) {
                JsonObject tender = e.getAsJsonObject();
                if (!"EBT".equals(Carts.str(tender, "paymentType"))) continue;
                ebt["EBT_CASH".equals(Carts.str(tender, "paymentSubType")) ? 1 : 0] += Double.parseDouble(Carts.str(tender, "amount"));
            }
            wallet.account(c).ebtFunds.put(String.valueOf(cart.cartId), ebt);
            return Resp.json(wallet.tenderEligibility(c, cart, true));
        });
        // FreshPass savings taken off the cart: the server's carts carry none, so there is nothing to remove.
        s.route("DELETE", "xapi/cart/freshpass/remove/([0-9-]+)", req -> {
            Store.Customer c = Auth.customerOrGuest(req, store);
            if (Carts.cartFor(store, c, req.group(1), req) == null) return Resp.error(404, "CART_NOT_FOUND", "No cart " + req.group(1));
            return Resp.json(Map.of("ack", "0"));
        });
        // Charging a card, gift card, EBT or PayPal account, and the other payment requests: declined.
        s.route("*", "(?:ospg/tokenvault/.+|ospg/payments/.+|ocse/api/v1/.+|ospg/wallet/(?:profile/update|otp/.+)|gateway/v2/connectpay/.+)",
            req -> declined());
    }
}
