/*
 * The communication preferences service of the back-end stand-in (see StubServer):
 * `customers/{id}/preferences/communication`. GET answers the customer's preferences (data/commprefs.json, each
 * with its channels' choices); PATCH takes `preferences` (`preferenceDefId` and `optChoices`: channel, choice),
 * sets each named channel's choice and answers the preferences as they now are. Choices are kept per customer
 * for the running server. `customers/{id}/preferences/dietary`: GET answers the diets and dietary restrictions
 * (data/dietaryprefs.json, each with the customer's choice; `selectedOnly=true` those opted in), PATCH takes
 * `dietaryPreferences` (`preferenceDefId` and `optChoices`) and sets each one's choice.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Resp;

final class CommunicationPrefs {

    private CommunicationPrefs() {
    }

    static void register(StubServer s, Store store) {
        // Customer id to the customer's preferences (a copy of the data file's, then changed by PATCH).
        Map<String, JsonArray> byCustomer = new ConcurrentHashMap<>();
        s.route("*", "/customers/([^/]+)/preferences/communication", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonArray prefs = byCustomer.get(c.customerId);
            if (prefs == null) {
                prefs = JsonParser.parseString(Content.read(new File(store.dataDir, "commprefs.json")))
                    .getAsJsonObject().getAsJsonArray("preferences");
                byCustomer.put(c.customerId, prefs);
            }
            if (req.method.equals("PATCH")) {
                JsonElement asked = req.json().get("preferences");
                if (asked == null || !asked.isJsonArray()) return Resp.error(400, "INVALID_REQUEST", "No preferences");
                synchronized (prefs) {
                    for (JsonElement e : asked.getAsJsonArray()) {
                        JsonObject change = e.getAsJsonObject();
                        JsonObject pref = find(prefs, "preferenceDefId", Carts.str(change, "preferenceDefId"));
                        if (pref == null) return Resp.error(404, "PREFERENCE_NOT_FOUND", "No preference " + change.get("preferenceDefId"));
                        if (!change.has("optChoices") || !change.get("optChoices").isJsonArray()) continue;
                        for (JsonElement ce : change.getAsJsonArray("optChoices")) {
                            JsonObject choice = ce.getAsJsonObject();
                            JsonObject own = find(pref.getAsJsonArray("optChoices"), "channel", Carts.str(choice, "channel"));
                            if (own == null) return Resp.error(400, "INVALID_CHANNEL", "No channel " + choice.get("channel"));
                            own.addProperty("choice", Carts.str(choice, "choice"));
                        }
                    }
                }
            } else if (!req.method.equals("GET")) {
                return Resp.error(405, "METHOD_NOT_ALLOWED", req.method + " " + req.path);
            }
            Map<String, Object> out = new LinkedHashMap<>();
            out.put("customerId", c.customerId);
            out.put("emailAddress", c.email);
            out.put("preferences", prefs);
            return Resp.json(out);
        });
        // Customer id to the customer's diets and dietary restrictions (a copy of data/dietaryprefs.json, then
        // changed by PATCH).
        Map<String, JsonArray> dietsByCustomer = new ConcurrentHashMap<>();
        s.route("*", "/customers/([^/]+)/preferences/dietary", req -> {
            Store.Customer c = Accounts.owner(req, store, req.group(1));
            if (c == null) return Auth.unauthorized();
            JsonArray diets = dietsByCustomer.get(c.customerId);
            if (diets == null) {
                diets = JsonParser.parseString(Content.read(new File(store.dataDir, "dietaryprefs.json")))
                    .getAsJsonObject().getAsJsonArray("dietaryPreferences");
                dietsByCustomer.put(c.customerId, diets);
            }
            if (req.method.equals("PATCH")) {
                JsonElement asked = req.json().get("dietaryPreferences");
                if (asked == null || !asked.isJsonArray()) return Resp.error(400, "INVALID_REQUEST", "No dietary preferences");
                synchronized (diets) {
                    for (JsonElement e : asked.getAsJsonArray()) {
                        if (!e.isJsonObject()) continue;
                        JsonObject change = e.getAsJsonObject();
                        JsonObject diet = find(diets, "preferenceDefId", Carts.str(change, "preferenceDefId"));
                        if (diet == null) return Resp.error(404, "PREFERENCE_NOT_FOUND", "No preference " + change.get("preferenceDefId"));
                        if (change.has("optChoices") && change.get("optChoices").isJsonArray()) diet.add("optChoices", change.get("optChoices"));
                    }
                }
            } else if (!req.method.equals("GET")) {
                return Resp.error(405, "METHOD_NOT_ALLOWED", req.method + " " + req.path);
            }
            JsonArray out = new JsonArray();
            boolean selectedOnly = "true".equals(req.q("selectedOnly"));
            for (JsonElement e : diets) {
                JsonArray choices = e.getAsJsonObject().getAsJsonArray("optChoices");
                boolean in = choices != null && choices.size() > 0 && "OPT_IN".equals(Carts.str(choices.get(0).getAsJsonObject(), "choice"));
                if (in || !selectedOnly) out.add(e);
            }
            return Resp.json(Map.of("dietaryPreferences", out));
        });
    }

    private static JsonObject find(JsonArray items, String key, String value) {
        if (items == null || value == null) return null;
        for (JsonElement e : items) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(key) && value.equals(o.get(key).getAsString())) return o;
        }
        return null;
    }
}
