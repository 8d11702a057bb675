/*
 * Sign-in and sign-up of the back-end stand-in (see StubServer). No outside sign-in service is
 * rebuilt: a sign-in or sign-up sends a one-time code (printed to the server log, and readable at
 * GET /stubserver/otp?login=...), the verify step accepts that code and gives a session token,
 * and the token endpoint trades it (or a refresh token, or a password) for an access token that
 * later requests carry as "Authorization: Bearer <token>" (or X-swyConsumerDirectoryPro).
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.Instant;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Auth {

    private Auth() {
    }

    static final long TOKEN_SECONDS = Long.getLong("stubserver.tokenSeconds", 3600);

    /** The customer whose token the request carries, or null for none or an unknown one. */
    static Store.Customer signedIn(Req req, Store store) {
        String token = token(req);
        if (token == null) return null;
        String id = store.tokens.get(token);
        return id == null ? null : store.customers.get(id);
    }

    static String token(Req req) {
        String auth = req.header("Authorization");
        if (auth != null && auth.regionMatches(true, 0, "Bearer ", 0, 7)) return auth.substring(7).trim();
        String swy = req.header("X-swyConsumerDirectoryPro");
        if (swy == null || swy.isEmpty()) swy = req.header("x-access-token"); // the list services' header
        return swy == null || swy.isEmpty() ? null : swy;
    }

    /** The signed-in customer, or the guest when the request carries no token. */
    static Store.Customer customerOrGuest(Req req, Store store) {
        Store.Customer c = signedIn(req, store);
        return c != null ? c : store.guest();
    }

    /** A 401 answer when a request that needs a signed-in customer has no valid token. */
    static Resp unauthorized() {
        return Resp.error(401, "INVALID_TOKEN", "A valid access token is required");
    }

    /** The first string found under any of these keys, searched through the whole body. */
    static String find(JsonElement e, String... keys) {
        if (e == null || e.isJsonNull()) return null;
        if (e.isJsonObject()) {
            JsonObject o = e.getAsJsonObject();
            for (String k : keys) {
                JsonElement v = o.get(k);
                if (v != null && v.isJsonPrimitive() && !v.getAsString().isEmpty()) return v.getAsString();
            }
            for (Map.Entry<String, JsonElement> en : o.entrySet()) {
                String f = find(en.getValue(), keys);
                if (f != null) return f;
            }
        } else if (e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                String f = find(x, keys);
                if (f != null) return f;
            }
        }
        return null;
    }

    static void register(StubServer s, Store store) {
        // Okta-style sign-in: start, verify the code, resend it.
        s.route("POST", "/api/csms/authn", req -> startSignIn(req, store, false));
        s.route("POST", "/api/csms/authn/factors/([^/]+)/okta/([^/]+)/verify", req -> verify(req, store));
        s.route("POST", "/api/csms/authn/factors/([^/]+)/okta/([^/]+)/resend", req -> resend(req, store));
        s.route("POST", "/api/csms/signup", req -> startSignIn(req, store, true));
        s.route("POST", "/api/csms/signup/factors/([^/]+)/verify", req -> verify(req, store));
        s.route("POST", "/api/csms/signup/factors/([^/]+)/verify/resend", req -> resend(req, store));
        // Customer identity: lookup, send a code, sign up, verify.
        s.route("POST", "/csms/customers/lookup", req -> lookup(req, store));
        s.route("POST", "/csms/customers/factors/verify", req -> startSignIn(req, store, false));
        s.route("POST", "/csms/customers/signup", req -> startSignIn(req, store, true));
        s.route("POST", "/csms/customers/signup/verify", req -> verify(req, store));
        s.route("POST", "api/v1/authn", req -> passwordSignIn(req, store));
        // A signed-in customer's added email or phone (the onboarding's email step, progressive profiling): the code goes
        // to that login (kept pending under the factor's id), activating the factor with it keeps the login on the
        // customer; resend sends a new code; reset drops the factor left unverified.
        s.route("POST", "/csms/customers/([^/]+)/factors/([^/]+)/verify", req -> addFactor(req, store));
        s.route("POST", "/csms/customers/([^/]+)/factors/([^/]+)/lifecycle/activate", req -> activateFactor(req, store));
        s.route("POST", "/csms/customers/([^/]+)/factors/([^/]+)/resend", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            String[] pending = store.pendingCodes.get(req.group(2));
            if (c == null || pending == null || pending.length < 4 || !pending[0].equals(c.customerId)) return csmsError(404, "CSMS0160", "No factor " + req.group(2));
            pending[1] = store.newCode();
            System.out.println("stubserver: new one-time code for " + pending[2] + " is " + pending[1]);
            return Resp.json(Map.of("oktaId", "okta-" + c.customerId, "factors", List.of(Map.of("factorId", req.group(2), "factorType", pending[3], "status", "PENDING_ACTIVATION"))));
        });
        s.route("POST", "/csms/customers/([^/]+)/factors/([^/]+)/reset", req -> {
            String id = req.group(1), type = req.group(2);
            if (!store.customers.containsKey(id)) return csmsError(404, "CSMS0160", "No customer " + id);
            store.pendingCodes.values().removeIf(p -> p.length > 3 && p[0].equals(id) && p[3].equals(type));
            return Resp.json(Map.of());
        });
        // OAuth token endpoint (session token, password or refresh token to access token).
        s.route("POST", "(?:oauth2/[^/]+/)?v1/token", req -> token(req, store));
        s.route("POST", "/api/csms/pwd/token", req -> token(req, store));
        s.route("GET", "/stubserver/otp", req -> {
            Store.Customer c = store.byLogin(req.q("login"));
            for (Map.Entry<String, String[]> e : store.pendingCodes.entrySet()) {
                // a sign-in's code (to the customer's login), or a factor's (to the email or phone being added)
                if (c != null && e.getValue()[0].equals(c.customerId) || e.getValue().length > 2 && sameLogin(e.getValue()[2], req.q("login"))) {
                    return Resp.json(Map.of("stateToken", e.getKey(), "code", e.getValue()[1]));
                }
            }
            return Resp.error(404, "NO_CODE", "No code was sent to " + req.q("login"));
        });
    }

    private static boolean sameLogin(String kept, String login) {
        return login != null && (kept.contains("@") ? kept.equalsIgnoreCase(login.trim()) : kept.equals(login.replaceAll("[^0-9]", "")));
    }

    /** Sends a code to the email or phone the customer adds: the answer names the factor that the code activates. */
    private static Resp addFactor(Req req, Store store) {
        Store.Customer c = Accounts.owner(req, store, req.group(1));
        if (c == null) return unauthorized();
        String type = req.group(2), login = find(req.jsonElement(), "email", "phoneNumber");
        if (login == null) return csmsError(400, "CSMS0183", "An email or phone is required");
        String to = login.contains("@") ? login.trim().toLowerCase(java.util.Locale.ROOT) : login.replaceAll("[^0-9]", "");
        store.pendingCodes.values().removeIf(p -> p.length > 3 && p[0].equals(c.customerId) && p[3].equals(type));
        String factorId = store.newToken("fct"), code = store.newCode();
        store.pendingCodes.put(factorId, new String[]{c.customerId, code, to, type});
        System.out.println("stubserver: one-time code for " + to + " is " + code);
        Map<String, Object> f = factor(factorId, type, to);
        f.put("vendorName", "OKTA");
        f.put("status", "PENDING_ACTIVATION");
        return Resp.json(Map.of("status", "PENDING_ACTIVATION", "factors", List.of(f)));
    }

    /** Activates the added factor with its code: the email or phone is the customer's from then on. */
    private static Resp activateFactor(Req req, Store store) {
        Store.Customer c = Accounts.owner(req, store, req.group(1));
        if (c == null) return unauthorized();
        String[] pending = store.pendingCodes.get(req.group(2));
        if (pending == null || pending.length < 4 || !pending[0].equals(c.customerId)) return csmsError(404, "CSMS0160", "No factor " + req.group(2));
        String code = find(req.jsonElement(), "passCode", "code");
        if (code == null || !code.equals(pending[1])) return csmsError(400, "CSMS0120", "The code is not valid");
        store.pendingCodes.remove(req.group(2));
        if (pending[2].contains("@")) c.email = pending[2];
        else c.phone = pending[2];
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("login", c.email != null ? c.email : c.phone);
        profile.put("firstName", c.firstName);
        profile.put("lastName", c.lastName);
        profile.put("email", c.email);
        profile.put("primaryPhone", c.phone);
        return Resp.json(Map.of("profile", profile));
    }

    /** The customer service's code for each account state of the data (Store.Customer.accountState). */
    static final Map<String, String> CONFLICTS = Map.of("PENDING_ACTIVATION", "CSMS0207", "LOCKED", "CSMS0149",
        "CODE_LIMIT", "CSMS0139", "PHONE_NOT_ENROLLED", "CSMS0208", "BUSINESS", "CSMS0237");

    /** An error as the sign-in and sign-up handlers read it (Errors: the first entry's errorCode and message). */
    static Resp csmsError(int status, String code, String message) {
        return Resp.json(status, Map.of("errors", List.of(Map.of("errorCode", code, "code", code, "message", message))));
    }

    private static Map<String, Object> factor(String id, String type, String profile) {
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("factorType", type);
        f.put("provider", "OKTA");
        f.put("status", "ACTIVE");
        f.put("profile", Map.of(type.equals("email") ? "email" : "phoneNumber", profile == null ? "" : profile));
        return f;
    }

    private static Resp startSignIn(Req req, Store store, boolean signUp) {
        JsonElement body = req.jsonElement();
        String login = find(body, "username", "login", "destination", "email", "emailId", "emailAddress", "userName", "phone", "phoneNumber", "mobileNumber", "value");
        if (login == null) return Resp.error(400, "E0000001", "A username is required");
        Store.Customer c = store.byLogin(login);
        boolean known = c != null;
        // An account in a conflict state gets its code, which the sign-in and sign-up screens branch on; one whose phone
        // is not enrolled is signed in with a code sent to its email, named in the answer's errors (the sign-up service's
        // code for it is CSMS0170).
        String conflict = c == null || c.accountState == null ? null : CONFLICTS.get(c.accountState);
        if (conflict != null && !conflict.equals("CSMS0208")) return csmsError(403, conflict, "The account of " + login + " is " + c.accountState);
        boolean notEnrolled = conflict != null;
        if (notEnrolled) login = c.email;
        if (c == null) {
            if (!signUp) return Resp.error(404, "E0000004", "No account was found for " + login);
            boolean isEmail = login.contains("@");
            c = store.createCustomer(isEmail ? login : find(body, "email", "emailId", "emailAddress"),
                isEmail ? find(body, "phone", "phoneNumber", "mobileNumber") : login,
                find(body, "firstName"), find(body, "lastName"));
            String password = find(body, "password");
            if (password != null) c.password = password;
            // The referral that the sign-up carries (the referral link's code and its offer).
            JsonElement referral = body.isJsonObject() ? body.getAsJsonObject().get("referral") : null;
            if (referral != null) System.out.println("stubserver: sign-up of " + login + " with referral " + referral);
        } else if (signUp && !req.path.endsWith("api/csms/signup")) {
            // The app's get-started screen posts every login to api/csms/signup: a known one gets the sign-in challenge.
            return Resp.error(409, "E0000038", "An account already exists for " + login);
        }
        String stateToken = store.newToken("st");
        String code = store.newCode();
        store.pendingCodes.put(stateToken, new String[]{c.customerId, code});
        System.out.println("stubserver: one-time code for " + login + " is " + code);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("oktaId", "okta-" + c.customerId);
        out.put("userId", login); // the login typed, which the code screen names
        out.put("stateToken", stateToken);
        out.put("expiresAt", Instant.now().plusSeconds(300).toString());
        out.put("status", "MFA_CHALLENGE");
        out.put("factorType", login.contains("@") ? "email" : "sms");
        out.put("avsi", c.customerId);
        out.put("factors", List.of(factor("sms-" + c.customerId, "sms", c.phone), factor("email-" + c.customerId, "email", c.email)));
        String notEnrolledCode = signUp ? "CSMS0170" : conflict;
        if (notEnrolled) out.put("errors", List.of(Map.of("code", notEnrolledCode, "errorCode", notEnrolledCode, "message", "The phone is not enrolled: the code went to the email")));
        if (signUp) {
            // The sign-up answer names the factor the code went to and the new user under _embedded.
            String type = login.contains("@") ? "email" : "sms";
            Map<String, Object> user = new LinkedHashMap<>();
            user.put("id", "okta-" + c.customerId);
            user.put("profile", Map.of("login", login));
            out.put("_embedded", Map.of("factor", factor(type + "-" + c.customerId, type, login), "user", user));
            out.put("actionType", known ? "SIGN_IN" : "SIGN_UP");
        }
        return Resp.json(out);
    }

    private static Resp resend(Req req, Store store) {
        String stateToken = find(req.jsonElement(), "stateToken");
        String[] pending = stateToken == null ? null : store.pendingCodes.get(stateToken);
        if (pending == null) return Resp.error(403, "E0000011", "Invalid state token");
        pending[1] = store.newCode();
        System.out.println("stubserver: new one-time code for customer " + pending[0] + " is " + pending[1]);
        return Resp.json(Map.of("stateToken", stateToken, "status", "MFA_CHALLENGE",
            "expiresAt", Instant.now().plusSeconds(300).toString()));
    }

    private static Resp verify(Req req, Store store) {
        JsonElement body = req.jsonElement();
        String stateToken = find(body, "stateToken");
        String code = find(body, "passCode", "code", "otp", "verificationCode");
        String[] pending = stateToken == null ? null : store.pendingCodes.get(stateToken);
        if (pending == null) return Resp.error(403, "E0000011", "Invalid state token");
        if (code == null || !code.equals(pending[1])) {
            // The invalid-code error (CSMS0120) that the code screens show inline: the sign-up verify reads it as
            // "error", the sign-in verify as the first of "errors".
            Map<String, Object> error = Map.of("code", "CSMS0120", "message", "The code is not valid");
            return Resp.json(403, Map.of("status", "MFA_CHALLENGE", "error", error, "errors", List.of(error)));
        }
        store.pendingCodes.remove(stateToken);
        return session(store, store.customers.get(pending[0]));
    }

    /** The sign-in's answer: a one-time session token that the token endpoint exchanges, and the user. */
    private static Resp session(Store store, Store.Customer c) {
        String sessionToken = store.newToken("ss");
        store.sessionTokens.put(sessionToken, c.customerId);
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("login", c.email != null ? c.email : c.phone);
        profile.put("firstName", c.firstName);
        profile.put("lastName", c.lastName);
        profile.put("email", c.email);
        profile.put("mobilePhone", c.phone);
        Map<String, Object> user = new LinkedHashMap<>();
        user.put("id", "okta-" + c.customerId);
        user.put("profile", profile);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("status", "SUCCESS");
        out.put("sessionToken", sessionToken);
        out.put("expiresAt", Instant.now().plusSeconds(300).toString());
        out.put("_embedded", Map.of("user", user));
        return Resp.json(out);
    }

    /** Sign-in with login and password (the authentication step before the password token request). */
    private static Resp passwordSignIn(Req req, Store store) {
        JsonElement body = req.jsonElement();
        Store.Customer c = store.byLogin(find(body, "username", "login"));
        String password = find(body, "password");
        if (c == null || c.password == null || !c.password.equals(password)) {
            return Resp.json(401, Map.of("errorCode", "AUTHENTICATION_FAILED", "errorSummary", "Authentication failed"));
        }
        return session(store, c);
    }

    private static Resp lookup(Req req, Store store) {
        String login = find(req.jsonElement(), "username", "login", "email", "emailId", "phone", "phoneNumber", "value");
        Store.Customer c = store.byLogin(login);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("exists", c != null);
        out.put("customerId", c == null ? null : c.customerId);
        out.put("status", c == null ? "NOT_FOUND" : "ACTIVE");
        return Resp.json(out);
    }

    /** Issues an access token (and a refresh token) for the customer. */
    static Map<String, Object> issue(Store store, Store.Customer c) {
        String access = accessToken(store, c);
        String refresh = store.newToken("rt");
        store.tokens.put(access, c.customerId);
        store.refreshTokens.put(refresh, c.customerId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("access_token", access);
        out.put("refresh_token", refresh);
        out.put("id_token", store.newToken("id"));
        out.put("token_type", "Bearer");
        out.put("scope", "openid profile email offline_access");
        out.put("expires_in", TOKEN_SECONDS);
        out.put("customerId", c.customerId);
        return out;
    }

    /** An access token in the JWT form the app decodes (unsigned): issue and expiry times and the customer's ids
     * (with the club card number, when the customer has one) and the household's id. */
    private static String accessToken(Store store, Store.Customer c) {
        long now = Instant.now().getEpochSecond();
        Map<String, Object> claims = new LinkedHashMap<>();
        claims.put("iat", now);
        claims.put("exp", now + TOKEN_SECONDS);
        claims.put("gid", c.customerId);
        claims.put("uuid", c.customerId);
        claims.put("eml", c.email);
        claims.put("unm", c.phone);
        claims.put("hid", Accounts.householdId(store, c));
        if (c.clubCard != null) claims.put("aln", c.clubCard);
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        return b64.encodeToString("{\"alg\":\"none\"}".getBytes(StandardCharsets.UTF_8)) + "."
            + b64.encodeToString(new Gson().toJson(claims).getBytes(StandardCharsets.UTF_8)) + "." + store.newToken("at");
    }

    private static Resp token(Req req, Store store) {
        Map<String, String> form = req.body.trim().startsWith("{") ? Map.of() : req.form();
        JsonElement json = req.body.trim().startsWith("{") ? req.jsonElement() : null;
        String grant = form.getOrDefault("grant_type", json == null ? null : find(json, "grant_type", "grantType"));
        String id = null;
        String session = form.getOrDefault("sessionToken", form.get("session_token"));
        if (session == null && json != null) session = find(json, "sessionToken", "session_token");
        if ("refresh_token".equals(grant)) {
            String rt = form.getOrDefault("refresh_token", json == null ? null : find(json, "refresh_token", "refreshToken"));
            id = rt == null ? null : store.refreshTokens.remove(rt);
        } else if ("password".equals(grant)) {
            Store.Customer c = store.byLogin(form.get("username"));
            if (c != null && c.password != null && c.password.equals(form.get("password"))) id = c.customerId;
        } else if (session != null) {
            id = store.sessionTokens.remove(session);
        } else {
            // The token request of a signed-in client carries its current token.
            Store.Customer c = signedIn(req, store);
            id = c == null ? null : c.customerId;
        }
        if (id == null) return Resp.json(400, Map.of("error", "invalid_grant", "error_description", "The credentials are not valid"));
        return Resp.json(issue(store, store.customers.get(id)));
    }
}
