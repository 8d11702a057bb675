/*
 * Recipe discovery of the back-end stand-in (see StubServer), from data/recipes.json: each recipe's
 * ingredients are catalogue products, so a recipe is priced from them at today's prices and found by
 * its products. Search by words (the search's recipes tab, v2), by product (the product page's
 * recipes, v1 and v2 by-bpn) and by cookbook (data/cookbooks.json, by id) or collection (by name), v2 by-cookbook.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Recipes {

    private Recipes() {
    }

    static List<JsonObject> all(Store store) throws IOException {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : JsonParser.parseString(Content.read(new File(store.dataDir, "recipes.json"))).getAsJsonArray()) out.add(e.getAsJsonObject());
        return out;
    }

    static String slug(JsonObject r) {
        return r.get("name").getAsString().toLowerCase(Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
    }

    static List<String> productIds(JsonObject r) {
        List<String> ids = new ArrayList<>();
        for (JsonElement i : r.getAsJsonArray("ingredients")) ids.add(i.getAsJsonObject().get("productId").getAsString());
        return ids;
    }

    /** The recipe's price in cents: its ingredient products at their card price and at their base price. */
    static int[] cents(Store store, JsonObject r) {
        double price = 0, base = 0;
        for (String id : productIds(r)) {
            Store.Product p = store.product(id);
            if (p != null) {
                price += p.price;
                base += p.basePrice;
            }
        }
        return new int[] {(int) Math.round(price * 100), (int) Math.round(base * 100)};
    }

    /** Whether every word of the query is in the recipe's name, course, collections or ingredients. */
    static boolean matches(JsonObject r, String q) {
        if (q == null || q.isBlank()) return true;
        String text = (r.get("name").getAsString() + " " + r.get("course").getAsString() + " " + r.get("collections") + " "
            + r.get("ingredients")).toLowerCase(Locale.ROOT);
        for (String w : q.toLowerCase(Locale.ROOT).split("\\s+")) {
            if (!text.contains(w) && !(w.endsWith("s") && text.contains(w.substring(0, w.length() - 1)))) return false;
        }
        return true;
    }

    /** A search hit (RecipeSearchResponse.hits). */
    static Map<String, Object> hit(Store store, JsonObject r, List<String> bpns) {
        int id = r.get("id").getAsInt();
        int servings = r.get("servings").getAsInt();
        int[] cents = cents(store, r);
        int matched = 0;
        for (String p : productIds(r)) if (bpns.contains(p)) matched++;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", String.valueOf(id));
        m.put("legacyId", id);
        m.put("parentId", id);
        m.put("shoppableUrl", "/recipes/" + slug(r));
        m.put("name", r.get("name").getAsString());
        m.put("thumbnailImageUrl", Catalog.IMAGE_BASE + "recipe-" + id + ".jpg");
        m.put("calories", r.get("calories").getAsInt());
        m.put("servingCount", servings);
        m.put("cookingMinutes", r.get("minutes").getAsInt());
        m.put("price", Map.of("price", cents[0], "basePrice", cents[1], "pricePerServing", cents[0] / servings, "basePricePerServing", cents[1] / servings));
        m.put("course", r.get("course").getAsString());
        m.put("matchedBPNCount", matched);
        m.put("isSponsored", false);
        return m;
    }

    /** A recipe as the product page's recipe carousel reads it (MealsRecipeResponse.variants). */
    static Map<String, Object> variant(Store store, JsonObject r) {
        int id = r.get("id").getAsInt();
        int[] cents = cents(store, r);
        List<Map<String, Object>> ingredients = new ArrayList<>(), instructions = new ArrayList<>();
        for (JsonElement e : r.getAsJsonArray("ingredients")) {
            JsonObject i = e.getAsJsonObject();
            ingredients.add(Map.of("ingredientId", Integer.parseInt(i.get("productId").getAsString()) % 100000, "quantity", i.get("quantity").getAsString(),
                "ingredientName", i.get("text").getAsString()));
        }
        JsonArray steps = r.getAsJsonArray("instructions");
        for (int i = 0; i < steps.size(); i++) instructions.add(Map.of("id", i + 1, "primaryMessage", steps.get(i).getAsString(), "secondaryMessage", ""));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("recipe_id", id);
        m.put("variant_id", id);
        m.put("name", r.get("name").getAsString());
        m.put("slug", slug(r));
        m.put("serving_count", r.get("servings").getAsInt());
        m.put("cooking_time", r.get("minutes").getAsInt());
        m.put("rating", r.get("rating").getAsDouble());
        m.put("marketingDescription", r.get("description").getAsString());
        m.put("images", Map.of("thumbnailImageUrl", Catalog.IMAGE_BASE + "recipe-" + id + ".jpg", "presentationImageUrl", Catalog.IMAGE_BASE + "recipe-" + id + ".jpg"));
        m.put("nutrition", Map.of("energy", r.get("calories").getAsDouble()));
        m.put("collections", StubServer.GSON.fromJson(r.get("collections"), List.class));
        m.put("price", cents[0]);
        m.put("basePrice", cents[1]);
        m.put("groupLabel", r.get("course").getAsString());
        m.put("isSponsored", false);
        m.put("ingredients", ingredients);
        m.put("instructions", instructions);
        m.put("cookwares", List.of());
        m.put("diet", List.of());
        m.put("shoppable_url", "/recipes/" + slug(r));
        return m;
    }

    /** A page of search hits: size and from as the request asks. */
    static Map<String, Object> hits(Store store, List<JsonObject> found, List<String> bpns, int from, int size, String title) {
        List<Map<String, Object>> hits = new ArrayList<>();
        for (int i = Math.max(0, from); i < found.size() && hits.size() < size; i++) hits.add(hit(store, found.get(i), bpns));
        Map<String, Object> out = new LinkedHashMap<>();
        out.put("totalCount", found.size());
        out.put("hits", hits);
        out.put("title", title);
        out.put("webUri", "/recipes");
        out.put("appUri", "/recipes");
        return out;
    }

    static List<JsonObject> withProducts(Store store, List<String> bpns) throws IOException {
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject r : all(store)) {
            for (String p : productIds(r)) {
                if (bpns.contains(p)) {
                    found.add(r);
                    break;
                }
            }
        }
        return found;
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "v2/recipe-discovery/search", req -> {
            List<JsonObject> found = new ArrayList<>();
            for (JsonObject r : all(store)) if (matches(r, req.q("q"))) found.add(r);
            return Resp.json(hits(store, found, List.of(), req.qInt("from", 0), req.qInt("size", 20), "Recipes"));
        });
        s.route("GET", "v2/recipe-discovery/by-bpn", req -> {
            List<String> bpns = List.of(req.q("bpn", "").split(","));
            return Resp.json(hits(store, withProducts(store, bpns), bpns, 0, req.qInt("size", 20), "Recipes with this item"));
        });
        s.route("GET", "v2/recipe-discovery/by-cookbook", req -> {
            String cookbook = req.q("id", "");
            List<JsonObject> found = new ArrayList<>();
            // A cookbook of data/cookbooks.json by its id (its recipes in its order, under its name), else a collection by name.
            for (JsonElement e : JsonParser.parseString(Content.read(new File(store.dataDir, "cookbooks.json"))).getAsJsonArray()) {
                JsonObject book = e.getAsJsonObject();
                if (!book.get("id").getAsString().equals(cookbook)) continue;
                for (JsonElement id : book.getAsJsonArray("recipes")) {
                    for (JsonObject r : all(store)) if (r.get("id").getAsInt() == id.getAsInt()) found.add(r);
                }
                return Resp.json(hits(store, found, List.of(), 0, req.qInt("size", 20), book.get("name").getAsString()));
            }
            for (JsonObject r : all(store)) {
                for (JsonElement c : r.getAsJsonArray("collections")) if (c.getAsString().equalsIgnoreCase(cookbook)) found.add(r);
            }
            return Resp.json(hits(store, found, List.of(), 0, req.qInt("size", 20), cookbook));
        });
        // The product page's recipes: those with the product (bpn) among their ingredients.
        s.route("POST", "v1/recipe-discovery/search", req -> {
            String bpn = Auth.find(req.jsonElement(), "bpn");
            List<Map<String, Object>> variants = new ArrayList<>();
            for (JsonObject r : withProducts(store, bpn == null ? List.of() : List.of(bpn))) variants.add(variant(store, r));
            Map<String, Object> page = new LinkedHashMap<>();
            page.put("offset", 0);
            page.put("requestedMinResults", 0);
            page.put("totalCount", variants.size());
            page.put("requestedPageSize", variants.size());
            page.put("returnedPageSize", variants.size());
            return Resp.json(Map.of("pagination", page, "variants", variants));
        });
    }
}
