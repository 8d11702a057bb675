/*
 * The vaccine scheduler's D365 services, for the back-end stand-in (see StubServer): POST d365/services,
 * the age eligibility of the vaccines of data/vaccines.json (each with its age range, minAge and an
 * optional maxAge, in years) for the date of birth asked (MM/dd/yyyy), on the appointment date asked,
 * else today; only the eligible ones when sendOnlyEligible, only the selectedServices when it names any;
 * POST d365/service-availability, the stores with a pharmacy within the radius (miles) of the point
 * asked, nearest first, with the service types asked; and the geocoding its store search asks first
 * (maps/api/geocode/json): a zip code's point, that of the data's store with that zip or delivering to it;
 * POST d365/slots, a store's half-hour slots in its hours on each day of the range asked (yyyy-MM-dd), less
 * those past and those booked; POST d365 (the booking), the slot asked at the store for the service types
 * asked, kept in the server (a slot booked is no longer offered; booking it again is a conflict, 409),
 * answered with its confirmation number.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import stubserver.StubServer.Resp;

final class Vaccines {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");
    private static final DateTimeFormatter SLOT = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");
    private static final ZoneId ZONE = ZoneId.of("America/Los_Angeles");

    private Vaccines() {
    }

    static void register(StubServer s, Store store) {
        // The bookings, by store and slot start: the service types booked.
        Map<String, JsonElement> booked = new ConcurrentHashMap<>();
        s.route("POST", "d365/services", req -> {
            JsonObject body = req.json();
            LocalDate on = LocalDate.now(ZONE);
            int age;
            try {
                if (Carts.str(body, "appointmentDate") != null && !Carts.str(body, "appointmentDate").isEmpty()) {
                    on = LocalDate.parse(Carts.str(body, "appointmentDate"), DATE);
                }
                age = Period.between(LocalDate.parse(String.valueOf(Carts.str(body, "dateOfBirth")), DATE), on).getYears();
            } catch (DateTimeParseException e) {
                return Resp.error(400, "Rx-Invalid-DOB", "dateOfBirth and appointmentDate are MM/dd/yyyy");
            }
            List<String> selected = new ArrayList<>();
            if (body.has("selectedServices") && body.get("selectedServices").isJsonArray()) {
                for (JsonElement e : body.getAsJsonArray("selectedServices")) selected.add(e.getAsString());
            }
            boolean onlyEligible = body.has("sendOnlyEligible") && body.get("sendOnlyEligible").getAsBoolean();
            JsonArray services = new JsonArray();
            for (JsonElement e : JsonParser.parseString(Content.read(new File(store.dataDir, "vaccines.json"))).getAsJsonArray()) {
                JsonObject v = e.getAsJsonObject();
                String name = Carts.str(v, "name"), category = Carts.str(v, "category");
                if (!selected.isEmpty() && !selected.contains(name) && !selected.contains(category)) continue;
                boolean eligible = age >= v.get("minAge").getAsInt() && (!v.has("maxAge") || age <= v.get("maxAge").getAsInt());
                if (onlyEligible && !eligible) continue;
                JsonObject out = new JsonObject();
                out.addProperty("name", name);
                out.addProperty("category", category);
                out.addProperty("type", Carts.str(v, "type"));
                out.addProperty("eligible", eligible);
                out.addProperty("description", Carts.str(v, "description"));
                out.addProperty("additionalText", Carts.str(v, "additionalText"));
                out.addProperty("sortIndex", v.get("sortIndex").getAsInt());
                services.add(out);
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("correlationId", Carts.str(body, "correlationId"));
            answer.add("services", services);
            return Resp.json(answer.toString());
        });
        s.route("POST", "d365/service-availability", req -> {
            JsonObject body = req.json();
            double lat = Double.parseDouble(Carts.str(body, "geoLat")), lng = Double.parseDouble(Carts.str(body, "geoLon"));
            double radius = body.has("radius") ? body.get("radius").getAsDouble() : 15;
            List<Store.Shop> near = new ArrayList<>();
            for (Store.Shop shop : store.stores) {
                if (shop.pharmacy && Catalog.miles(lat, lng, shop.latitude, shop.longitude) <= radius) near.add(shop);
            }
            near.sort(Comparator.comparingDouble(shop -> Catalog.miles(lat, lng, shop.latitude, shop.longitude)));
            JsonArray out = new JsonArray();
            for (Store.Shop shop : near) {
                JsonObject st = new JsonObject();
                st.addProperty("storeNumber", shop.storeId);
                st.addProperty("storeName", shop.name);
                st.addProperty("streetAddress", shop.address);
                st.addProperty("city", shop.city);
                st.addProperty("state", shop.state);
                st.addProperty("zip", shop.zip);
                st.addProperty("latitude", shop.latitude);
                st.addProperty("longitude", shop.longitude);
                st.addProperty("distanceFromSearchPointMiles", Catalog.miles(lat, lng, shop.latitude, shop.longitude));
                st.addProperty("telephone", shop.phone);
                st.addProperty("mfHours", shop.hours);
                st.addProperty("satHours", shop.hours);
                st.addProperty("sunHours", shop.hours);
                JsonObject entry = new JsonObject();
                entry.add("store", st);
                entry.add("serviceTypes", body.has("serviceTypes") ? body.get("serviceTypes") : new JsonArray());
                out.add(entry);
            }
            return Resp.json(out.toString());
        });
        s.route("POST", "d365/slots", req -> {
            JsonObject body = req.json();
            Store.Shop shop = store.shop(Carts.str(body, "storeNumber", "storeId"));
            if (shop == null || !shop.pharmacy) return Resp.json(new JsonArray().toString());
            LocalTime[] openClose = shop.openClose();
            LocalTime open = openClose[0], close = openClose[1];
            LocalDateTime now = LocalDateTime.now(ZONE);
            LocalDate from = LocalDate.parse(String.valueOf(Carts.str(body, "startDate") == null ? now.toLocalDate() : Carts.str(body, "startDate")));
            LocalDate to = Carts.str(body, "endDate") == null ? from : LocalDate.parse(Carts.str(body, "endDate"));
            JsonArray out = new JsonArray();
            for (LocalDate day = from; !day.isAfter(to); day = day.plusDays(1)) {
                LocalDateTime end = close.isAfter(open) ? day.atTime(close) : day.plusDays(1).atStartOfDay();
                for (LocalDateTime t = day.atTime(open); !t.plusMinutes(30).isAfter(end); t = t.plusMinutes(30)) {
                    if (!t.isAfter(now) || booked.containsKey(shop.storeId + " " + SLOT.format(t))) continue;
                    JsonObject slot = new JsonObject();
                    slot.addProperty("storeNumber", shop.storeId);
                    slot.add("serviceTypes", body.has("serviceTypes") ? body.get("serviceTypes") : new JsonArray());
                    slot.addProperty("slotStartDateTime", SLOT.format(t));
                    slot.addProperty("slotEndDateTime", SLOT.format(t.plusMinutes(30)));
                    out.add(slot);
                }
            }
            return Resp.json(out.toString());
        });
        s.route("POST", "d365", req -> {
            JsonObject body = req.json();
            Store.Shop shop = store.shop(Carts.str(body, "storeNumber", "storeId"));
            if (shop == null || !shop.pharmacy) return Resp.error(400, "Rx-Invalid-Store", "no pharmacy at the store");
            String key = shop.storeId + " " + Carts.str(body, "slotStartDateTime");
            if (booked.putIfAbsent(key, body.has("serviceTypes") ? body.get("serviceTypes") : new JsonArray()) != null) {
                return Resp.error(409, "Rx-Appointment-Conflict", "the slot is booked");
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("confirmationNumber", String.format("VX%06d", booked.size()));
            return Resp.json(answer.toString());
        });
        // Unlike the Google Geocoding API, which resolves any address, this stub only takes the
        // first five-digit number it finds in components, then address. It answers with the point
        // of the store that Catalog.zipShop finds for that number, so an address without such a
        // number, or with one no store matches, gives ZERO_RESULTS.
        s.route("GET", "maps/api/geocode/json", req -> {
            Matcher zip = Pattern.compile("\\b(\\d{5})\\b").matcher(req.q("components", "") + " " + req.q("address", ""));
            JsonArray results = new JsonArray();
            Store.Shop found = zip.find() ? Catalog.zipShop(store, zip.group(1)) : null;
            if (found != null) {
                JsonObject location = new JsonObject();
                location.addProperty("lat", found.latitude);
                location.addProperty("lng", found.longitude);
                JsonObject geometry = new JsonObject();
                geometry.add("location", location);
                // Each result holds only geometry.location, while the public API's results also
                // carry fields such as formatted_address, place_id and types, which this stub
                // leaves out.
                JsonObject result = new JsonObject();
                result.add("geometry", geometry);
                results.add(result);
            }
            JsonObject answer = new JsonObject();
            answer.add("results", results);
            answer.addProperty("status", results.size() > 0 ? "OK" : "ZERO_RESULTS");
            return Resp.json(answer.toString());
        });
    }
}
