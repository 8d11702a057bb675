/*
 * The weekly ad flyers, for the back-end stand-in (see StubServer): a store's flyer list, the
 * items of a flyer and its storefront markup (SFML), computed from the catalogue. A store has one
 * weekly flyer (its id is the store's number) running Wednesday to Tuesday; its items are the
 * catalogue's offers, priced at their first product's price less the discount.
 */
package stubserver;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import stubserver.StubServer.Req;
import stubserver.StubServer.Resp;

final class Flyers {

    private Flyers() {
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "flyerkit/v4\\.0/publications/[^/]+", req -> Resp.json(List.of(flyer(req, store))));
        s.route("GET", "flyerkit/v4\\.0/publication/([^/]+)/products", req -> Resp.json(items(store)));
        s.route("GET", "flyerkit/v4\\.0/publication/([^/]+)/storefront", req -> sfml(store));
    }

    private static LocalDate weekStart() {
        return LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.WEDNESDAY));
    }

    private static Map<String, Object> flyer(Req req, Store store) {
        Store.Shop shop = store.shop(req.q("store_code", ""));
        if (shop == null) shop = store.defaultShop();
        int id = Integer.parseInt(shop.storeId);
        // The storefront markup is read by the app straight from this URL, so it names this server.
        String base = "http://" + req.header("Host") + "/flyerkit/v4.0/publication/" + id;
        Map<String, Object> f = new LinkedHashMap<>();
        f.put("id", id);
        f.put("sfml_url", base + "/storefront");
        f.put("key_message", "Weekly Ad");
        f.put("external_display_name", "Weekly Ad " + shop.name);
        f.put("first_page_thumbnail_url", "http://" + req.header("Host") + "/stubserver/images/flyer-" + id + ".jpg");
        f.put("valid_from", weekStart().toString());
        f.put("valid_to", weekStart().plusDays(6).toString());
        return f;
    }

    private static String price(Store store, Store.Offer o) {
        Store.Product p = o.productIds.isEmpty() ? null : store.product(o.productIds.get(0));
        return p == null ? "" : String.format(Locale.US, "%.2f", Math.max(0, p.price - o.discount));
    }

    private static List<Map<String, Object>> items(Store store) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Store.Offer o : store.offers.values()) {
            if (o.programType != null) continue; // a member's welcome or bonus path offer is no weekly ad item
            Map<String, Object> i = new LinkedHashMap<>();
            i.put("id", Integer.parseInt(o.offerId));
            i.put("item_type", 1);
            i.put("categories", List.of(o.category));
            i.put("name", o.name);
            i.put("sale_story", o.name);
            i.put("description", o.description);
            i.put("valid_from", weekStart().toString());
            i.put("valid_to", weekStart().plusDays(6).toString());
            i.put("current_price", price(store, o));
            i.put("custom_id_field_3", o.offerId);
            out.add(i);
        }
        return out;
    }

    private static Resp sfml(Store store) {
        StringBuilder b = new StringBuilder("<storefront><body><linear orientation=\"vertical\">");
        for (Store.Offer o : store.offers.values()) {
            if (o.programType != null) continue;
            b.append("<item itemid=\"").append(o.offerId).append("\" name=\"").append(xml(o.name))
                .append("\" price=\"").append(price(store, o)).append("\" salesstory=\"").append(xml(o.description))
                .append("\"/>");
        }
        b.append("</linear></body></storefront>");
        return new Resp(200, "application/xml;charset=UTF-8", b.toString());
    }

    private static String xml(String s) {
        return s.replace("&", "&amp;").replace("\"", "&quot;").replace("<", "&lt;");
    }
}
