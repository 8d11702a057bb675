/*
 * The scan-and-pay wallet of the back-end stand-in (see StubServer). Payments are not rebuilt:
 * the wallet holds no payment account, its profile is not enrolled for scan-and-pay, a payment
 * code can be shown but no register takes it, so its status stays pending (unpaid). Its receipts
 * are those of Receipts.
 */
package stubserver;

import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Resp;

final class Ztp {

    private Ztp() {
    }

    /** The status code the app polls again on: the payment is not made. */
    static final int PAYMENT_PENDING = 3000;

    static void register(StubServer s, Store store) {
        s.route("POST", "ospg/wallet/accounts", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("accounts", List.of());
            out.put("ack", "0");
            out.put("applePayFlag", false);
            out.put("hrLimitReached", false);
            out.put("errors", List.of());
            out.put("defaultCard", null);
            return Resp.json(out);
        });
        s.route("POST", "ospg/wallet/profile", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Map<String, Object> profile = new LinkedHashMap<>();
            profile.put("GUID", Carts.str(req.json(), "GUID"));
            profile.put("phoneNumber", c.phone);
            profile.put("ztpPayment", false);
            profile.put("fdCustomerId", null);
            profile.put("donation", List.of());
            profile.put("upaySource", null);
            profile.put("store", null);
            profile.put("ztpTenders", List.of());
            return Resp.json(Map.of("ack", "0", "data", profile));
        });
        s.route("GET", "ospg/ztp/payment/qrcode", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("paymentQrCode", store.newToken("ztp"));
            out.put("expiryDateTime", Instant.now().plus(5, ChronoUnit.MINUTES).toString());
            return Resp.json(out);
        });
        s.route("GET", "ospg/ztp/payment/status", req -> {
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("code", PAYMENT_PENDING);
            out.put("message", "Waiting for the payment at the register");
            out.put("vendor", null);
            out.put("category", "PENDING");
            return Resp.json(out);
        });
    }
}
