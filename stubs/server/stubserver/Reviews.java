/*
 * Ratings and reviews of the back-end stand-in (see StubServer): a product's rating summary is the
 * catalogue's (average and count of ratings, data/catalog.json), its written reviews those of
 * data/reviews.json. Answers the review service's eligibility (summary per product), a product's
 * reviews (searched, newest first, paged) with the rating histogram, one review's details, and
 * helpful votes (one per shopper and review, counted) and flags (a flagged review leaves the list).
 */
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.time.LocalDate;
import java.time.ZoneOffset;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Reviews {

    private Reviews() {
    }

    /** What shoppers sent while the server runs: votes (review id to [helpful, not helpful]), who voted on which review, flags. */
    static final class Sent {
        final Map<Integer, int[]> votes = new ConcurrentHashMap<>();
        final Set<String> voters = ConcurrentHashMap.newKeySet();
        final Map<Integer, List<String>> flags = new ConcurrentHashMap<>();
    }

    /** The written reviews of the product, the newest first. */
    static List<JsonObject> written(Store store, Store.Product p) throws IOException {
        JsonObject all = JsonParser.parseString(Content.read(new File(store.dataDir, "reviews.json"))).getAsJsonObject();
        List<JsonObject> out = new ArrayList<>();
        if (p != null && all.has(p.id)) for (JsonElement e : all.getAsJsonArray(p.id)) out.add(e.getAsJsonObject());
        out.sort(Comparator.comparing((JsonObject r) -> r.get("date").getAsString()).reversed());
        return out;
    }

    /** The review of that id, with its product, or null. */
    static Object[] byId(Store store, int id) throws IOException {
        for (Store.Product p : store.products.values()) {
            for (JsonObject r : written(store, p)) if (r.get("id").getAsInt() == id) return new Object[] {r, p};
        }
        return null;
    }

    /**
     * The count of ratings per star, one to five, for a product's average and count: the ratings lie on the two
     * whole stars around the average, in the shares that give that average (4.6 of 120: 48 fours, 72 fives).
     */
    static List<Integer> histogram(double average, int count) {
        int low = (int) Math.max(1, Math.min(5, Math.floor(average)));
        int high = Math.min(5, low + 1);
        int atHigh = high == low ? 0 : (int) Math.round((average - low) * count);
        Integer[] h = {0, 0, 0, 0, 0};
        h[low - 1] += count - atHigh;
        if (high != low) h[high - 1] += atHigh;
        return List.of(h);
    }

    static Map<String, Object> reviewJson(JsonObject r, Store.Product p, Sent sent) {
        int id = r.get("id").getAsInt();
        int[] v = sent.votes.getOrDefault(id, new int[2]);
        int helpful = r.get("helpful").getAsInt() + v[0], unhelpful = r.get("unhelpful").getAsInt() + v[1];
        long date = LocalDate.parse(r.get("date").getAsString()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli();
        Map<String, Object> details = new LinkedHashMap<>();
        details.put("comments", r.get("comments").getAsString());
        details.put("headline", r.get("headline").getAsString());
        details.put("nickname", r.get("nickname").getAsString());
        details.put("created_date", date);
        details.put("updated_date", date);
        details.put("source", "web");
        details.put("brand_name", p.brand);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("review_id", id);
        m.put("ugc_id", id);
        m.put("details", details);
        m.put("metrics", Map.of("helpful_votes", helpful, "not_helpful_votes", unhelpful, "helpful_score", helpful - unhelpful,
            "rating", r.get("rating").getAsFloat()));
        m.put("badges", Map.of("is_verified_buyer", r.get("verifiedBuyer").getAsBoolean(), "is_staff_reviewer", false, "is_verified_reviewer", false));
        m.put("media", List.of());
        return m;
    }

    /**
     * A product's reviews page (ProductReviewsResponse): the written reviews matching the search and the rating filter
     * (filters=rating:N), in the order asked (sort: Newest, Oldest, HighestRating, LowestRating, MostHelpful), paged,
     * and the rollup.
     */
    static Map<String, Object> reviews(Req req, Store store, Store.Product p, Sent sent) throws IOException {
        String search = req.q("search", "").toLowerCase(Locale.ROOT);
        String filter = req.q("filters", "");
        String rating = filter.startsWith("rating:") ? filter.substring("rating:".length()) : "";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : written(store, p)) {
            if (sent.flags.containsKey(r.get("id").getAsInt())) continue;
            if (!search.isBlank() && !(r.get("headline").getAsString() + " " + r.get("comments").getAsString()).toLowerCase(Locale.ROOT).contains(search)) continue;
            if (!rating.isEmpty() && !rating.equals(r.get("rating").getAsString())) continue;
            found.add(r);
        }
        String sort = req.q("sort", "");
        if (sort.equals("Oldest")) found.sort(Comparator.comparing((JsonObject r) -> r.get("date").getAsString()));
        else if (sort.equals("HighestRating")) found.sort(Comparator.comparingInt((JsonObject r) -> -r.get("rating").getAsInt()));
        else if (sort.equals("LowestRating")) found.sort(Comparator.comparingInt((JsonObject r) -> r.get("rating").getAsInt()));
        else if (sort.equals("MostHelpful")) {
            found.sort(Comparator.comparingInt((JsonObject r) -> -(r.get("helpful").getAsInt() + sent.votes.getOrDefault(r.get("id").getAsInt(), new int[2])[0])));
        }
        int from = req.qInt("paging.from", 0), size = Math.max(1, req.qInt("paging.size", 10));
        List<Map<String, Object>> page = new ArrayList<>();
        for (int i = from; i < found.size() && page.size() < size; i++) page.add(reviewJson(found.get(i), p, sent));
        Map<String, Object> paging = new LinkedHashMap<>();
        paging.put("current_page_number", from / size + 1);
        paging.put("next_page_url", from + size < found.size() ? "?paging.from=" + (from + size) + "&paging.size=" + size : null);
        paging.put("paging_from", from);
        paging.put("page_size", size);
        paging.put("pages_total", (found.size() + size - 1) / size);
        paging.put("total_results", found.size());
        Map<String, Object> rollup = new LinkedHashMap<>();
        rollup.put("average_rating", (float) p.rating);
        rollup.put("rating_histogram", histogram(p.rating, p.reviews));
        rollup.put("review_count", p.reviews);
        rollup.put("media", List.of());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("page_id", p.id);
        result.put("reviews", page);
        result.put("rollup", rollup);
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("name", p.name);
        out.put("paging", paging);
        out.put("results", List.of(result));
        return out;
    }

    static void register(StubServer s, Store store) {
        Sent sent = new Sent();
        // The review summary of each product that BPNs (or UPCs) names: its rating, and that it shows and takes reviews.
        s.route("GET", "osrr/reviewrating/eligibility(?:bybpn)?", req -> {
            List<Map<String, Object>> summary = new ArrayList<>();
            for (String id : req.q("BPNs", req.q("UPCs", "")).split(",")) {
                Store.Product p = store.product(id.trim());
                if (p == null) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("upc", p.upc);
                m.put("avgRating", String.valueOf(p.rating));
                m.put("reviewCount", p.reviews);
                m.put("isReviewDisplayEligible", String.valueOf(p.reviews > 0));
                m.put("isReviewWriteEligible", "true");
                m.put("reviewTemplateType", "default");
                m.put("isForOnetimeReview", "false");
                summary.add(m);
            }
            return Resp.json(Map.of("summary", summary));
        });
        s.route("GET", "osrr/reviewrating/[^/]+/l/[^/]+/product/([^/]+)/reviews", req -> {
            Store.Product p = store.product(req.group(1));
            if (p == null) return Resp.error(404, "PRODUCT_NOT_FOUND", "No product " + req.group(1));
            return Resp.json(reviews(req, store, p, sent));
        });
        s.route("GET", "osrr/reviewrating/[^/]+/l/[^/]+/review/([0-9]+)", req -> {
            Object[] found = byId(store, Integer.parseInt(req.group(1)));
            if (found == null) return Resp.error(404, "REVIEW_NOT_FOUND", "No review " + req.group(1));
            Store.Product p = (Store.Product) found[1];
            return Resp.json(Map.of("name", p.name, "results", List.of(reviewJson((JsonObject) found[0], p, sent))));
        });
        s.route("POST", "osrr/reviewrating/reviews/postvoteugc", req -> {
            JsonObject body = req.json();
            String ugc = Carts.str(body, "ugcId");
            if (ugc == null || !ugc.matches("\\d+") || byId(store, Integer.parseInt(ugc)) == null) return Resp.error(404, "REVIEW_NOT_FOUND", "No review " + ugc);
            Store.Customer c = Auth.signedIn(req, store);
            String voter = (c == null ? req.header("x-swy-correlation-id") : c.customerId) + "/" + ugc;
            if (!sent.voters.add(voter)) return Resp.error(409, "ALREADY_VOTED", "Already voted on review " + ugc);
            boolean helpful = !"unhelpful".equalsIgnoreCase(Carts.str(body, "voteType"));
            sent.votes.computeIfAbsent(Integer.parseInt(ugc), k -> new int[2])[helpful ? 0 : 1]++;
            return Resp.json(Map.of("status", "SUCCESS", "ugcId", ugc));
        });
        // A flagged review is kept out of the product's reviews.
        s.route("POST", "osrr/reviewrating/reviews/flag-ugc", req -> {
            JsonObject body = req.json();
            String ugc = Carts.str(body, "ugcId");
            if (ugc == null || !ugc.matches("\\d+") || byId(store, Integer.parseInt(ugc)) == null) return Resp.error(404, "REVIEW_NOT_FOUND", "No review " + ugc);
            sent.flags.computeIfAbsent(Integer.parseInt(ugc), k -> new ArrayList<>()).add(String.valueOf(Carts.str(body, "flagComment")));
            return Resp.json(Map.of("status", "SUCCESS", "ugcId", ugc));
        });
    }
}
