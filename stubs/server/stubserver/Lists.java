/*
 * Shopping lists of the back-end stand-in (see StubServer): each customer's lists and their
 * items (catalogue products, clipped offers or free text) kept in memory, as the list sync
 * handlers read them (MyListSync*Response); the default list is also "my list" of the list
 * services (details, clip, update and delete items, sorted by the aisles of the store, with the
 * aisle corrections that customers send); and the scan of a paper list (no text recognition).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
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
        else m.put("id", it.itemId); // the row's key in the app's list table; a product's is its id
        m.put("itemId", it.itemId);
        m.put("itemID", it.itemId);
        m.put("bpn", p == null ? null : p.id);
        m.put("itemType", p != null ? "PRD" : store.offers.containsKey(it.itemId) ? "MF" : "FFP"); // as the app writes them
        m.put("name", p != null ? p.name : it.text);
        m.put("itemQuantity", String.valueOf(it.qty));
        m.put("checked", it.checked);
        Store.Aisle aisle = p == null ? null : store.aisle(p.aisleId);
        m.putIfAbsent("aisleLocation", aisle == null ? null : aisle.name); // the aisle the list's aisle sort groups by: the product's own aisleLocation where the data places it
        return m;
    }

    static Map<String, Object> listJson(Store store, Store.Customer c, Store.ShopList l) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("listId", l.listId);
        m.put("listName", l.name);
        m.put("shortDesc", l.name);
        m.put("listContent", "my-list"); // the content type the list services ask for (listContent=my-list)
        List<Map<String, Object>> items = new ArrayList<>();
        for (Store.ListItem it : l.items.values()) items.add(itemJson(store, c, it));
        m.put("listItems", items);
        m.put("updateDate", Instant.now().toString());
        return m;
    }

    /** A list of the custom list services (v2): the default list is the customer's primary one. */
    static Map<String, Object> listJsonV2(Store store, Store.Customer c, Store.ShopList l) {
        Map<String, Object> m = listJson(store, c, l);
        boolean primary = l == defaultList(store, c);
        m.put("listType", primary ? "primary" : "secondary");
        m.put("isSecondaryList", !primary);
        m.put("itemsCount", l.items.size());
        return m;
    }

    static Store.ShopList listFor(Store store, Store.Customer c, Req req, JsonObject body) {
        String id = req.q("listId", Carts.str(body, "listId", "listID"));
        if (id == null) return defaultList(store, c);
        return c.lists.get(id);
    }

    static JsonArray items(JsonObject body) {
        for (String k : new String[]{"items", "listItems", "itemIds", "listItemIds", "products"}) {
            if (body.has(k) && body.get(k).isJsonArray()) return body.getAsJsonArray(k);
        }
        return new JsonArray();
    }

    /** The numeric id of a list item in "my list", given once. */
    static String shoppingItemId(Store store, Store.ListItem it) {
        if (it.shoppingItemId == null) it.shoppingItemId = String.valueOf(100000 + store.nextId());
        if (it.addedDate == null) it.addedDate = Instant.now().toString();
        return it.shoppingItemId;
    }

    static Map.Entry<String, Store.ListItem> byShoppingItemId(Store store, Store.ShopList l, String id) {
        for (Map.Entry<String, Store.ListItem> e : l.items.entrySet()) {
            if (shoppingItemId(store, e.getValue()).equals(id)) return e;
        }
        return null;
    }

    /** An item of "my list": a product (UPC), a clipped offer (its offer type) or free text (FF). */
    static Map<String, Object> myListItemJson(Store store, Store.Customer c, String storeId, Store.ListItem it, int order) {
        Store.Product p = it.productId == null ? null : store.product(it.productId);
        Store.Offer o = p == null && it.itemId != null ? store.offers.get(it.itemId) : null;
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("shoppingItemId", shoppingItemId(store, it));
        m.put("itemType", p != null ? "UPC" : o != null ? (o.offerType == null ? "MF" : o.offerType) : "FF");
        m.put("checked", it.checked);
        m.put("textItem", p == null && o == null ? it.text : null);
        m.put("title", p != null ? p.name : o != null ? o.name : it.text);
        m.put("description", p != null ? p.description : o != null ? o.description : it.text);
        m.put("quantityDesc", String.valueOf(Math.max(1, it.qty)));
        m.put("addedDate", it.addedDate);
        m.put("updateDate", Instant.now().toString());
        m.put("offerId", o == null ? null : o.offerId);
        m.put("endDate", o == null ? null : o.endDate);
        Store.Department d = p == null ? null : store.departmentOf(p.aisleId);
        m.put("categoryName", d != null ? d.name : o != null ? o.category : it.category);
        m.put("upcId", p == null ? null : p.upc);
        m.put("priceValue", p == null ? null : String.format(Locale.ROOT, "%.2f", p.price));
        m.put("displayOrder", order);
        m.put("storeId", storeId);
        return m;
    }

    /** The aisle a product lies in, or the one customers reported for the item at this store. */
    static String aisleOf(Store store, Map<String, String> reported, String storeId, String upc, String offerId, String title) {
        for (String key : new String[] {upc, offerId, title}) {
            if (key != null && reported.containsKey(storeId + "/" + key.toLowerCase(Locale.ROOT))) return reported.get(storeId + "/" + key.toLowerCase(Locale.ROOT));
        }
        Store.Product p = upc == null ? null : store.product(upc);
        if (p == null && title != null) {
            for (Store.Product q : store.products.values()) if (q.name.equalsIgnoreCase(title)) p = q;
        }
        if (p == null) return null;
        for (Store.Department d : store.departments) for (Store.Aisle a : d.aisles) if (a.id.equals(p.aisleId)) return a.name;
        return null;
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
            JsonObject body = req.json();
            List<String> ids = new ArrayList<>();
            // The custom lists send the lists to remove (removeLists); the single list by its id otherwise.
            if (body.has("removeLists") && body.get("removeLists").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("removeLists")) ids.add(e.getAsString());
            } else {
                ids.add(req.q("listId", Auth.find(req.jsonElement(), "listId", "listID")));
            }
            List<Map<String, Object>> out = new ArrayList<>();
            for (String id : ids) {
                if (id == null || c.lists.remove(id) == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + id);
                out.add(Map.of("listId", id, "status", "SUCCESS"));
            }
            return Resp.json(Map.of("listId", ids.get(0), "status", "SUCCESS", "response", out));
        });
        // The custom lists (v2): every list with its items; the items of one list; each product's lists.
        s.route("GET", "occl/v2/getAllLists", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            defaultList(store, c);
            List<Map<String, Object>> lists = new ArrayList<>();
            for (Store.ShopList l : c.lists.values()) lists.add(listJsonV2(store, c, l));
            return Resp.json(Map.of("lists", lists));
        });
        s.route("GET", "occl/getItems", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.ShopList l = listFor(store, c, req, new JsonObject());
            if (l == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + req.q("listId"));
            return Resp.json(listJsonV2(store, c, l));
        });
        s.route("GET", "occl/getAllPrdItems", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            defaultList(store, c);
            Map<String, Object> byProduct = new LinkedHashMap<>();
            List<Map<String, Object>> details = new ArrayList<>();
            for (Store.ShopList l : c.lists.values()) {
                boolean secondary = l != defaultList(store, c);
                details.add(Map.of("listId", l.listId, "listName", l.name, "size", String.valueOf(l.items.size()), "isSecondaryList", secondary));
                for (Store.ListItem it : l.items.values()) {
                    if (it.productId == null) continue;
                    Map<String, Object> e = new LinkedHashMap<>();
                    e.put("listID", l.listId);
                    e.put("itemId", it.itemId);
                    e.put("itemQuantity", String.valueOf(it.qty));
                    e.put("checked", it.checked);
                    e.put("isSecondaryList", secondary);
                    @SuppressWarnings("unchecked")
                    List<Object> lists = (List<Object>) ((Map<String, Object>) byProduct.computeIfAbsent(it.productId, k -> new LinkedHashMap<>(Map.of("lists", new ArrayList<>())))).get("lists");
                    lists.add(e);
                }
            }
            return Resp.json(Map.of("listItems", byProduct, "listDetails", details));
        });
        s.route("PUT", "occl/updateList", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject body = req.json();
            Store.ShopList l = c.lists.get(Carts.str(body, "listId"));
            if (l == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + Carts.str(body, "listId"));
            String name = Carts.str(body, "newName");
            if (name != null && !name.isBlank()) {
                for (Store.ShopList o : c.lists.values()) if (o != l && o.name.equalsIgnoreCase(name)) return Resp.error(409, "DUPLICATE_LIST", "A list named " + name + " exists");
                l.name = name.trim();
            }
            return Resp.json(Map.of("response", Map.of("listId", l.listId, "listName", l.name, "status", "SUCCESS")));
        });
        // Removing the checked or all items of lists (one request per list).
        s.route("DELETE", "occl/v2/deleteItems", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonElement body = req.jsonElement();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : body.isJsonArray() ? body.getAsJsonArray() : List.of(body)) {
                JsonObject r = e.getAsJsonObject();
                Store.ShopList l = c.lists.get(Carts.str(r, "listId"));
                if (l == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + Carts.str(r, "listId"));
                boolean all = "true".equals(Carts.str(r, "deleteAllListItems"));
                List<String> ids = new ArrayList<>();
                l.items.entrySet().removeIf(en -> {
                    boolean gone = all || ("true".equals(Carts.str(r, "removeCheckedItems")) && en.getValue().checked);
                    if (gone) ids.add(en.getValue().itemId);
                    return gone;
                });
                out.add(Map.of("listId", l.listId, "listName", l.name, "status", "SUCCESS", "code", "200", "itemIds", ids));
            }
            return Resp.json(Map.of("response", out));
        });
        s.route("POST", "occl/moveItems", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject body = req.json();
            Store.ShopList from = c.lists.get(Carts.str(body, "srclistId"));
            Store.ShopList to = c.lists.get(Carts.str(body, "dtnlistId"));
            if (from == null || to == null) return Resp.error(404, "LIST_NOT_FOUND", "No list " + (from == null ? Carts.str(body, "srclistId") : Carts.str(body, "dtnlistId")));
            for (JsonElement e : items(body)) {
                String id = e.getAsString();
                Map.Entry<String, Store.ListItem> found = null;
                for (Map.Entry<String, Store.ListItem> en : from.items.entrySet()) if (id.equals(en.getValue().itemId)) found = en;
                if (found == null) continue;
                from.items.remove(found.getKey());
                to.items.put(found.getKey(), found.getValue());
            }
            return Resp.json(Map.of("response", Map.of("listId", to.listId, "status", "SUCCESS")));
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
                if (id != null && id.isEmpty()) id = Carts.str(it, "bpn", "upc", "id"); // a new item's itemId is sent empty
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
            // The list models read the list and the item ids under "response".
            out.put("response", Map.of("statusCode", 200, "status", "SUCCESS", "listId", l.listId, "listName", l.name, "itemIds", ids));
            return Resp.json(out);
        });
        // "My list" of the list services: the customer's default list.
        s.route("GET", "emmd/service/mylist/default/details", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            String storeId = req.q("storeId", c.storeId);
            List<Map<String, Object>> items = new ArrayList<>();
            for (Store.ListItem it : defaultList(store, c).items.values()) items.add(myListItemJson(store, c, storeId, it, items.size() + 1));
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("ack", 0);
            out.put("errors", new LinkedHashMap<>());
            out.put("shoppingList", items);
            out.put("deletedItems", List.of());
            return Resp.json(out);
        });
        s.route("POST", "Clipping1/services/clip/items", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.ShopList l = defaultList(store, c);
            String now = Instant.now().toString();
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : items(req.json())) {
                JsonObject it = e.getAsJsonObject();
                String itemId = Carts.str(it, "itemId");
                String title = Carts.str(it, "title", "description");
                Store.Product p = itemId == null ? null : store.product(itemId);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("clipType", Carts.str(it, "clipType"));
                r.put("itemId", itemId);
                r.put("itemType", Carts.str(it, "itemType") == null ? "FF" : Carts.str(it, "itemType"));
                if (p == null && (title == null || title.isBlank())) {
                    r.put("status", 0);
                    r.put("errorCd", "EMMD4001E");
                    r.put("errorMsg", "An item needs a product or a text");
                    out.add(r);
                    continue;
                }
                String key = p != null ? p.id : "text:" + title.trim().toLowerCase(Locale.ROOT);
                Store.ListItem li = l.items.computeIfAbsent(key, k -> new Store.ListItem());
                li.itemId = key;
                li.productId = p == null ? null : p.id;
                if (p == null) li.text = title.trim();
                li.category = Carts.str(it, "categoryName");
                li.qty = Math.max(1, li.qty + 1);
                String checked = Carts.str(it, "checked");
                if (checked != null) li.checked = Boolean.parseBoolean(checked);
                r.put("status", 1);
                r.put("storeId", Integer.parseInt(req.q("storeId", c.storeId)));
                r.put("categoryName", li.category);
                r.put("title", p != null ? p.name : li.text);
                r.put("description", p != null ? p.description : li.text);
                r.put("clipId", shoppingItemId(store, li));
                r.put("clipTs", now);
                r.put("qtyDsc", String.valueOf(li.qty));
                r.put("checked", li.checked);
                out.add(r);
            }
            return Resp.json(Map.of("items", out));
        });
        s.route("POST", "Clipping1/services/(update|delete)/items", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.ShopList l = defaultList(store, c);
            boolean delete = req.group(1).equals("delete");
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : items(req.json())) {
                JsonObject it = e.getAsJsonObject();
                String id = Carts.str(it, "id");
                Map.Entry<String, Store.ListItem> found = id == null ? null : byShoppingItemId(store, l, id);
                Map<String, Object> r = new LinkedHashMap<>();
                r.put("id", id);
                if (found == null) {
                    r.put(delete ? "statusCode" : "code", "EMMD4004E");
                    r.put(delete ? "message" : "msg", "No item " + id + " in the list");
                } else if (delete) {
                    l.items.remove(found.getKey());
                    r.put("statusCode", "200");
                    r.put("message", "Deleted");
                } else {
                    Store.ListItem li = found.getValue();
                    String checked = Carts.str(it, "checked");
                    if (checked != null) li.checked = Boolean.parseBoolean(checked);
                    String quantity = Carts.str(it, "quantity");
                    if (quantity != null && quantity.matches("\\d+")) li.qty = Math.max(1, Integer.parseInt(quantity));
                    if (li.productId == null && Carts.str(it, "description") != null) li.text = Carts.str(it, "description");
                    if (Carts.str(it, "categoryName") != null) li.category = Carts.str(it, "categoryName");
                    r.put("code", "200");
                    r.put("msg", "Updated");
                }
                out.add(r);
            }
            return Resp.json(Map.of("items", out));
        });
        // Aisle sort: each item's aisle in the store, and the store's aisle order.
        s.route("POST", "nc/emmd/service/sba/aislesort", req -> {
            JsonObject body = req.json();
            JsonObject itemList = body.has("itemList") && body.get("itemList").isJsonObject() ? body.getAsJsonObject("itemList") : new JsonObject();
            String storeId = Carts.str(itemList, "storeId");
            Store.Shop shop = storeId == null ? null : store.shop(storeId);
            List<String> order = new ArrayList<>();
            for (Store.Department d : store.departments) for (Store.Aisle a : d.aisles) order.add(a.name);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : items(itemList)) {
                JsonObject it = e.getAsJsonObject();
                String aisle = aisleOf(store, store.reportedAisles, storeId, Carts.str(it, "upc"), Carts.str(it, "offerId"), Carts.str(it, "title"));
                Map<String, Object> r = new LinkedHashMap<>();
                for (String k : new String[] {"category", "offerId", "offertype", "title", "upc"}) r.put(k, Carts.str(it, k));
                r.put("sections", aisle == null ? List.of() : List.of(Map.of("aisle", aisle)));
                out.add(r);
            }
            Map<String, Object> status = new LinkedHashMap<>();
            status.put("aisleOrder", order);
            status.put("retailerStoreId", storeId);
            // "2": the store's aisles are known and the list can be sorted by them.
            status.put("status", shop == null ? "0" : "2");
            Map<String, Object> resp = new LinkedHashMap<>();
            resp.put("ack", shop == null ? "1" : "0");
            resp.put("aisleInfo", Map.of("items", out));
            resp.put("storeStatus", status);
            resp.put("errors", shop == null ? List.of(Map.of("code", "EMMD4040E", "msg", "Unknown store " + storeId)) : List.of());
            return Resp.json(resp);
        });
        // Aisle feedback: the aisle a customer found an item in, used by later aisle sorts of that store.
        s.route("POST", "nc/emmd/service/sba/aislefeedback", req -> {
            JsonObject body = req.json();
            JsonObject items = body.has("items") && body.get("items").isJsonObject() ? body.getAsJsonObject("items") : new JsonObject();
            String storeId = Carts.str(items, "storeId");
            int saved = 0;
            for (JsonElement e : items(items)) {
                JsonObject it = e.getAsJsonObject();
                String aisle = Carts.str(it, "newAisle");
                if (aisle == null || storeId == null) continue;
                for (String key : new String[] {Carts.str(it, "offerId"), Carts.str(it, "title")}) {
                    if (key != null) store.reportedAisles.put(storeId + "/" + key.toLowerCase(Locale.ROOT), aisle);
                }
                saved++;
            }
            return Resp.json(Map.of("statusCode", 200, "message", saved + " aisle reports saved"));
        });
        // Scanning a paper list: the photo is taken (an upload id), its reading runs for a second, then ends
        // with the lines read; the stand-in has no text recognition, so none are read from a photo.
        Map<String, Long> uploads = new java.util.concurrent.ConcurrentHashMap<>();
        s.route("POST", "v1/mylist/upload", req -> {
            if (req.body == null || req.body.isEmpty()) return Resp.json(400, Map.of("code", "NO_FILE", "detail", "No photo sent", "statusCode", "400"));
            String id = "ocr-" + store.nextId();
            uploads.put(id, System.currentTimeMillis());
            return Resp.json(Map.of("id", id, "statusCode", "202"));
        });
        s.route("GET", "v1/mylist/status", req -> {
            Long at = uploads.get(req.q("id", ""));
            if (at == null) return Resp.json(404, Map.of("status", "failed", "statusCode", "404", "result", Map.of("code", "NOT_FOUND")));
            boolean running = System.currentTimeMillis() - at < 1000;
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("status", running ? "running" : "succeeded");
            out.put("statusCode", "200");
            out.put("result", Map.of("code", running ? "" : "OK", "content", Map.of("list", List.of())));
            return Resp.json(out);
        });
        // Swapping a free-text list item: the store's products matching its text, prices in cents.
        s.route("GET", "v2/partner/product-search", req -> {
            String storeId = req.q("storeId", "1001");
            List<Map<String, Object>> hits = new ArrayList<>();
            for (Store.Product p : Catalog.find(store, req.q("query", ""), null, List.of())) {
                if (!store.available(p.id, storeId)) continue;
                Store.Department d = store.departmentOf(p.aisleId);
                Map<String, Object> h = new LinkedHashMap<>();
                h.put("id", p.id);
                h.put("upc", p.upc);
                h.put("name", p.name);
                h.put("brand", p.brand);
                h.put("description", p.description);
                h.put("price", (int) Math.round(p.price * 100));
                h.put("basePrice", (int) Math.round((p.basePrice > 0 ? p.basePrice : p.price) * 100));
                h.put("pricePer", (int) Math.round(p.pricePer * 100));
                h.put("unitQuantity", p.unit);
                h.put("imageUrl", Catalog.IMAGE_BASE + p.id + ".jpg");
                h.put("displayType", String.valueOf(p.displayType));
                h.put("departmentName", d == null ? null : d.name);
                hits.add(h);
            }
            return Resp.json(Map.of("hits", hits, "total", hits.size()));
        });
    }
}
