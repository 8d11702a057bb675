/*
 * Grocery rewards and points of the back-end stand-in (see StubServer): the rewards offered for points
 * (data/rewards.json: id, title, offer price, points cost, usage, days left, refundable), redeeming one (the app's
 * clip of a reward, which takes its points off the member's balance), the member's redeemed rewards, reclaiming one
 * (unclip: its points come back) and the points history, computed from the member's points ledger: purchases
 * (data/catalog.json's past ones and the orders placed), redemptions and reclaims.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Rewards {

    private Rewards() {
    }

    static final String REDEMPTION = "Grocery Reward Redemption", RECLAIM = "Reward Reclaimed", PURCHASE = "Grocery Purchase";

    /** The rewards of data/rewards.json. */
    static JsonArray rewards(Store store) throws IOException {
        return JsonParser.parseString(Content.read(new File(store.dataDir, "rewards.json"))).getAsJsonArray();
    }

    static JsonObject reward(Store store, String id) throws IOException {
        for (JsonElement e : rewards(store)) if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        return null;
    }

    /** The member's redeemed, unused instance of the reward, or null. */
    static Map<String, Object> redeemed(Store.Customer c, String rewardId) {
        for (Map<String, Object> r : c.redeemedRewards) if (rewardId.equals(r.get("rewardId"))) return r;
        return null;
    }

    /** When a ledger entry was made: its date, else the days ago that the data file gives. */
    static Instant when(Map<String, Object> entry) {
        Object date = entry.get("date");
        if (date != null) return Instant.parse(date.toString());
        return Instant.now().minus(((Number) entry.getOrDefault("daysAgo", 0)).longValue(), ChronoUnit.DAYS);
    }

    static int points(Map<String, Object> entry) {
        return ((Number) entry.get("points")).intValue();
    }

    /** Adds a ledger entry (newest first) for points earned (positive) or spent (negative). */
    static void ledger(Store.Customer c, int points, String eventSource, JsonObject reward) {
        Map<String, Object> e = new LinkedHashMap<>();
        e.put("date", Instant.now().toString());
        e.put("points", points);
        e.put("eventSource", eventSource);
        e.put("offerId", reward.get("id").getAsString());
        e.put("description", reward.get("title").getAsString());
        c.pointsHistory.add(0, e);
    }

    /**
     * The points that expire at the end of this month: those earned before the month two months back, less the
     * points spent since (the oldest points go first).
     */
    static int expiring(Store.Customer c) {
        Instant cutoff = LocalDate.now().withDayOfMonth(1).minusMonths(2).atStartOfDay(ZoneId.systemDefault()).toInstant();
        int old = 0, spent = 0;
        for (Map<String, Object> e : c.pointsHistory) {
            int p = points(e);
            if (p < 0) spent -= p;
            else if (when(e).isBefore(cutoff)) old += p;
        }
        return Math.max(0, Math.min(c.points, old - spent));
    }

    static String epochMillis(LocalDate d) {
        return String.valueOf(d.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
    }

    /** A reward as the gallery (GalleryOfferReward) and the redeemed list (MyGroceryRewardItem) read it. */
    static Map<String, Object> rewardJson(JsonObject r, Map<String, Object> redeemed) {
        LocalDate end = LocalDate.now().plusDays(r.get("days").getAsInt());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("groceryRewardId", r.get("id").getAsString());
        m.put("title", r.get("title").getAsString());
        m.put("description", r.get("description").getAsString());
        m.put("offerPrice", r.get("offerPrice").getAsString());
        m.put("pointsRequired", r.get("points").getAsInt());
        m.put("rewardsRequired", 0);
        m.put("usageType", r.get("usageType").getAsString());
        m.put("offerPgm", "GR");
        m.put("category", r.get("category").getAsString());
        m.put("generalDisclaimer", "Points are taken when the reward is added. One reward per order.");
        m.put("rewardsRefundable", r.get("refundable").getAsBoolean());
        m.put("startDate", epochMillis(LocalDate.now().minusDays(7)));
        m.put("displayStartDate", epochMillis(LocalDate.now().minusDays(7)));
        m.put("endDate", epochMillis(end));
        m.put("displayEndDate", epochMillis(end));
        m.put("status", redeemed == null ? "U" : "C");
        m.put("clipId", redeemed == null ? null : redeemed.get("clipId"));
        m.put("clipTs", redeemed == null ? null : redeemed.get("date"));
        return m;
    }

    static void register(StubServer s, Store store) {
        // The rewards offered (GalleryOfferRewardResponse), each clipped (C) while the member holds it redeemed.
        s.route("GET", "rewards/galleryoffers", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : rewards(store)) out.add(rewardJson(e.getAsJsonObject(), redeemed(c, e.getAsJsonObject().get("id").getAsString())));
            return Resp.json(Map.of("grOffers", out));
        });
        // The rewards the member redeemed and has not used (MyGroceryRewardsResponse).
        s.route("GET", "grocery/rewards/mylist", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> r : c.redeemedRewards) {
                JsonObject reward = reward(store, (String) r.get("rewardId"));
                if (reward == null) continue;
                Map<String, Object> m = rewardJson(reward, r);
                m.put("groceryRewardId", Integer.parseInt(reward.get("id").getAsString()));
                out.add(m);
            }
            return Resp.json(Map.of("ack", "0", "resultCount", out.size(), "myGroceryRewardsList", out));
        });
        // A reward's clip redeems it (the account clip takes the points, the list clip follows it); a clip of
        // offers goes on to the offers' clip.
        s.route("POST", "/offers/clip", req -> {
            JsonArray items = req.json().has("items") ? req.json().getAsJsonArray("items") : new JsonArray();
            boolean rewardClip = false;
            for (JsonElement e : items) rewardClip |= e.getAsJsonObject().has("itemId") && reward(store, e.getAsJsonObject().get("itemId").getAsString()) != null;
            return rewardClip ? redeem(req, store, items) : Catalog.clip(req, store);
        });
        // Reclaiming redeemed rewards (RewardsReclaimResponse): each clip id of a refundable reward the member holds
        // gives its points back (status 1); any other gets status 0.
        s.route("POST", "rewardsreclaim/unclip", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            List<Map<String, Object>> out = new ArrayList<>();
            JsonArray items = req.json().has("items") ? req.json().getAsJsonArray("items") : new JsonArray();
            for (JsonElement e : items) {
                String clipId = Carts.str(e.getAsJsonObject(), "clipId");
                Map<String, Object> held = null;
                for (Map<String, Object> r : c.redeemedRewards) if (r.get("clipId").equals(clipId)) held = r;
                JsonObject reward = held == null ? null : reward(store, (String) held.get("rewardId"));
                Map<String, Object> item = new LinkedHashMap<>();
                item.put("clipId", clipId);
                item.put("clipType", "C");
                if (reward == null || !reward.get("refundable").getAsBoolean()) {
                    item.put("status", 0);
                } else {
                    c.redeemedRewards.remove(held);
                    int points = ((Number) held.get("points")).intValue();
                    c.points += points;
                    ledger(c, points, RECLAIM, reward);
                    item.put("itemId", reward.get("id").getAsString());
                    item.put("itemType", "GR");
                    item.put("status", 1);
                }
                out.add(item);
            }
            return Resp.json(Map.of("items", out));
        });
        // The points history of the member's household (RewardsHistoryResponse): the ledger's entries of the last
        // numberOfDays days, newest first, a page (pageNo from 0, pageSize) at a time, each with the balance after it.
        s.route("GET", "rewards/v3/rewardsHistory/([^/]*)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            if (!req.group(1).equals(Accounts.householdId(store, c))) return Resp.error(404, "HOUSEHOLD_NOT_FOUND", "No household " + req.group(1));
            Instant since = Instant.now().minus(req.qInt("numberOfDays", 90), ChronoUnit.DAYS);
            boolean freshPass = c.subscriptions.stream().anyMatch(x -> "ACTIVE".equals(x.get("status")));
            DateTimeFormatter day = DateTimeFormatter.ofPattern("MM/dd/yyyy").withZone(ZoneId.systemDefault());
            List<Map<String, Object>> all = new ArrayList<>();
            int balance = c.points;
            for (Map<String, Object> e : c.pointsHistory) {
                int points = points(e);
                Instant at = when(e);
                if (at.isBefore(since)) break;
                String source = e.get("eventSource") != null ? e.get("eventSource").toString() : points < 0 ? REDEMPTION : PURCHASE;
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("date", day.format(at));
                h.put("eventTs", at.toString());
                h.put("eventSource", source);
                h.put("isFreshPassCustomer", freshPass);
                h.put("activity", Map.of("type", points < 0 ? "BURN" : "EARN", "points", Math.abs(points), "rewards", 0));
                h.put("totalBalance", Map.of("points", balance));
                if (e.get("offerId") != null) h.put("clippedReward", Map.of("offerId", e.get("offerId"), "description", e.get("description")));
                all.add(h);
                balance -= points;
            }
            int size = Math.max(1, req.qInt("pageSize", 10)), from = Math.min(all.size(), req.qInt("pageNo", 0) * size);
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("hhid", Long.parseLong(Accounts.householdId(store, c)));
            out.put("pageable", Map.of("totalElements", all.size()));
            out.put("transactionHistories", all.subList(from, Math.min(all.size(), from + size)));
            return Resp.json(out);
        });
    }

    /** Redeems the rewards that the clip's account items name: the member must have their points. */
    private static Resp redeem(Req req, Store store, JsonArray items) throws IOException {
        Store.Customer c = Auth.signedIn(req, store);
        if (c == null) return Auth.unauthorized();
        List<Map<String, Object>> out = new ArrayList<>();
        String now = Instant.now().toString();
        for (JsonElement e : items) {
            JsonObject it = e.getAsJsonObject();
            String id = Carts.str(it, "itemId"), clipType = it.has("clipType") ? it.get("clipType").getAsString() : "C";
            JsonObject reward = id == null ? null : reward(store, id);
            Map<String, Object> r = new LinkedHashMap<>();
            r.put("itemId", id);
            r.put("clipType", clipType);
            r.put("itemType", "GR");
            Map<String, Object> held = reward == null ? null : redeemed(c, id);
            int cost = reward == null ? 0 : reward.get("points").getAsInt();
            if (reward == null) {
                r.put("status", 0);
                r.put("errorCd", "EMJOC4004E");
                r.put("errorMsg", "Reward not found");
            } else if (!clipType.equals("C")) {
                // The list clip follows the account clip of the same request.
                r.put("status", held == null ? 0 : 1);
                r.put("clipId", held == null ? null : held.get("clipId") + "-" + clipType);
                if (held == null) r.put("errorMsg", "The reward is not redeemed");
            } else if (held != null && !"u".equals(reward.get("usageType").getAsString())) {
                r.put("status", 0);
                r.put("errorCd", "EMJOC4007E");
                r.put("errorMsg", "Reward already redeemed");
            } else if (c.points < cost) {
                r.put("status", 0);
                r.put("errorCd", "EMJOC4010E");
                r.put("errorMsg", "Not enough points for this reward");
            } else {
                c.points -= cost;
                ledger(c, -cost, REDEMPTION, reward);
                held = new LinkedHashMap<>();
                held.put("rewardId", id);
                held.put("clipId", id + "-" + store.nextId());
                held.put("points", cost);
                held.put("date", now);
                c.redeemedRewards.add(held);
                r.put("status", 1);
                r.put("clipId", held.get("clipId"));
                r.put("clipTs", now);
            }
            out.add(r);
        }
        return Resp.json(Map.of("items", out));
    }
}
