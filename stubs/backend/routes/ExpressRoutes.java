/*
 * Stand-in backend routes for the express gateway (app.error.ReservationApi), under /express/:
 * car pricing, car schemes, seat holds, reservations, order info, returns, express exemptions,
 * order blanks and the campaign check. Part of the stand-in server in backend.Backend.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Res;
import backend.Data;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ExpressRoutes {

    private static final String P = "/express/";
    /** Seats per car; cars 1..3 on each express or comfort train. */
    private static final int SEATS = 40;

    private ExpressRoutes() {
    }

    private static Data d() {
        return Data.get();
    }

    private static Data.Station byCode(String code) {
        for (Data.Station s : d().stations) if (String.valueOf(s.expressId).equals(code) || String.valueOf(s.id).equals(code)) return s;
        return null;
    }

    private static String seatKey(String train, String car, String date) {
        return train + "/" + car + "/" + date.substring(0, 10);
    }

    /** Seats taken on a car: held or reserved and not cancelled or returned. */
    @SuppressWarnings("unchecked")
    private static Set<Integer> taken(String key) {
        Set<Integer> out = new HashSet<>();
        for (Map<String, Object> r : d().reservations.values()) {
            if (!key.equals(r.get("seatKey")) || "CANCELED".equals(r.get("status")) || "RETURNED".equals(r.get("status"))) continue;
            out.addAll((List<Integer>) r.get("places"));
        }
        return out;
    }

    private static long carPrice(Data.Train t, int a, int b, int car) {
        return d().price(t, a, b) * 10 + car * 150L;
    }

    public static void register() {
        Backend.route("POST", P + "search/carPricing", r -> {
            JsonObject b = r.json();
            Data.Station from = byCode(b.get("originCode").getAsString()), to = byCode(b.get("destinationCode").getAsString());
            if (from == null || to == null) return Res.error(400, "unknown station code");
            String number = b.get("trainNumber").getAsString();
            LocalDate date = LocalDate.parse(b.get("departureDate").getAsString().substring(0, 10));
            for (Data.Train t : d().trains) {
                int a = t.indexOf(from.id), z = t.indexOf(to.id);
                if (!t.number.equals(number) || a < 0 || z <= a || t.categoryId == 1) continue;
                List<Object> cars = new ArrayList<>();
                for (int c = 1; c <= 3; c++) {
                    Set<Integer> busy = taken(seatKey(number, String.valueOf(c), date.toString()));
                    StringBuilder free = new StringBuilder();
                    for (int s = 1; s <= SEATS; s++) if (!busy.contains(s)) free.append(free.length() == 0 ? "" : ",").append(s);
                    Map<String, Object> car = new LinkedHashMap<>();
                    car.put("carNumber", String.valueOf(c));
                    car.put("carType", c == 1 ? 1 : 2);
                    car.put("carTypeName", c == 1 ? "First class" : "Standard");
                    car.put("serviceClass", c == 1 ? "1B" : "2C");
                    car.put("freePlaces", free.toString());
                    car.put("placeQuantity", SEATS - busy.size());
                    car.put("minPrice", carPrice(t, a, z, c));
                    car.put("maxPrice", carPrice(t, a, z, c));
                    car.put("railwayCarSchemeKey", "scheme-" + SEATS);
                    car.put("trainNumber", number);
                    car.put("isChildTariffTypeAllowed", true);
                    car.put("discounts", new ArrayList<>());
                    car.put("railwayCarComfortOptions", new ArrayList<>());
                    car.put("rzhdCardTypes", new ArrayList<>());
                    car.put("services", new ArrayList<>());
                    cars.add(car);
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("trainNumber", number);
                info.put("departureDateTime", t.timeAt(date, a).format(Data.DATE_TIME));
                info.put("localDepartureDateTime", t.timeAt(date, a).format(Data.DATE_TIME));
                info.put("arrivalDateTime", t.timeAt(date, z).format(Data.DATE_TIME));
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("originCode", String.valueOf(from.expressId));
                m.put("destinationCode", String.valueOf(to.expressId));
                m.put("bookingSystem", "STAND_IN");
                m.put("allowedDocumentTypes", List.of(1, 2, 3));
                m.put("cars", cars);
                m.put("trainInfo", info);
                return m;
            }
            return Res.error(404, "no express train " + number + " between these stations");
        });
        Backend.route("GET", P + "schemas/{schema_name}", r -> {
            String name = r.param("schema_name");
            if (!name.matches("scheme-\\d+")) return Res.error(404, "no scheme " + name);
            int seats = Integer.parseInt(name.substring(7));
            List<Object> list = new ArrayList<>();
            for (int s = 1; s <= seats; s++) {
                Map<String, Object> seat = new LinkedHashMap<>();
                seat.put("height", 40);
                seat.put("width", 40);
                seat.put("is_hide", false);
                seat.put("rotate", 0);
                seat.put("title", String.valueOf(s));
                seat.put("x", 20 + ((s - 1) / 4) * 50);
                seat.put("y", 20 + ((s - 1) % 4) * 50 + ((s - 1) % 4 >= 2 ? 30 : 0));
                list.add(seat);
            }
            Map<String, Object> frame = new LinkedHashMap<>();
            frame.put("width", 40 + ((seats + 3) / 4) * 50);
            frame.put("height", 250);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("frame", frame);
            m.put("seats", list);
            return m;
        });
        Backend.route("POST", P + "reservation/holdPlaces", r -> {
            JsonObject b = r.json();
            String key = seatKey(b.get("trainNumber").getAsString(), b.get("carNumber").getAsString(), b.get("departureDate").getAsString());
            List<Integer> places = new ArrayList<>();
            for (JsonElement e : b.getAsJsonArray("places")) places.add(e.getAsInt());
            Set<Integer> busy = taken(key);
            for (int p : places) {
                if (p < 1 || p > SEATS) return Res.error(400, "no seat " + p);
                if (busy.contains(p)) return Res.error(409, "seat " + p + " is taken");
            }
            Map<String, Object> hold = new LinkedHashMap<>();
            hold.put("seatKey", key);
            hold.put("places", places);
            hold.put("status", "HELD");
            d().reservations.put("hold-" + d().ids.incrementAndGet(), hold);
            return null;
        });
        Backend.route("POST", P + "reservation/create", r -> {
            JsonObject b = r.json();
            int orderId = (int) d().ids.incrementAndGet();
            long amount = 0;
            List<Object> results = new ArrayList<>();
            List<Integer> allPlaces = new ArrayList<>();
            String key = null;
            for (JsonElement e : b.getAsJsonArray("reservationItems")) {
                JsonObject it = e.getAsJsonObject();
                Data.Station from = byCode(it.get("originCode").getAsString()), to = byCode(it.get("destinationCode").getAsString());
                if (from == null || to == null) return Res.error(400, "unknown station code");
                String train = it.get("trainNumber").getAsString(), car = it.get("carNumber").getAsString();
                key = seatKey(train, car, it.get("departureDate").getAsString());
                JsonObject range = it.getAsJsonObject("placeRange");
                int passengers = it.getAsJsonArray("passengers").size();
                List<Object> items = new ArrayList<>();
                Data.Train t = null;
                for (Data.Train x : d().trains) if (x.number.equals(train)) t = x;
                if (t == null || t.indexOf(from.id) < 0 || t.indexOf(to.id) <= t.indexOf(from.id)) return Res.error(404, "no train " + train);
                int place = range.get("from").getAsInt();
                for (int i = 0; i < passengers; i++, place++) {
                    allPlaces.add(place);
                    items.add(Map.of("places", String.valueOf(place)));
                    amount += carPrice(t, t.indexOf(from.id), t.indexOf(to.id), Integer.parseInt(car));
                }
                results.add(Map.of("passengers", items));
            }
            List<Object> customers = new ArrayList<>();
            int n = b.has("customers") ? b.getAsJsonArray("customers").size() : 0;
            for (int i = 0; i < n; i++) customers.add(Map.of("orderCustomerId", orderId * 10 + i));
            Map<String, Object> reservation = new LinkedHashMap<>();
            reservation.put("seatKey", key);
            reservation.put("places", allPlaces);
            reservation.put("status", "RESERVED");
            reservation.put("amount", amount);
            reservation.put("provider", r.header("X-Ticket-Provider"));
            d().reservations.put(String.valueOf(orderId), reservation);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", orderId);
            m.put("amount", amount);
            m.put("confirmTill", LocalDateTime.now().plusMinutes(15).withNano(0).format(Data.DATE_TIME));
            m.put("reservationResults", results);
            m.put("customers", customers);
            return m;
        });
        Backend.route("POST", P + "reservation/cancel", r -> {
            Map<String, Object> res = d().reservations.get(r.json().get("orderId").getAsString());
            if (res == null) return Res.error(404, "no reservation");
            res.put("status", "CANCELED");
            return null;
        });
        Backend.route("POST", P + "info/orderInfo", r -> {
            String id = r.json().get("orderId").getAsString();
            Map<String, Object> res = d().reservations.get(id);
            if (res == null) return Res.error(404, "no reservation");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", Integer.parseInt(id));
            m.put("amount", res.get("amount"));
            m.put("confirmed", "RESERVED".equals(res.get("status")) ? null : res.get("status"));
            m.put("posSysName", "stand-in");
            m.put("blankToken", "blank-" + id);
            return m;
        });
        Backend.route("POST", P + "reservation/returnAmount", r -> {
            JsonObject req = r.json().getAsJsonObject("serviceReturnAmountRequest");
            Map<String, Object> res = d().reservations.get(req.get("orderItemId").getAsString());
            if (res == null) return Res.error(404, "no order item");
            long amount = ((Number) res.get("amount")).longValue();
            // The stand-in returns the fare less a fixed 10% fee.
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("amount", amount - amount / 10);
            s.put("blanks", new ArrayList<>());
            return Map.of("serviceReturnResponse", s);
        });
        Backend.route("POST", P + "reservation/autoReturn", r -> {
            JsonElement req = r.json().get("serviceAutoReturnRequest");
            String id = req != null && req.getAsJsonObject().has("orderItemId") ? req.getAsJsonObject().get("orderItemId").getAsString() : null;
            Map<String, Object> res = id == null ? null : d().reservations.get(id);
            if (res == null) return Res.error(404, "no order item");
            res.put("status", "RETURNED");
            return Map.of("status", "RETURNED");
        });
        Backend.route("POST", P + "exemption", r -> {
            JsonObject b = r.json();
            String snils = b.has("snils") ? b.get("snils").getAsString().replaceAll("\\D", "") : "";
            if (snils.length() != 11 || !TimetableRoutes.snilsValid(snils)) return new ArrayList<>();
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("exemptionId", "EXP-" + snils.substring(7));
            m.put("expressCode", 2202);
            m.put("escortAvailable", false);
            m.put("name", "Pensioner");
            m.put("fullName", "Pensioner exemption on express trains");
            m.put("validFromDateUtc", "2026-01-01T00:00:00");
            m.put("validToDateUtc", "2027-01-01T00:00:00");
            m.put("isSelected", false);
            return List.of(m);
        });
        Backend.route("GET", P + "orders/blank", r -> {
            String id = r.query("orderId");
            Map<String, Object> res = id == null ? null : d().reservations.get(id);
            if (res == null || !("blank-" + id).equals(r.query("token"))) return Res.error(404, "no blank");
            String pdf = "%PDF-1.4\n% Express ticket " + id + " seats " + res.get("places") + "\n%%EOF\n";
            return new Res(200, "application/pdf", pdf.getBytes(StandardCharsets.UTF_8));
        });
        Backend.route("GET", P + "campaign/200921/{from_station_id}/{end_station_id}", r -> {
            Data.Station a = byCode(r.param("from_station_id")), b = byCode(r.param("end_station_id"));
            boolean on = a != null && b != null && "Eastern".equals(a.direction) != "Eastern".equals(b.direction);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", on ? "campaign" : null);
            return m;
        });
    }
}
