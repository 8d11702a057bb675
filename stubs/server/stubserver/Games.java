/*
 * The games (gamification) service of the back-end stand-in (see StubServer): the programs of data/games.json
 * offered at a store, opting in, each member's game points (the program's opt-in points and its points per
 * dollar of the orders placed since, less the prizes redeemed), the prize catalogue with what is left of each
 * prize, redeeming a prize and the member's prizes and points activity. Opt-ins and redemptions are kept for
 * the running server.
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Games {

    /** A member's play in one program: when they opted in, the points earned before this server ran and the prizes
     * they redeemed. */
    static final class Play {
        long optedInMillis;
        final List<Map<String, Object>> earned = new ArrayList<>();
        final List<Map<String, Object>> prizes = new CopyOnWriteArrayList<>();
    }

    private final Store store;
    /** Customer id / program code to the member's play. */
    private final Map<String, Play> plays = new ConcurrentHashMap<>();

    private Games(Store store) {
        this.store = store;
        // The members of data/games.json already playing: their opt-in and the points they earned since.
        JsonObject data;
        try {
            data = data();
        } catch (IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        if (data.has("members")) for (JsonElement e : data.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            Play p = new Play();
            p.optedInMillis = Instant.parse(m.get("optedIn").getAsString()).toEpochMilli();
            for (JsonElement x : m.getAsJsonArray("earned")) {
                JsonObject o = x.getAsJsonObject();
                p.earned.add(event(o.get("date").getAsString(), o.get("source").getAsString(), "EARN", o.get("points").getAsInt()));
            }
            plays.put(m.get("customerId").getAsString() + "/" + m.get("program").getAsString(), p);
        }
    }

    JsonObject data() throws IOException {
        return JsonParser.parseString(Content.read(new File(store.dataDir, "games.json"))).getAsJsonObject();
    }

    JsonObject program(String code) throws IOException {
        for (JsonElement e : data().getAsJsonArray("programs")) if (e.getAsJsonObject().get("code").getAsString().equals(code)) return e.getAsJsonObject();
        return null;
    }

    JsonObject prize(String prizeId) throws IOException {
        for (JsonElement e : data().getAsJsonArray("prizes")) if (e.getAsJsonObject().get("prizeId").getAsString().equals(prizeId)) return e.getAsJsonObject();
        return null;
    }

    Play play(Store.Customer c, String programCode) {
        return c == null ? null : plays.get(c.customerId + "/" + programCode);
    }

    /** The points events of the member's play, oldest first: the opt-in points, each order since, each prize. */
    List<Map<String, Object>> activity(Store.Customer c, JsonObject program) {
        Play p = play(c, program.get("code").getAsString());
        List<Map<String, Object>> out = new ArrayList<>();
        if (p == null) return out;
        out.add(event(Instant.ofEpochMilli(p.optedInMillis).toString(), "Opt In", "EARN", program.get("optInPoints").getAsInt()));
        List<Map<String, Object>> events = new ArrayList<>();
        for (Map<String, Object> e : p.earned) events.add(new LinkedHashMap<>(e));
        for (Store.Order o : c.orders) {
            if (o.placedAtMillis < p.optedInMillis || o.cancelled) continue;
            events.add(event(o.createdAt, "Purchase", "EARN", (int) Math.floor(o.totals.total * program.get("pointsPerDollar").getAsDouble())));
        }
        for (Map<String, Object> prize : p.prizes) events.add(event((String) prize.get("purchaseDate"), "Prize Redemption", "BURN", (Integer) prize.get("points")));
        events.sort((a, b) -> ((String) a.get("transactionTs")).compareTo((String) b.get("transactionTs")));
        out.addAll(events);
        int balance = 0, id = 1;
        for (Map<String, Object> e : out) {
            balance += "BURN".equals(e.get("activity")) ? -(Integer) e.get("quantityProcessed") : (Integer) e.get("quantityProcessed");
            e.put("totalBalance", balance);
            e.put("transactionId", id++);
        }
        return out;
    }

    static Map<String, Object> event(String ts, String source, String activity, int points) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("transactionTs", ts);
        e.put("modifiedTs", ts);
        e.put("eventSource", source);
        e.put("activity", activity);
        e.put("transactionType", activity);
        e.put("quantityRequested", points);
        e.put("quantityProcessed", points);
        return e;
    }

    int balance(Store.Customer c, JsonObject program) {
        List<Map<String, Object>> a = activity(c, program);
        return a.isEmpty() ? 0 : (Integer) a.get(a.size() - 1).get("totalBalance");
    }

    /** How many of the prize all members have redeemed. */
    int redeemed(String prizeId) {
        int n = 0;
        for (Play p : plays.values()) for (Map<String, Object> x : p.prizes) if (prizeId.equals(x.get("prizeId"))) n += (Integer) x.get("quantity");
        return n;
    }

    static List<String> codes(Req req, String name) {
        List<String> out = new ArrayList<>();
        for (String v : req.q(name, "").split(",")) if (!v.isBlank()) out.add(v.trim());
        return out;
    }

    static void register(StubServer s, Store store) {
        Games games = new Games(store);
        // The programs offered at the store (StoreProgramResponse), with the member's opt-in.
        s.route("GET", "ocgp/gamification/internal/programs", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            String storeId = req.q("storeId", "");
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : games.data().getAsJsonArray("programs")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("stores") && !p.getAsJsonArray("stores").toString().contains("\"" + storeId + "\"")) continue;
                JsonObject m = p.deepCopy();
                m.remove("stores");
                m.addProperty("optInStatus", games.play(c, p.get("code").getAsString()) != null);
                m.addProperty("disableGamePlay", false);
                out.add(m);
            }
            return Resp.json(Map.of("storePrograms", out));
        });
        // Opting in (EpisodicEnrollmentModel): each ACTIVE enrollment's program; what the form adds to the profile is kept.
        s.route("POST", "ocgp/gamification/internal/gameplay/optin", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            if (!b.has("enrollments") || b.getAsJsonArray("enrollments").isEmpty()) return Resp.error(400, "NO_ENROLLMENT", "A program to enroll in is required");
            for (JsonElement e : b.getAsJsonArray("enrollments")) {
                String code = Carts.str(e.getAsJsonObject(), "program");
                if (code == null || games.program(code) == null) return Resp.error(400, "INVALID_PROGRAM", "No program " + code);
            }
            for (JsonElement e : b.getAsJsonArray("enrollments")) {
                if (!"ACTIVE".equalsIgnoreCase(Carts.str(e.getAsJsonObject(), "status"))) continue;
                games.plays.computeIfAbsent(c.customerId + "/" + Carts.str(e.getAsJsonObject(), "program"), k -> new Play()).optedInMillis = System.currentTimeMillis();
            }
            String v;
            if ((v = Carts.str(b, "firstName")) != null && c.firstName == null) c.firstName = v;
            if ((v = Carts.str(b, "lastName")) != null && c.lastName == null) c.lastName = v;
            if ((v = Carts.str(b, "email")) != null && c.email == null) c.email = v.toLowerCase();
            if ((v = Carts.str(b, "dateOfBirth")) != null && c.birthday == null) c.birthday = v;
            if ((v = Auth.find(b.get("phone"), "number")) != null && c.phone == null) c.phone = v.replaceAll("[^0-9]", "");
            return Resp.json(Map.of("status", "SUCCESS"));
        });
        // The member's points in each program (ProgramPointsResponse).
        s.route("GET", "ocgp/gamification/internal/program/points", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : codes(req, "programCodes")) {
                JsonObject p = games.program(code);
                Play play = games.play(c, code);
                if (p == null) continue;
                int entries = 0, won = 0;
                if (play != null) for (Map<String, Object> x : play.prizes) {
                    won += (Integer) x.get("quantity");
                    if ("SWEEPSTAKES".equals(x.get("prizeType"))) entries += (Integer) x.get("quantity");
                }
                out.add(Map.of("programCode", code, "totalGamePoints", games.balance(c, p), "sweepstakesEntries", entries,
                    "gameplaysUsed", 0, "totalPrizesWon", won));
            }
            return Resp.json(Map.of("programPoints", out));
        });
        // The program's prizes (PrizesFromProgramResponse) with the count left.
        s.route("GET", "ocgp/gamification/internal/prizes", req -> {
            JsonObject p = games.program(req.q("programCode", ""));
            if (p == null) return Resp.error(404, "PROGRAM_NOT_FOUND", "No program " + req.q("programCode"));
            List<JsonObject> out = new ArrayList<>();
            for (JsonElement e : games.data().getAsJsonArray("prizes")) {
                JsonObject prize = e.getAsJsonObject();
                if (!prize.get("programCode").getAsString().equals(p.get("code").getAsString())) continue;
                JsonObject m = prize.deepCopy();
                m.addProperty("availableCount", Math.max(0, prize.get("initialStockCount").getAsInt() - games.redeemed(prize.get("prizeId").getAsString())));
                m.addProperty("expirationDate", p.get("endDate").getAsString());
                m.addProperty("earnProgram", p.get("code").getAsString());
                m.addProperty("burnProgram", p.get("code").getAsString());
                out.add(m);
            }
            return Resp.json(Map.of("prizes", out));
        });
        // Redeeming a prize (PrizeRedemptionRequest): the member must be opted in, have its points, and one be left.
        s.route("POST", "ocgp/gamification/internal/redemption", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            JsonObject prize = games.prize(Carts.str(b, "prizeId"));
            JsonObject program = prize == null ? null : games.program(prize.get("programCode").getAsString());
            int quantity = Math.max(1, b.has("quantityRequested") ? b.get("quantityRequested").getAsInt() : 1);
            if (prize == null || program == null) return Resp.error(404, "PRIZE_NOT_FOUND", "No prize " + Carts.str(b, "prizeId"));
            Play play = games.play(c, program.get("code").getAsString());
            int cost = prize.get("burnPoints").getAsInt() * quantity;
            if (play == null) return Resp.error(403, "NOT_OPTED_IN", "Opt in to the game first");
            if (games.balance(c, program) < cost) return Resp.error(409, "INSUFFICIENT_POINTS", "Not enough points for this prize");
            if (prize.get("initialStockCount").getAsInt() - games.redeemed(prize.get("prizeId").getAsString()) < quantity) {
                return Resp.error(409, "OUT_OF_STOCK", "No more of this prize is left");
            }
            boolean digital = prize.get("digitalPrize").getAsBoolean();
            if (!digital && Carts.str(b, "address1") == null) return Resp.error(400, "ADDRESS_REQUIRED", "A shipping address is required");
            Map<String, Object> t = new LinkedHashMap<>();
            t.put("uuid", "T" + store.nextId());
            t.put("prizeId", prize.get("prizeId").getAsString());
            t.put("name", prize.get("name").getAsString());
            t.put("description", prize.get("description").getAsString());
            t.put("prizeType", prize.get("type").getAsString());
            t.put("programCode", program.get("code").getAsString());
            t.put("purchaseDate", Instant.now().toString());
            t.put("status", "REDEEMED");
            t.put("prizeFulfillmentStatus", digital ? "FULFILLED" : "PENDING");
            t.put("prizeFulfillmentDate", LocalDate.now().plusDays(digital ? 0 : 14) + "T00:00:00");
            t.put("sweepstakeDrawDate", prize.has("sweepstakeDrawDate") ? prize.get("sweepstakeDrawDate").getAsString() : null);
            t.put("quantity", quantity);
            t.put("points", cost);
            play.prizes.add(t);
            return Resp.json(Map.of("Status", "SUCCESS"));
        });
        // The member's prizes in the program (PrizeTransactionsModel), newest first.
        s.route("GET", "ocgp/gamification/internal/prizes/transactions", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> out = new ArrayList<>();
            for (String code : codes(req, "programCode")) {
                Play play = games.play(c, code);
                if (play != null) for (Map<String, Object> t : play.prizes) out.add(0, t);
            }
            return Resp.json(Map.of("prizeTransactions", out));
        });
        // The member's points activity in each program (ActivityPerkPointsResponse).
        s.route("GET", "ocgp/gamification/internal/prizes/([^/]+)/game/activity", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> programs = new ArrayList<>();
            for (String code : codes(req, "programCodes")) {
                JsonObject p = games.program(code);
                if (p != null) programs.add(Map.of("programCode", code, "history", games.activity(c, p)));
            }
            return Resp.json(Map.of("hhid", Accounts.householdId(store, c), "programs", programs));
        });
    }
}
