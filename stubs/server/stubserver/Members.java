/*
 * The member routes of the back-end stand-in (see StubServer) that the profile does not answer: the wallet's
 * loyalty partners (the pet card), customer search by email and phone (progressive profiling), the household
 * (its members, invites sent and received, accepting, declining and removing), the discount programs joined
 * (segments) and the refer-a-friend link. Households and invites are kept for the running server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Members {

    static final int MAX_HOUSEHOLD = 7;

    /** An invite to a household: who sent it, for which household, to which login, until when. */
    static final class Invite {
        String invitationId, householdId, inviterId, login, nickName, expiryDate, status = "PENDING";
    }

    private final Store store;
    private final List<Invite> invites = new CopyOnWriteArrayList<>();
    /** Each household's link hash (the invite link's key) and each member's referral code. */
    private final Map<String, String> linkHashes = new ConcurrentHashMap<>(), referralCodes = new ConcurrentHashMap<>();

    private Members(Store store) {
        this.store = store;
        // The data's pending invites, good for fourteen days from the start.
        for (Invite i : store.householdInvites) {
            if (i.expiryDate == null) i.expiryDate = day(LocalDate.now().plusDays(14));
            invites.add(i);
        }
    }

    static String day(LocalDate d) {
        return d.format(DateTimeFormatter.ofPattern("MM/dd/yyyy"));
    }

    /** The signed-in customers of a household, its head first. */
    List<Store.Customer> household(String householdId) {
        List<Store.Customer> out = new ArrayList<>();
        for (Store.Customer m : store.customers.values()) {
            if (!"guest".equals(m.customerId) && householdId.equals(Accounts.householdId(store, m))) {
                if (m.householdMember) out.add(m); else out.add(0, m);
            }
        }
        return out;
    }

    /** The household as the members screen reads it (FamilyMembersDetailsResponse), for the customer. */
    Map<String, Object> details(Store.Customer c) {
        String hh = Accounts.householdId(store, c);
        List<Map<String, Object>> members = new ArrayList<>(), future = new ArrayList<>(), received = new ArrayList<>();
        for (Store.Customer m : household(hh)) {
            members.add(Map.of("customerId", m.customerId, "firstName", Accounts.nz(m.firstName), "headOfHousehold", !m.householdMember, "status", "ACTIVE"));
        }
        for (Invite i : invites) {
            if (i.householdId.equals(hh)) {
                Store.Customer invitee = store.byLogin(i.login);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("customerId", invitee == null ? null : invitee.customerId);
                f.put("firstName", i.nickName != null ? i.nickName : invitee == null ? null : invitee.firstName);
                f.put("status", i.status);
                f.put("invitationId", i.invitationId);
                f.put("expiryDate", i.expiryDate);
                future.add(f);
            } else if (store.byLogin(i.login) == c) {
                Store.Customer inviter = store.customers.get(i.inviterId);
                Map<String, Object> f = new LinkedHashMap<>();
                f.put("inviterCustomerId", i.inviterId);
                f.put("inviterHouseholdId", i.householdId);
                f.put("status", i.status);
                f.put("firstName", inviter == null ? null : inviter.firstName);
                f.put("invitationId", i.invitationId);
                f.put("expiryDate", i.expiryDate);
                received.add(f);
            }
        }
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("householdId", hh);
        out.put("isNewCustomer", false);
        out.put("hhLinkHash", linkHashes.computeIfAbsent(hh, k -> store.newToken("hh")));
        out.put("members", members);
        out.put("futureMembers", future);
        out.put("futureHouseholds", received);
        return out;
    }

    Invite invite(String invitationId) {
        for (Invite i : invites) if (i.invitationId.equals(invitationId)) return i;
        return null;
    }

    /** The customer leaves the household for one of their own, which they head. */
    void leave(Store.Customer m) {
        m.householdId = null;
        m.householdMember = false;
        Accounts.householdId(store, m);
    }

    static void register(StubServer s, Store store) {
        Members members = new Members(store);
        // The wallet's loyalty partners (PetCardResponse): an entry with status INACTIVE ends that partner's
        // enrollment, any other enrolls it with its plan number; the profile lists them in loyaltyPrograms.
        s.route("*", "/customers/([^/]+)/loyaltypartners", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            if (b.has("loyaltyPartners")) for (JsonElement e : b.getAsJsonArray("loyaltyPartners")) {
                JsonObject p = e.getAsJsonObject();
                String name = Carts.str(p, "name"), plan = Carts.str(p, "planNumber");
                if (name == null) return Resp.error(400, "INVALID_PARTNER", "A partner name is required");
                c.loyaltyPartners.removeIf(x -> name.equalsIgnoreCase((String) x.get("name")));
                if (!"INACTIVE".equalsIgnoreCase(Carts.str(p, "status"))) {
                    c.loyaltyPartners.add(Map.of("name", name, "planNumber", plan == null ? c.customerId : plan,
                        "enrollmentDate", LocalDate.now().toString()));
                }
            }
            return Resp.json(Map.of("links", List.of(), "loyaltyPartners", c.loyaltyPartners));
        });
        // Customer search (CustomerEmailSearchResponseV2, CustomerPhoneNoSearchResponse): the other customers that
        // already have the email or phone, with their phones or emails; none means the member may take it.
        s.route("POST", "/customers/search/(email|phone)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            boolean byEmail = req.group(1).equals("email");
            String value = Auth.find(req.jsonElement(), byEmail ? "emailAddress" : "phoneNumber");
            if (value == null) return Resp.error(400, byEmail ? "IAUC0196" : "IAUC0197", "An " + req.group(1) + " is required");
            Store.Customer found = store.byLogin(value);
            List<Map<String, Object>> customers = new ArrayList<>();
            if (found != null && found != c && (byEmail ? found.email != null && found.email.equalsIgnoreCase(value.trim()) : found.phone != null)) {
                List<Map<String, Object>> purposes = List.of(Map.of("name", "PRIMARY"));
                customers.add(byEmail
                    ? Map.of("customerId", found.customerId, "phones", found.phone == null ? List.of() : List.of(Map.of("number", found.phone, "purposes", purposes)))
                    : Map.of("customerId", found.customerId, "emails", found.email == null ? List.of() : List.of(Map.of("text", found.email, "purposes", purposes))));
            }
            return Resp.json(Map.of(byEmail ? "emailAddress" : "phoneNumber", value, "customers", customers));
        });
        // The household: its members, the invites it sent and those the customer received.
        s.route("GET", "/customers/([^/]+)/household/members", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            return Resp.json(members.details(c));
        });
        // Inviting someone (by email or phone) into the household that the customer heads.
        s.route("POST", "/customers/([^/]+)/household/([^/]+)/invites", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            String hh = req.group(2), login = Auth.find(req.jsonElement(), "userId");
            if (!hh.equals(Accounts.householdId(store, c)) || c.householdMember) return Resp.error(403, "NOT_HEAD_OF_HOUSEHOLD", "Only the head of household " + hh + " invites");
            if (login == null) return Resp.error(400, "INVALID_INVITEE", "An email or phone is required");
            Store.Customer invitee = store.byLogin(login);
            if (invitee != null && hh.equals(Accounts.householdId(store, invitee))) return Resp.error(409, "ALREADY_MEMBER", login + " is already in the household");
            members.invites.removeIf(i -> i.householdId.equals(hh) && i.login.equalsIgnoreCase(login));
            long pending = members.invites.stream().filter(i -> i.householdId.equals(hh)).count();
            if (members.household(hh).size() + pending >= MAX_HOUSEHOLD) return Resp.error(409, "HOUSEHOLD_FULL", "A household has at most " + MAX_HOUSEHOLD + " members");
            Invite i = new Invite();
            i.invitationId = "INV" + store.nextId();
            i.householdId = hh;
            i.inviterId = c.customerId;
            i.login = login;
            i.nickName = Auth.find(req.jsonElement(), "nickName");
            i.expiryDate = day(LocalDate.now().plusDays(14));
            // Newest first: the app names the first of the answer's future members as the one just invited.
            members.invites.add(0, i);
            return Resp.json(members.details(c));
        });
        // Resending an invite (its status, SENT): it is good for another fourteen days.
        s.route("PATCH", "/customers/([^/]+)/household/([^/]+)/invites/([^/]+)", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Invite i = members.invite(req.group(3));
            if (i == null || !i.householdId.equals(req.group(2))) return Resp.error(404, "INVITE_NOT_FOUND", "No invite " + req.group(3));
            i.status = "PENDING";
            i.expiryDate = day(LocalDate.now().plusDays(14));
            return Resp.json(members.details(c));
        });
        // Accepting an invite (consent A): the customer joins the inviting household, whose id the next token carries.
        s.route("POST", "/customers/([^/]+)/invites/([^/]+)", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Invite i = members.invite(req.group(2));
            if (i == null || store.byLogin(i.login) != c) return Resp.error(404, "INVITE_NOT_FOUND", "No invite " + req.group(2));
            if (!"A".equals(Auth.find(req.jsonElement(), "consent"))) return Resp.error(400, "NO_CONSENT", "The invite needs consent");
            members.invites.remove(i);
            c.householdId = i.householdId;
            c.householdMember = true;
            return Resp.json(members.details(c));
        });
        // Declining (the invitee) or withdrawing (the household) an invite.
        s.route("DELETE", "/customers/([^/]+)/invites/([^/]+)", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Invite i = members.invite(req.group(2));
            if (i == null || (store.byLogin(i.login) != c && !i.householdId.equals(Accounts.householdId(store, c)))) {
                return Resp.error(404, "INVITE_NOT_FOUND", "No invite " + req.group(2));
            }
            members.invites.remove(i);
            return Resp.json(members.details(c));
        });
        // Removing a member (the head removes anyone, a member removes themself): they head a household of their own.
        s.route("DELETE", "/customers/([^/]+)/household/([^/]+)/members/([^/]+)", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            Store.Customer m = store.customers.get(req.group(3));
            String hh = req.group(2);
            if (m == null || !hh.equals(Accounts.householdId(store, m))) return Resp.error(404, "MEMBER_NOT_FOUND", "No member " + req.group(3));
            if (!hh.equals(Accounts.householdId(store, c)) || (c.householdMember && m != c) || !m.householdMember) {
                return Resp.error(403, "NOT_ALLOWED", "The member can't be removed");
            }
            members.leave(m);
            // The service answers the removal with no content (204), which the app takes as done.
            return new Resp(204, "application/json", "");
        });
        // The discount programs the customer joined (UserDiscountProgramInfoResponse).
        s.route("GET", "/customers/([^/]+)/segments", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            return Resp.json(Map.of("customerId", c.customerId, "segments", c.segments));
        });
        // The member's refer-a-friend code (ReferralDataResponse): made once and kept; its link carries the
        // household's link hash when the household invite asks for it.
        s.route("POST", "osrf/referralservice/referral-code/generate", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            if (Carts.str(b, "refProgram") == null) return Resp.error(400, "INVALID_PROGRAM", "A referral program is required");
            String code = members.referralCodes.computeIfAbsent(c.customerId, k -> store.newToken("").substring(0, 8).toUpperCase());
            String hash = Auth.find(b, "hhLinkHash");
            String link = "http://" + req.header("Host") + "/referral/" + code + (hash == null ? "" : "?hh=" + hash);
            return Resp.json(Map.of("referral", Map.of("referralCode", code, "referralLink", link,
                "referrralLinkExpiry", LocalDate.now().plusDays(30).toString())));
        });
    }
}
