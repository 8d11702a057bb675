/*
 * The shopping assistant of the back-end stand-in (see StubServer), answering from the catalogue
 * (no language model): the words of the question that name products pick them (by name, brand,
 * aisle or department), grouped by aisle as suggested searches, with a short summary and, when
 * several brands are found, a follow-up question offering the brands. A question that names no
 * product gets an answer saying so. Each conversation keeps its id and counts its turns.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import stubserver.StubServer.Resp;

final class Assistant {

    private Assistant() {
    }

    /** Words that ask rather than name a product. */
    static final Set<String> ASKING = Set.of("a", "an", "the", "what", "which", "who", "how", "is", "are", "for", "of", "to", "in", "on",
        "and", "or", "with", "me", "my", "i", "you", "can", "do", "does", "some", "any", "best", "good", "great", "find", "show", "need",
        "want", "buy", "get", "recommend", "please", "that", "this", "it", "kids", "family", "healthy", "cheap", "top");

    /** The question's words that name something in the catalogue (a product's name, brand, aisle or department). */
    static List<String> productWords(Store store, String question) {
        List<String> words = new ArrayList<>();
        for (String w : question.toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9& ]", " ").trim().split("\\s+")) {
            if (w.isEmpty() || ASKING.contains(w)) continue;
            if (!Catalog.find(store, w, null, List.of()).isEmpty()) words.add(w);
        }
        return words;
    }

    static Map<String, Object> answer(Store store, Store.Customer c, JsonObject body) {
        String question = String.valueOf(Carts.str(body, "query"));
        String storeId = Carts.str(body, "storeId");
        if (storeId == null) storeId = c.storeId;
        List<String> words = productWords(store, question);
        // Products that any of the words names, those named by the most words first, then the most reviewed.
        Map<Store.Product, Integer> hits = new LinkedHashMap<>();
        for (String w : words) for (Store.Product p : Catalog.find(store, w, null, List.of())) hits.merge(p, 1, Integer::sum);
        List<Store.Product> found = new ArrayList<>(hits.keySet());
        found.sort(Comparator.comparingInt((Store.Product p) -> -hits.get(p)).thenComparingInt(p -> -p.reviews));
        boolean best = question.toLowerCase(Locale.ROOT).matches(".*\\b(best|top|recommend)\\b.*");
        Map<String, List<Store.Product>> byAisle = new LinkedHashMap<>();
        Set<String> brands = new LinkedHashSet<>();
        for (Store.Product p : found) {
            Store.Aisle a = store.aisle(p.aisleId);
            byAisle.computeIfAbsent(a == null ? p.aisleId : a.name, k -> new ArrayList<>()).add(p);
            brands.add(p.brand);
        }
        List<Map<String, Object>> suggested = new ArrayList<>();
        for (Map.Entry<String, List<Store.Product>> e : byAisle.entrySet()) {
            List<Map<String, Object>> docs = new ArrayList<>();
            for (Store.Product p : e.getValue()) docs.add(Catalog.productJson(store, p, storeId, c));
            Map<String, Object> response = new LinkedHashMap<>();
            response.put("numFound", docs.size());
            response.put("isExactMatch", true);
            response.put("docs", docs);
            response.put("metaInfo", Map.of("query", e.getKey(), "filter", "aisleId:\"" + e.getValue().get(0).aisleId + "\"", "sort", best ? "rating desc" : ""));
            suggested.add(Map.of("response", response));
        }
        Map<String, Object> text = new LinkedHashMap<>();
        if (found.isEmpty()) {
            text.put("header", "I couldn't find that");
            text.put("body", "I found no products for \"" + question.trim() + "\" at your store. Try naming a product, a brand or an aisle.");
        } else {
            Store.Product top = best ? found.stream().max(Comparator.comparingDouble((Store.Product p) -> p.rating)).get() : found.get(0);
            text.put("header", found.size() + (found.size() == 1 ? " product" : " products") + " for you");
            text.put("body", String.format(Locale.US, "%s: %s by %s, $%.2f, rated %.1f by %d shoppers.", best ? "The best rated" : "A good pick",
                top.name, top.brand, top.price, top.rating, top.reviews));
        }
        Map<String, Object> out = new LinkedHashMap<>();
        String conversation = Carts.str(body, "conversationId");
        out.put("conversationId", conversation == null || conversation.isEmpty() ? store.newToken("conv") : conversation);
        int turn = 0;
        try {
            turn = Integer.parseInt(String.valueOf(Carts.str(body, "nextTurnIndex")));
        } catch (RuntimeException ignored) {
        }
        out.put("turn_index", turn + 1);
        // A question that names no product asks the shopper to refine it (the app keeps QUESTION for the shopper's own turn).
        out.put("intent_classification", found.isEmpty() ? "INTENT_REFINEMENT" : best ? "BEST_PRODUCT" : "SIMPLE_PRODUCT_SEARCH");
        out.put("end_conversation", false);
        out.put("text_response", text);
        if (brands.size() > 1) {
            List<Map<String, Object>> answers = new ArrayList<>();
            for (String b : brands) answers.add(Map.of("product_attribute_value", Map.of("name", "brand", "value", b)));
            out.put("follow_questions", Map.of("question", "Do you have a brand in mind?", "answers", answers));
        }
        out.put("suggested_searches", suggested);
        out.put("miscInfo", Map.of("query", question, "refineSearchQuery", words));
        return out;
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "conv-search/v1/ask", req -> Resp.json(answer(store, Auth.customerOrGuest(req, store), req.json())));
    }
}
