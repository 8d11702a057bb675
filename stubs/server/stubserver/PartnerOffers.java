/*
 * The loyalty hub's partner offers, for the back-end stand-in (see StubServer): the promotions feed
 * (bin/{banner}/loyalty/promos) that the Deals' Promotions tab and the FreshPass page read when partner
 * offers are on. It gives the offers of data/loyaltypromos.json that run today (start and end dates in
 * the feed's "MMM d, yyyy HH:mm:ss a" form, Pacific time).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import stubserver.StubServer.Resp;

final class PartnerOffers {

    private PartnerOffers() {
    }

    private static boolean runs(JsonObject offer, Date now) {
        SimpleDateFormat format = new SimpleDateFormat("MMM d, yyyy HH:mm:ss a", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
        try {
            String start = Carts.str(offer, "startDate"), end = Carts.str(offer, "endDate");
            return (start == null || !format.parse(start).after(now)) && (end == null || format.parse(end).after(now));
        } catch (ParseException e) {
            return false;
        }
    }

    static void register(StubServer s, Store store) {
        s.route("GET", "bin/[^/]+/loyalty/promos", req -> {
            JsonArray out = new JsonArray();
            Date now = new Date();
            for (JsonElement e : JsonParser.parseString(Content.read(new File(store.dataDir, "loyaltypromos.json"))).getAsJsonArray()) {
                if (runs(e.getAsJsonObject(), now)) out.add(e);
            }
            return Resp.json(out.toString());
        });
    }
}
