/*
 * Drive-up-and-go pickup arrival of the back-end stand-in (see StubServer): a placed pickup order's
 * arrival details (store, slot, code, parking spots, the customer's arrival status), the status
 * updates the customer sends on the way and at the store (vehicle, parking spot, pickup type), and
 * the order's alternate pickup person. The ids travel in the body, not the session, as the app
 * checks in without signing in too.
 */
package stubserver;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import stubserver.StubServer.Resp;

final class Arrival {

    /** The arrival state of each order (status and the data of the updates), by order id. */
    final Map<String, Map<String, Object>> arrivals = new ConcurrentHashMap<>();
    static final int PARKING_SPOTS = 8;

    /** A placed pickup order of any customer, by order id or fulfillment order id (F + order id). */
    static Store.Order pickupOrder(Store store, String orderId, String ffoId) {
        for (Store.Customer c : store.customers.values()) {
            for (Store.Order o : c.orders) {
                if (!"DUG".equals(o.serviceType) || o.cancelled) continue;
                if (o.orderId.equals(orderId) || ("F" + o.orderId).equals(ffoId)) return o;
            }
        }
        return null;
    }

    /** The customer's arrival status: the last update sent, else the order's own pickup state. */
    String arrivalStatus(Store store, Store.Order o) {
        String status = store.status(o);
        if (status.equals("DELIVERED")) return "PICKED-UP";
        Map<String, Object> a = arrivals.get(o.orderId);
        if (a != null) return (String) a.get("status");
        return status.equals("PICKED") || status.equals("OUT_FOR_DELIVERY") ? "READY" : null;
    }

    /**
     * The store's last pickup time, its closing time by the hours of the data (HH:mm, its local time, as the app reads it
     * against the device's clock); hours that close at or past midnight give 24:00 and after.
     */
    static String lastPickupHour(Store.Shop shop) {
        java.time.LocalTime[] span = shop.openClose();
        java.time.LocalTime open = span[0], close = span[1];
        return String.format("%02d:%02d", close.getHour() + (close.isAfter(open) ? 0 : 24), close.getMinute());
    }

    Map<String, Object> details(Store store, Store.Order o) {
        Store.Customer c = store.customers.get(o.customerId);
        Store.Shop shop = store.shop(o.storeId);
        Map<String, Object> a = arrivals.getOrDefault(o.orderId, Map.of());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("customerArrivalStatus", arrivalStatus(store, o));
        m.put("dugExperience", "ABS");
        Map<String, Object> slot = new LinkedHashMap<>();
        if (o.slot != null) {
            slot.put("slotId", o.slot.slotId);
            slot.put("deliveryDate", o.slot.date);
            slot.put("startTime", o.slot.startTime);
            slot.put("endTime", o.slot.endTime);
            slot.put("slotType", o.slot.serviceType);
        }
        m.put("orderDetails", Map.of("orderId", o.orderId, "orderCreateDate", o.createdAt,
            "orderTotal", Map.of("amount", String.valueOf(o.totals.total)),
            "customer", Map.of("name", Map.of("firstName", Accounts.nz(c == null ? null : c.firstName),
                "lastName", Accounts.nz(c == null ? null : c.lastName))),
            "deliveryInfo", Map.of("deliverySubType", "DUG", "slotInfo", slot)));
        if (shop != null) {
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("addressLine1", shop.address);
            s.put("city", shop.city);
            s.put("state", shop.state);
            s.put("zip", shop.zip);
            s.put("phone", shop.phone);
            s.put("lat", String.valueOf(shop.latitude));
            s.put("lng", String.valueOf(shop.longitude));
            s.put("lastPickupHour", lastPickupHour(shop));
            m.put("storeDetails", Map.of("storeId", shop.storeId, "store", s));
            m.put("geoFencingCoordinates", List.of());
        }
        m.put("eta", a.get("eta"));
        m.put("dugAuthenticationCode", String.valueOf(Math.abs(o.orderId.hashCode()) % 10000));
        m.put("isAltPickUpEnabled", true);
        m.put("altPersonInfo", o.altPerson);
        m.put("altPersonCheckedIn", a.getOrDefault("altPersonCheckedIn", "N"));
        List<Integer> spots = new ArrayList<>();
        for (int i = 1; i <= PARKING_SPOTS; i++) spots.add(i);
        m.put("parkingSpots", spots);
        m.put("parkedSpot", a.get("parkingSpot"));
        // A store that offers in-store pickup (feature inStorePickup) lets the customer pick it at check-in.
        m.put("inStorePickupEnabled", shop != null && shop.has("inStorePickup"));
        m.put("pickupType", a.getOrDefault("pickupType", "DRIVEUP"));
        m.put("customerDetails", Map.of("customerId", o.customerId, "vehicles", a.containsKey("vehicleType")
            ? List.of(Map.of("type", Map.of("displayName", a.get("vehicleType")),
                "color", Map.of("displayName", a.getOrDefault("vehicleColor", "")), "lastUsed", true))
            : c == null ? List.of() : c.vehicles));
        return m;
    }

    static void register(StubServer s, Store store) {
        Arrival arrival = new Arrival();
        Map<String, Map<String, Object>> arrivals = arrival.arrivals;
        s.route("POST", "/api/v2/order/details", req -> {
            JsonObject b = req.json();
            Store.Order o = pickupOrder(store, Auth.find(b, "orderId"), Auth.find(b, "fulfilmentOrderId"));
            if (o == null) return Resp.error(404, "OS-FF-404", "No pickup order " + b);
            return Resp.json(arrival.details(store, o));
        });
        s.route("POST", "/arrival/api/v1/event/mobileevents", req -> {
            JsonObject b = req.json();
            String event = Auth.find(b, "event");
            Store.Order o = pickupOrder(store, Auth.find(b, "orderNumber"), Auth.find(b, "ffoOrderNumber"));
            List<String> errors = new ArrayList<>();
            if (o == null) errors.add("No pickup order " + Auth.find(b, "orderNumber"));
            else if (store.status(o).equals("DELIVERED")) errors.add("The order was picked up");
            if (event == null) errors.add("No event");
            if (errors.isEmpty()) {
                Map<String, Object> a = arrivals.computeIfAbsent(o.orderId, k -> new ConcurrentHashMap<>());
                // A store check-in is an arrival at the store.
                a.put("status", event.equals("STORE-CHECKIN") ? "ARRIVED" : event);
                if (b.has("data") && b.get("data").isJsonObject()) {
                    b.getAsJsonObject("data").entrySet().forEach(e -> {
                        if (e.getValue().isJsonPrimitive()) a.put(e.getKey(), e.getValue().getAsString());
                    });
                }
            }
            return Resp.json(Map.of("hasErrors", !errors.isEmpty(), "mobileEventErrors", errors));
        });
        // The alternate pickup person is the signed-in customer's choice for one of their pickup orders.
        s.route("POST", "/api/v1/order/alternateperson", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            JsonObject b = req.json();
            Store.Order o = pickupOrder(store, Auth.find(b, "orderNumber"), Auth.find(b, "ffoOrderNumber"));
            if (o == null || !c.orders.contains(o) || !b.has("data") || !b.get("data").isJsonObject()) return Resp.json(Map.of("hasErrors", true));
            o.altPerson = StubServer.GSON.fromJson(b.get("data"), Map.class);
            return Resp.json(Map.of("hasErrors", false));
        });
        s.route("GET", "/api/v1/order/alternateperson", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            for (Store.Order o : c.orders) if (o.altPerson != null) return Resp.json(o.altPerson);
            return Resp.json(Map.of());
        });
        s.route("DELETE", "/api/v1/order/alternateperson/([^/]+)", req -> {
            Store.Customer c = Auth.signedIn(req, store);
            if (c == null) return Auth.unauthorized();
            Store.Order o = pickupOrder(store, req.group(1), req.group(1));
            if (o == null || !c.orders.contains(o)) return Resp.error(404, "OS-FF-404", "No pickup order " + req.group(1));
            o.altPerson = null;
            return Resp.json(Map.of("hasErrors", false));
        });
    }
}
