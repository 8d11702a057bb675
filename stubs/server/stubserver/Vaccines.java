/*
 * The vaccine scheduler's D365 services, for the back-end stand-in (see StubServer): POST d365/services,
 * the age eligibility of the vaccines of data/vaccines.json (each with its age range, minAge and an
 * optional maxAge, in years) for the date of birth asked (MM/dd/yyyy), on the appointment date asked,
 * else today; only the eligible ones when sendOnlyEligible, only the selectedServices when it names any.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.time.LocalDate;
import java.time.Period;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer.Resp;

final class Vaccines {

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("MM/dd/yyyy");

    private Vaccines() {
    }

    static void register(StubServer s, Store store) {
        s.route("POST", "d365/services", req -> {
            JsonObject body = req.json();
            LocalDate on = LocalDate.now(ZoneId.of("America/Los_Angeles"));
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
    }
}
