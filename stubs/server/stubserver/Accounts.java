/*
 * Customer accounts of the back-end stand-in (see StubServer): profile, name, email, phone,
 * birthday, addresses and the selected one, preferences, stores, household and loyalty programs, rewards points,
 * subscriptions, notification devices and planned meals, each kept per signed-in customer, as
 * the profile handlers read them (ProfileResponse and its parts).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Accounts {

    private Accounts() {
    }

    static Map<String, Object> addressJson(Store.Customer c, Store.Address a) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("addressId", a.addressId);
        m.put("address1", a.line1);
        m.put("address2", a.line2);
        m.put("city", a.city);
        m.put("state", a.state);
        m.put("stateCode", a.state);
        m.put("zipCode", a.zip);
        m.put("postalCode", a.zip);
        m.put("country", "US");
        m.put("isSelectedAddress", a.selected);
        m.put("name", Map.of("firstName", nz(c.firstName), "lastName", nz(c.lastName)));
        m.put("fullAddress", a.line1 + ", " + a.city + ", " + a.state + " " + a.zip);
        m.put("purposes", a.selected ? List.of(Map.of("name", "DELIVERY")) : List.of());
        m.put("storeId", c.storeId);
        List<Map<String, String>> notes = new ArrayList<>();
        a.notes.forEach((type, value) -> notes.add(Map.of("type", type, "value", value)));
        m.put("notes", notes);
        return m;
    }

    /** The address with the stores that deliver to its zip code, as the address book lists only addresses with stores. */
    static Map<String, Object> addressJson(Store store, Store.Customer c, Store.Address a) {
        Map<String, Object> m = addressJson(c, a);
        List<Map<String, Object>> stores = new ArrayList<>();
        for (Store.Shop shop : store.stores) {
            if (shop.deliveryZips.contains(a.zip)) stores.add(Map.of("storeId", shop.storeId, "banner", shop.banner.trim().toLowerCase(java.util.Locale.ROOT).replaceAll("\\W", ""), "storePreference", "DELIVERY"));
        }
        m.put("stores", stores);
        return m;
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static Map<String, Object> profileJson(Store store, Store.Customer c) {
        Map<String, Object> personal = new LinkedHashMap<>();
        personal.put("name", Map.of("firstName", nz(c.firstName), "lastName", nz(c.lastName)));
        if (c.birthday != null) personal.put("age", Map.of("dateOfBirth", c.birthday));
        Map<String, Object> profile = new LinkedHashMap<>();
        profile.put("emails", c.email == null ? List.of() : List.of(Map.of("text", c.email, "purposes", List.of(Map.of("name", "PRIMARY")))));
        profile.put("phones", c.phone == null ? List.of() : List.of(Map.of("number", c.phone, "type", "MOBILE", "purposes", List.of(Map.of("name", "PRIMARY")))));
        profile.put("personalInfo", personal);
        profile.put("customerType", "REGISTERED");
        List<Map<String, Object>> addresses = new ArrayList<>();
        Store.Address selected = null;
        for (Store.Address a : c.addresses) {
            addresses.add(addressJson(store, c, a));
            if (a.selected) selected = a;
        }
        List<Map<String, Object>> prefs = new ArrayList<>();
        c.preferences.forEach((k, v) -> {
            String[] parts = k.split("/", 2);
            // The fulfillment preferences are read by their definition id (the type they were saved with) and banner.
            prefs.add(Map.of("categoryCode", parts[0], "subCategoryCode", parts.length > 1 ? parts[1] : "", "value", String.valueOf(v), "bannerId", "1",
                "preferenceDefId", parts.length > 1 ? parts[1] : "", "banner", "store"));
        });
        // The pickup store saved with the fulfillment preference (the header's store sheet), listed as the banner's DriveUp store.
        Store.Shop dug = store.shop(String.valueOf(c.preferences.get("fulfillment/8d17909f-9055-44dd-bc68-93f5fb63e616")));
        Store.Shop j4u = store.shop(String.valueOf(c.preferences.get("fulfillment/24c286a7-2e43-45f1-9c81-7238b93758ef")));
        Store.Shop shop = store.shop(c.storeId);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("profile", profile);
        out.put("personalInfo", personal);
        out.put("header", Map.of("customerId", c.customerId, "guid", c.customerId));
        out.put("multiAddressEnabled", true);
        out.put("addresses", addresses);
        out.put("address", selected == null ? null : addressJson(store, c, selected));
        out.put("selectedAddress", selected == null ? null : Map.of("addressId", selected.addressId, "purposes", List.of(Map.of("name", "DELIVERY"))));
        // The delivery address chosen for the app's banner, as the checkout's delivery notes screen finds it.
        out.put("selectedAddresses", selected == null ? List.of() : List.of(Map.of("addressId", selected.addressId, "banner", "store",
            "purposes", List.of(Map.of("name", "DELIVERY")))));
        out.put("preferences", prefs);
        List<Map<String, Object>> stores = new ArrayList<>();
        if (shop != null) stores.add(Map.of("storeId", shop.storeId, "storePreference", "PRIMARY",
            "isDugStore", shop.pickup, "isDeliveryStore", true, "isErumStore", true, "serviceType", List.of("DELIVERY", "PICKUP")));
        if (dug != null) stores.add(Map.of("storeId", dug.storeId, "banner", "store", "storePreference", "DriveUp", "isDugStore", true,
            "address", Map.of("address1", dug.address, "city", dug.city, "state", dug.state, "zipCode", dug.zip)));
        // The in-store store saved with the fulfillment preference, listed as the banner's Preferred store.
        if (j4u != null) stores.add(Map.of("storeId", j4u.storeId, "banner", "store", "storePreference", "Preferred",
            "address", Map.of("address1", j4u.address, "city", j4u.city, "state", j4u.state, "zipCode", j4u.zip)));
        out.put("stores", stores);
        // The app reads the home zip's store under its banner's host name (its banner name string "Store", lower-cased).
        out.put("postalCodes", c.zip == null ? List.of() : List.of(Map.of("id", "P1", "postalCode", c.zip, "banner", "store",
            "stores", shop == null ? List.of() : List.of(Map.of("storeId", shop.storeId, "banner", "store", "storePreference", "DELIVERY",
                "address", Map.of("address1", shop.address, "city", shop.city, "state", shop.state, "zipCode", shop.zip))))));
        // The household (its id is the hhid of the rewards and purchase history URLs) and the loyalty programs:
        // the club card and the partners enrolled from the wallet (the pet card, PetRxCard).
        out.put("householdAccount", Map.of("householdId", householdId(store, c), "headOfHousehold", !c.householdMember,
            "householdProgramSubscriptions", List.of()));
        List<Map<String, Object>> programs = new ArrayList<>();
        if (c.clubCard != null) programs.add(Map.of("name", "CLUBCARD", "value", c.clubCard));
        for (Map<String, Object> p : c.loyaltyPartners) programs.add(Map.of("name", p.get("name"), "value", p.get("planNumber")));
        out.put("loyaltyPrograms", programs);
        out.put("status", "ACTIVE");
        // Duplicate accounts to merge (SelfMergeAccount): the prompt until the customer merges them or skips it.
        Map<String, Object> merge = mergeEligibility(store, c);
        merge.put("prompt", (Boolean) merge.get("eligibleForMerge") && !c.mergeSkipped);
        merge.put("status", c.mergeStatus);
        out.put("selfMergeAccount", merge);
        return out;
    }

    /** Whether the customer has other accounts and may merge them (not merged yet), as the profile and the accounts' status give it. */
    static Map<String, Object> mergeEligibility(Store store, Store.Customer c) {
        boolean multi = !matching(store, c).isEmpty();
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("eligibleForMerge", multi && c.mergeStatus == null);
        m.put("multiAccounts", multi);
        return m;
    }

    /** The customer's other accounts, those with the same email or phone. */
    static List<Store.Customer> matching(Store store, Store.Customer c) {
        List<Store.Customer> out = new ArrayList<>();
        for (Store.Customer o : store.customers.values()) {
            if (o != c && !o.customerId.equals("guest") && ((o.email != null && o.email.equals(c.email)) || (o.phone != null && o.phone.equals(c.phone)))) out.add(o);
        }
        return out;
    }

    /** An account as the merge screens list it (MatchingAccount): another account's email masked, for the customer to type. */
    static Map<String, Object> matchingJson(Store.Customer o, boolean signedIn) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerId", o.customerId);
        m.put("emailAddress", signedIn || o.email == null ? o.email : o.email.charAt(0) + "***" + o.email.substring(o.email.indexOf('@')));
        m.put("emailHash", o.email == null ? null : Orders.sha256(o.email));
        m.put("phoneNumber", o.phone);
        m.put("phoneHash", o.phone == null ? null : Orders.sha256(o.phone));
        m.put("accountType", "ONLINE");
        m.put("programs", Map.of("freshPass", !o.subscriptions.isEmpty(), "scheduleAndSave", !o.replenish.isEmpty()));
        m.put("lastActiveOnline", o.orders.isEmpty() ? null : o.orders.get(0).createdAt.substring(0, 10));
        return m;
    }

    /** The key that proves the customer typed the account's email (or phone): the merge asks for it. */
    static String verificationKey(Store.Customer o, String value) {
        return Orders.sha256("verified:" + o.customerId + ":" + value);
    }

    /** The customer's household id (numeric, as the rewards history reads it); a new customer heads a new one. */
    static synchronized String householdId(Store store, Store.Customer c) {
        if (c.householdId == null) c.householdId = String.valueOf(300000000 + store.nextId());
        return c.householdId;
    }

    /** The signed-in customer, who must be the one the path names. */
    static Store.Customer owner(Req req, Store store, String pathId) {
        Store.Customer c = Auth.signedIn(req, store);
        if (c == null) return null;
        return pathId == null || pathId.equals(c.customerId) || !store.customers.containsKey(pathId) ? c : null;
    }

    static void readAddress(JsonObject b, Store.Address a) {
        String v;
        if ((v = Carts.str(b, "address1", "addressLine1", "line1")) != null) a.line1 = v;
        if ((v = Carts.str(b, "address2", "addressLine2", "line2")) != null) a.line2 = v;
        if ((v = Carts.str(b, "city")) != null) a.city = v;
        if ((v = Carts.str(b, "state", "stateCode")) != null) a.state = v;
        if ((v = Carts.str(b, "zipCode", "postalCode", "zipcode")) != null) a.zip = v;
        if (b.has("notes") && b.get("notes").isJsonArray()) {
            for (JsonElement n : b.getAsJsonArray("notes")) {
                if (!n.isJsonObject() || Carts.str(n.getAsJsonObject(), "type") == null) continue;
                String value = Carts.str(n.getAsJsonObject(), "value");
                a.notes.put(Carts.str(n.getAsJsonObject(), "type"), value == null ? "" : value);
            }
        }
    }

    static void register(StubServer s, Store store) {
        s.route("*", "/customers/([^/]+)/profile", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            if (!req.method.equals("GET")) {
                JsonElement b = req.jsonElement();
                String v;
                if ((v = Auth.find(b, "firstName")) != null) c.firstName = v;
                if ((v = Auth.find(b, "lastName")) != null) c.lastName = v;
                if ((v = Auth.find(b, "email", "emailId", "text", "emailAddress")) != null && v.contains("@")) c.email = v.toLowerCase();
                if ((v = Auth.find(b, "number", "phone", "phoneNumber")) != null) c.phone = v.replaceAll("[^0-9]", "");
                if ((v = Auth.find(b, "dateOfBirth", "birthday", "birthDate")) != null) c.birthday = v;
            }
            return Resp.json(profileJson(store, c));
        });
        // Merging duplicate accounts: their status, skipping the prompt, the accounts, verifying one by its email or
        // phone (typed in full), and merging the verified ones into the one kept (points, clipped offers, lists, orders).
        s.route("GET", "/customers/([^/]+)/accounts/status", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Map<String, Object> out = mergeEligibility(store, c);
            out.put("mergeRequestStatus", c.mergeStatus);
            return Resp.json(out);
        });
        s.route("POST", "/customers/([^/]+)/accounts/skip", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            c.mergeSkipped = true;
            return Resp.json(Map.of("status", "SUCCESS"));
        });
        s.route("GET", "/customers/([^/]+)/accounts", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> others = new ArrayList<>();
            for (Store.Customer o : matching(store, c)) others.add(matchingJson(o, false));
            return Resp.json(Map.of("loggedInAccount", matchingJson(c, true), "otherAccounts", others));
        });
        s.route("POST", "/customers/([^/]+)/accounts/([^/]+)/verify", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Store.Customer o = store.customers.get(req.group(2));
            if (o == null || !matching(store, c).contains(o)) return Resp.error(404, "ACCOUNT_NOT_FOUND", "No account " + req.group(2));
            String email = Auth.find(req.jsonElement(), "emailAddress"), phone = Auth.find(req.jsonElement(), "phoneNumber");
            Map<String, Object> account = new LinkedHashMap<>();
            account.put("customerId", o.customerId);
            if (email != null && email.trim().equalsIgnoreCase(o.email)) {
                account.put("emailAddress", o.email);
                account.put("emailVerificationKey", verificationKey(o, o.email));
            }
            if (phone != null && phone.replaceAll("[^0-9]", "").equals(o.phone)) {
                account.put("phoneNumber", o.phone);
                account.put("phoneVerificationKey", verificationKey(o, o.phone));
            }
            return Resp.json(Map.of("accounts", List.of(account)));
        });
        s.route("POST", "/customers/([^/]+)/accounts/([^/]+)/merge", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            Store.Customer kept = store.customers.get(Carts.str(b.getAsJsonObject("accountToBeRetained"), "customerId"));
            List<Store.Customer> family = matching(store, c);
            family.add(c);
            if (kept == null || !family.contains(kept)) return Resp.error(400, "INVALID_ACCOUNT", "The account kept is not the customer's");
            List<Store.Customer> merged = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("accountsToBeMerged")) {
                JsonObject a = e.getAsJsonObject();
                Store.Customer o = store.customers.get(Carts.str(a, "customerId"));
                if (o == null || o == kept || !family.contains(o)) return Resp.error(400, "INVALID_ACCOUNT", "No account " + Carts.str(a, "customerId") + " to merge");
                // an account other than the signed-in one is merged once verified by its email or phone
                if (o != c && !verificationKey(o, o.email).equals(Carts.str(a, "emailVerificationKey"))
                    && !verificationKey(o, o.phone).equals(Carts.str(a, "phoneVerificationKey"))) {
                    return Resp.error(403, "ACCOUNT_NOT_VERIFIED", "The account " + o.customerId + " is not verified");
                }
                merged.add(o);
            }
            for (Store.Customer o : merged) {
                kept.points += o.points;
                kept.clipped.addAll(o.clipped);
                kept.orders.addAll(o.orders);
                o.lists.forEach(kept.lists::putIfAbsent);
                store.customers.remove(o.customerId);
                store.tokens.replaceAll((token, id) -> id.equals(o.customerId) ? kept.customerId : id);
                store.refreshTokens.replaceAll((token, id) -> id.equals(o.customerId) ? kept.customerId : id);
            }
            kept.mergeStatus = "COMPLETED";
            return Resp.json(Map.of("status", "complete_success"));
        });
        s.route("*", "/customers/([^/]+)/addresses(?:/([^/]+))?", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            String id = req.group(2);
            if (req.method.equals("DELETE")) {
                if (id == null) id = Auth.find(req.jsonElement(), "addressId");
                final String target = id;
                if (!c.addresses.removeIf(a -> a.addressId.equals(target))) return Resp.error(404, "ADDRESS_NOT_FOUND", "No address " + id);
            } else if (!req.method.equals("GET")) {
                JsonObject b = req.json();
                if (b.has("address") && b.get("address").isJsonObject()) b = b.getAsJsonObject("address");
                if (id == null) id = Carts.str(b, "addressId");
                Store.Address a = null;
                for (Store.Address x : c.addresses) if (x.addressId.equals(id)) a = x;
                if (a == null) {
                    a = new Store.Address();
                    a.addressId = "A" + store.nextId();
                    a.selected = c.addresses.isEmpty();
                    c.addresses.add(a);
                }
                readAddress(b, a);
                if (a.zip == null || a.line1 == null) {
                    c.addresses.remove(a);
                    return Resp.error(400, "INVALID_ADDRESS", "Street and zip code are required");
                }
            }
            return Resp.json(profileJson(store, c));
        });
        s.route("*", "/customers/([^/]+)/selectedAddress", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            String id = Auth.find(req.jsonElement(), "addressId");
            if (id != null) {
                boolean found = false;
                for (Store.Address a : c.addresses) found |= (a.selected = a.addressId.equals(id));
                if (!found) return Resp.error(404, "ADDRESS_NOT_FOUND", "No address " + id);
                for (Store.Address a : c.addresses) if (a.selected) c.zip = a.zip;
            }
            // The addresses and the chosen one (SelectedAddressList, whose addresses also read "address": the
            // profile's single selected address object there broke the answer).
            Map<String, Object> profile = profileJson(store, c);
            return Resp.json(Map.of("addresses", profile.get("addresses"), "selectedAddresses", profile.get("selectedAddresses")));
        });
        s.route("*", "/customers/([^/]+)/stores", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            String id = Auth.find(req.jsonElement(), "storeId");
            if (id != null) {
                if (store.shop(id) == null) return Resp.error(404, "STORE_NOT_FOUND", "No store " + id);
                c.storeId = id;
            }
            // The fulfillment method sent with the store (FULFILLMENT/METHOD: DELIVERY, DUG or J4U) is kept as the
            // banner's store preference, and the store as its in-store (Preferred) or pickup (DriveUp) store.
            String method = Auth.find(req.jsonElement(), "value"), kind = Auth.find(req.jsonElement(), "storePreference");
            if (method != null) c.preferences.put("fulfillment/2f779a23-f979-4dac-8b67-ae8a4c469e16", method);
            if (id != null && kind != null) c.preferences.put("fulfillment/" + ("DriveUp".equals(kind)
                ? "8d17909f-9055-44dd-bc68-93f5fb63e616" : "24c286a7-2e43-45f1-9c81-7238b93758ef"), id);
            return Resp.json(profileJson(store, c));
        });
        s.route("*", "/customers/([^/]+)/preferences(?:/([^/]+))?", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            if (!req.method.equals("GET")) {
                savePreferences(c, req.group(2), req.jsonElement());
                // The fulfillment preference carries the delivery address with its edits (checkout's delivery notes), or a new one.
                JsonObject b = req.json();
                if (b.has("address") && b.get("address").isJsonObject()) {
                    JsonObject address = b.getAsJsonObject("address");
                    boolean known = false;
                    for (Store.Address a : c.addresses) if (a.addressId.equals(Carts.str(address, "addressId"))) { readAddress(address, a); known = true; }
                    // A new address saved with the fulfillment preference (the add address form, checkout's add address)
                    // joins the address book, selected when the preference says so.
                    if (!known && Carts.str(address, "zipCode", "postalCode") != null && Carts.str(address, "address1", "addressLine1") != null) {
                        Store.Address a = new Store.Address();
                        a.addressId = "A" + store.nextId();
                        readAddress(address, a);
                        boolean select = address.has("isSelectedAddress") && address.get("isSelectedAddress").getAsBoolean();
                        if (select) for (Store.Address x : c.addresses) x.selected = false;
                        a.selected = select || c.addresses.isEmpty();
                        c.addresses.add(a);
                        if (a.selected) c.zip = a.zip;
                    }
                }
                // The delivery address chosen in the address book (AddressBookViewModel.getUseAddressRequest) becomes the selected one.
                String chosen = b.has("selectedAddress") && b.get("selectedAddress").isJsonObject() ? Carts.str(b.getAsJsonObject("selectedAddress"), "addressId") : null;
                if (chosen != null && c.addresses.stream().anyMatch(a -> a.addressId.equals(chosen))) {
                    for (Store.Address a : c.addresses) if (a.selected = a.addressId.equals(chosen)) c.zip = a.zip;
                }
            }
            return Resp.json(profileJson(store, c));
        });
        s.route("*", "/customers/([^/]*)/rewards", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            return Resp.json(rewardsJson(c));
        });
        s.route("*", "/customers/([^/]+)/subscriptions(?:/([^/]+))?", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            if (req.method.equals("DELETE") && req.group(2) != null) {
                c.subscriptions.removeIf(x -> req.group(2).equals(x.get("subscriptionId")));
            } else if (!req.method.equals("GET")) {
                c.subscriptions.add(subscription(store, Auth.find(req.jsonElement(), "planCode", "planId", "subscriptionCode")));
            }
            return Resp.json(Map.of("subscriptions", c.subscriptions, "customerId", c.customerId));
        });
        s.route("*", "/customers/([^/]+)/points(?:/history)?|/rewards/(?:summary|points|history)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(rewardsJson(c));
        });
        // The rewards scorecard (RewardsResponse): the base points program with the customer's points in each bucket
        // as the app reads it: the member screen reads balance, the rewards page and its summary dollar (the points
        // available) and rewardBalance; the points that apply by themselves at checkout (whole hundreds) and their
        // dollar value (100 points = $1); the points that expire at the end of this month.
        s.route("POST", "rewards/scorecard", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("asOfDate", java.time.LocalDate.now().toString());
            card.put("programType", "BASEPOINTS");
            card.put("balance", c.points);
            card.put("rewardBalance", c.points);
            card.put("dollar", c.points);
            card.put("willExpire", Rewards.expiring(c));
            card.put("dollarDiscount", c.points / 100);
            card.put("autoRewardsPoints", c.points / 100 * 100);
            return Resp.json(Map.of("hhId", householdId(store, c), "scorecards", List.of(card), "status", "SUCCESS"));
        });
        // The delivery subscription of the customer (SubscriptionsDetails); one without an active
        // subscription gets the not-subscribed error the app checks for.
        s.route("GET", "subscription/user/get/([^/]+)", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Map<String, Object> sub = null;
            for (Map<String, Object> x : c.subscriptions) if ("ACTIVE".equals(x.get("status"))) sub = x;
            if (sub == null) return Resp.error(404, "OSMS-SUBSCRIPTION-00015", "No subscription for " + c.customerId);
            String plan = String.valueOf(sub.get("planCode"));
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("id", sub.get("subscriptionId"));
            data.put("subscriptionCode", plan);
            data.put("gid", c.customerId);
            data.put("email", c.email);
            data.put("enrollmentDate", sub.get("startDate"));
            data.put("status", "ACTIVE");
            data.put("subscriptionStatus", "ACTIVE");
            data.put("subscriptionType", planType(plan));
            // The plan's price and its period (the plan's price detail after the price), renewed a period after the start.
            for (JsonElement p : plans(store)) {
                JsonObject o = p.getAsJsonObject();
                if (!o.get("code").getAsString().equals(plan)) continue;
                String fee = o.get("planPrice").getAsString();
                data.put("fee", fee);
                data.put("pricingDetail", o.get("planPriceDetail").getAsString().substring(fee.length() + 1));
                data.put("renewalDate", renewal(sub));
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("aggregateId", c.customerId);
            out.put("aggregateType", "Subscription");
            out.put("preferences", List.of());
            out.put("Data", data);
            return Resp.json(out);
        });
        // Notification devices (NPSRequest): each device the app sends is recorded once by its token.
        s.route("POST", "nps/devices", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            if (b.has("devices") && b.get("devices").isJsonArray()) for (JsonElement e : b.getAsJsonArray("devices")) {
                @SuppressWarnings("unchecked")
                Map<String, Object> d = StubServer.GSON.fromJson(e, Map.class);
                c.devices.removeIf(x -> java.util.Objects.equals(x.get("token"), d.get("token")));
                c.devices.add(d);
            }
            return Resp.json(Map.of("gcpProjectId", nz(Carts.str(b, "gcpProjectId")), "devices", c.devices));
        });
        // The meals planned on the meals site (MyKitchenResponse); none for a new customer.
        s.route("GET", "meals/v1/planned-meals", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            return Resp.json(Map.of("hasCookedMeals", false, "hasPlannedMeals", !c.plannedMeals.isEmpty(), "plannedMeals", c.plannedMeals));
        });
        // The delivery subscription plans offered (SubscriptionPlansResponse), from data/subscriptionplans.json.
        s.route("GET", "subscription/plans", req -> {
            Map<String, Object> plans = new LinkedHashMap<>();
            plans.put("returningCustomer", !Auth.customerOrGuest(req, store).subscriptions.isEmpty());
            plans.put("subscriptions", plans(store));
            plans.put("promotionPlans", List.of());
            return Resp.json(Map.of("Data", plans));
        });
        // Subscribing to (or reinstating) a plan (CreateSubscriptionResponse): the customer's active subscription.
        s.route("POST", "subscription/user/mobile/([^/]+)/([^/]+)", req -> {
            Store.Customer c = owner(req, store, req.group(2));
            if (c == null) return Auth.unauthorized();
            String code = Auth.find(req.jsonElement(), "subscriptionCode");
            JsonObject plan = plan(store, code);
            if (plan == null) return Resp.error(400, "OSMS-SUBSCRIPTION-00001", "No plan " + code);
            c.subscriptions.removeIf(x -> "ACTIVE".equals(x.get("status")));
            Map<String, Object> sub = subscription(store, code);
            c.subscriptions.add(sub);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gid", c.customerId);
            data.put("subscriptionCode", code);
            data.put("subscriptionType", planType(code));
            data.put("fee", plan.get("planPrice").getAsString());
            data.put("enrollmentDate", sub.get("startDate"));
            data.put("status", "ACTIVE");
            return Resp.json(Map.of("Data", data));
        });
        // The plan chosen on checkout's plan step (SaveSubscriptionRequest: the plan selected), saved as the customer's
        // active subscription, or taken off again (DELETE); answered with the checkout, as checkout reads it.
        s.route("*", "/checkout/subscription/preference/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            c.subscriptions.removeIf(x -> "ACTIVE".equals(x.get("status")));
            if (!req.method.equals("DELETE")) {
                String code = Auth.find(req.jsonElement(), "code");
                if (plan(store, code) == null) return Resp.error(400, "OSMS-SUBSCRIPTION-00001", "No plan " + code);
                c.subscriptions.add(subscription(store, code));
            }
            return Resp.json(Orders.checkoutJson(store, c));
        });
        // The terms the customer subscribes to a plan under (UserEnrollmentDetails): the plan's version.
        s.route("GET", "subscription/user/getUserEnrollmentDetails/([^/]+)/([^/]+)", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            for (JsonElement p : plans(store)) {
                JsonObject plan = p.getAsJsonObject();
                if (req.group(2).equals(plan.get("id").getAsString()) || req.group(2).equals(plan.get("code").getAsString())) {
                    return Resp.json(Map.of("subscriptionTermsId", plan.get("version").getAsInt()));
                }
            }
            return Resp.error(404, "OSMS-SUBSCRIPTION-00001", "No plan " + req.group(2));
        });
        // The reasons a subscription can be cancelled for (CancellationReasons), from data/cancelreasons.json.
        s.route("GET", "subscription/(?:user|admin)/cancel/reasons", req -> Resp.json(Map.of("ack", 0,
            "Data", com.google.gson.JsonParser.parseString(Content.read(new java.io.File(store.dataDir, "cancelreasons.json"))))));
        // Cancelling the customer's active subscription (CancelSubscriptionResponse) for one of those reasons.
        s.route("POST", "subscription/user/cancel/([^/]+)", req -> {
            Store.Customer c = owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Map<String, Object> sub = null;
            for (Map<String, Object> x : c.subscriptions) if ("ACTIVE".equals(x.get("status"))) sub = x;
            if (sub == null) return Resp.error(404, "OSMS-SUBSCRIPTION-00015", "No subscription for " + c.customerId);
            if (Auth.find(req.jsonElement(), "reasonCode") == null) return Resp.error(400, "OSMS-SUBSCRIPTION-00002", "A reason is required");
            sub.put("status", "CANCELLED");
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("gid", c.customerId);
            data.put("subscriptionCode", sub.get("planCode"));
            data.put("enrollmentDate", sub.get("startDate"));
            data.put("status", "CANCELLED");
            data.put("curentPlanExpiryDate", renewal(sub));
            return Resp.json(Map.of("Data", data));
        });
    }

    /** A new active subscription to the plan, from today. */
    static Map<String, Object> subscription(Store store, String planCode) {
        Map<String, Object> sub = new LinkedHashMap<>();
        sub.put("subscriptionId", "S" + store.nextId());
        sub.put("planCode", planCode);
        sub.put("status", "ACTIVE");
        sub.put("startDate", java.time.LocalDate.now().toString());
        return sub;
    }

    /** When the subscription's period ends: a year or a month after its start, as its plan runs. */
    static String renewal(Map<String, Object> sub) {
        java.time.LocalDate start = java.time.LocalDate.parse(String.valueOf(sub.get("startDate")));
        return (planType(String.valueOf(sub.get("planCode"))).startsWith("Annual") ? start.plusYears(1) : start.plusMonths(1)) + "T00:00:00";
    }

    /** The plan's type as the subscription answers name it. */
    static String planType(String planCode) {
        return planCode.toUpperCase(java.util.Locale.ROOT).contains("ANNUAL") ? "Annual Plan" : "Monthly Plan";
    }

    /** The plan of that code (the last of subscriptionplans.json's with it), or null. */
    static JsonObject plan(Store store, String code) throws java.io.IOException {
        JsonObject plan = null;
        for (JsonElement p : plans(store)) if (p.getAsJsonObject().get("code").getAsString().equals(code)) plan = p.getAsJsonObject();
        return plan;
    }

    static com.google.gson.JsonArray plans(Store store) throws java.io.IOException {
        return com.google.gson.JsonParser.parseString(Content.read(new java.io.File(store.dataDir, "subscriptionplans.json"))).getAsJsonArray();
    }

    static void savePreferences(Store.Customer c, String category, JsonElement body) {
        if (body.isJsonObject()) {
            JsonObject o = body.getAsJsonObject();
            for (String k : new String[]{"preferences", "deliveryPreferences", "items"}) {
                if (o.has(k) && o.get(k).isJsonArray()) { savePreferences(c, category, o.get(k)); return; }
            }
            String cat = Carts.str(o, "categoryCode", "category");
            String sub = Carts.str(o, "subCategoryCode", "subCategory", "code", "name", "type");
            String val = Carts.str(o, "value", "optIn", "enabled");
            if (cat != null || sub != null) {
                c.preferences.put((cat != null ? cat : category) + "/" + (sub == null ? "" : sub), val == null ? "" : val);
            } else {
                for (Map.Entry<String, JsonElement> e : o.entrySet()) {
                    if (e.getValue().isJsonPrimitive()) c.preferences.put((category == null ? "GENERAL" : category) + "/" + e.getKey(), e.getValue().getAsString());
                }
            }
        } else if (body.isJsonArray()) {
            for (JsonElement e : body.getAsJsonArray()) savePreferences(c, category, e);
        }
    }

    static Map<String, Object> rewardsJson(Store.Customer c) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerId", c.customerId);
        m.put("points", c.points);
        m.put("totalPoints", c.points);
        m.put("availablePoints", c.points);
        m.put("rewardsAvailable", c.points / 100);
        m.put("pointsToNextReward", 100 - c.points % 100);
        m.put("history", c.pointsHistory);
        return m;
    }
}
