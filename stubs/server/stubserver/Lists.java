/*
 * Shopping lists of the back-end stand-in (see StubServer): each customer's lists and their
 * items (catalogue products, clipped offers or free text) kept in memory, as the list sync
 * handlers read them (MyListSync*Response).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Lists {

    private Lists() {
    }

    static Store.ShopList defaultList(Store store, Store.Customer c) {
        if (c.lists.isEmpty()) {
            Store.ShopList l = new Store.ShopList();
            l.listId = "L" + store.nextId();
            l.name = "My List";
            c.lists.put(l.listId, l);
        }
        return c.lists.values().iterator().next();
    }

    static void addOfferToList(Store store, Store.Customer c, Store.Offer o) {
        Store.ShopList l = defaultList(store, c);
        Store.ListItem it = new Store.ListItem();
        it.itemId = o.offerId;
        it.text = o.name;
        it.qty = 1;
        l.items.put("offer:" + o.offerId, it);
    }

    static Map<String, Object> itemJson(Store store, Store.Customer c, Store.ListItem it) {
        Map<String, Object> m = new LinkedHashMap<>();
        Store.Product p = it.productId == null ? null : store.product(it.productId);
        if (p != null) m.putAll(Catalog.productJson(store, p, c.storeId, c));
        m.put("itemId", it.itemId);
        m.put("itemID", it.itemId);
        m.put("bpn", p == null ? null : p.id);
        m.put("itemType", p != null ? "UPC" : store.offers.containsKey(it.itemId) ? "MF" : "FF");
        m.put("name", p != null ? p.name : it.text);
        m.put("itemQuantity", String.valueOf(it.qty));
        m.put("checked", it.checked);
        return m;
    }

    static Map<String, Object> listJson(Store store, Store.Customer c, Store.ShopList l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("listId", l.listId);
        m.put("listName", l.name);
        m.put("shortDesc", l.name);
        m.put("listContent", l.items.size() + " items");
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.ListItem it : l.items.values()) items.add(itemJson(store, c, it));
        m.put("listItems", items);
        m.put("updateDate", Instant.now().toString());
        return m;
    }

    static Store.ShopList listFor(Store store, Store.Customer c, Req req, JsonObject body) {
        String id = req.q("listId", Carts.str(body, "listId", "listID"));
        if (id == null) return defaultList(store, c);
        return c.lists.get(id);
    }

    static JsonArray items(JsonObject body) {
        for (String k : new String[]{"items", "listItems", "itemIds", "products"}) {
            if (body.has(k) && body.get(k).isJsonArray()) return body.getAsJsonArray(k);
        }
        return new JsonArray();
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "occl/getAllLists", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            defaultList(store, c);
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Store.ShopList l : c.lists.values()) lists.add(listJson(store, c, l));
            return Resp.json(Map.of("list", lists));
        });
        s.route("GET", "occl/getProducts", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.ShopList l = listFor(store, c, req, new JsonObject());
            if (l == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + req.q("listId"));
            return Resp.json(listJson(store, c, l));
        });
        s.route("POST", "occl/createList", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String name = Auth.find(req.jsonElement(), "listName", "name");
            if (name == null || name.isBlank()) return Resp.error(400, "INVALID_NAME", "A list name is required");
            for (Store.ShopList l : c.lists.values()) if (l.name.equalsIgnoreCase(name)) return Resp.error(409, "DUPLICATE_LIST", "A list named " + name + " exists");
            Store.ShopList l = new Store.ShopList();
            l.listId = "L" + store.nextId();
            l.name = name;
            c.lists.put(l.listId, l);
            return Resp.json(Map.of("listId", l.listId, "listName", l.name, "status", "SUCCESS",
                "response", Map.of("listId", l.listId, "listName", l.name)));
        });
        s.route("DELETE", "occl/deleteList", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String id = req.q("listId", Auth.find(req.jsonElement(), "listId", "listID"));
            if (id == null || c.lists.remove(id) == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + id);
            return Resp.json(Map.of("listId", id, "status", "SUCCESS", "response", Map.of("statusCode", 200, "status", "SUCCESS")));
        });
        s.route("*", "occl/(addItems|updateItems|deleteItems)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject body = req.json();
            Store.ShopList l = listFor(store, c, req, body);
            if (l == null) return Resp.error(404, "LIST_NOT_FOUND", "No list");
            String op = req.group(1);
            List<String> ids = new ArrayList<>();
            for (JsonElement e : items(body)) {
                String key;
                if (e.isJsonPrimitive()) {
                    key = e.getAsString();
                    if (op.equals("deleteItems")) {
                        l.items.remove(key);
                        ids.add(key);
                    }
                    continue;
                }
                JsonObject it = e.getAsJsonObject();
                String id = Carts.str(it, "itemId", "itemID", "bpn", "upc", "id");
                Store.Product p = store.product(id);
                key = p != null ? p.id : id != null ? id : "text:" + Carts.str(it, "name", "text", "value");
                if (op.equals("deleteItems")) {
                    l.items.remove(key);
                    ids.add(key);
                    continue;
                }
                Store.ListItem li = l.items.computeIfAbsent(key, k -> new Store.ListItem());
                li.itemId = key;
                li.productId = p == null ? null : p.id;
                if (p == null) li.text = Carts.str(it, "name", "text", "value");
                int qty = (int) Carts.num(it, "itemQuantity", "quantity", "qty");
                li.qty = op.equals("addItems") ? li.qty + Math.max(1, qty) : Math.max(1, qty);
                String checked = Carts.str(it, "checked");
                if (checked != null) li.checked = Boolean.parseBoolean(checked);
                ids.add(key);
            }
            Map<String, Object> out = listJson(store, c, l);
            out.put("itemIds", ids);
            out.put("status", "SUCCESS");
            out.put("response", Map.of("statusCode", 200, "status", "SUCCESS"));
            return Resp.json(out);
        });
    }
}
