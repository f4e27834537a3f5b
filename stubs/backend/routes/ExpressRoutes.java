/*
 * Stand-in backend routes for the express gateway (app.error.ReservationApi), under /express/:
 * car pricing and car schemes, place holding, reservations with their order info, returns
 * (amount with document check, refund) and the benefit (exemption) lookup by SNILS and birthday.
 * Part of the stand-in server in backend.Backend; reservations live in backend.Data.reservations.
 *
 * Rules the answers follow, so that the app's own checks and error mappings can be reached:
 *   - search/carPricing answers the cars of a branded express of backend.Data (Data.expressTrain)
 *     that runs from the origin to the destination that day, with its times there; else 404;
 *   - reservation/create answers {code: 45} when a SNILS was already used in an earlier
 *     reservation, {code: 97} when the train leaves in less than 10 minutes, else an order with a
 *     15-minute pay-by time; the passengers take the places held in the chosen range;
 *   - reservation/returnAmount answers {code: 331} when the document number does not match a
 *     passenger of the order, else the picked blanks' amounts less a fee each;
 *   - reservation/holdPlaces takes the places out of the car's free list for that train and
 *     date, and answers 409 for a place held already;
 *   - exemption knows the beneficiaries in BENEFICIARIES (SNILS and birthday); others get 404;
 *   - orderOf(reservation, device) is the suburban-side order the app's pay button asks for (vendorType
 *     SevenThous, vendorId = reservation): a ticket per seat booked, priced from the reservation,
 *     listed for its device;
 *   - refund (orders/refund with vendorType SevenThous) refunds blanks of a paid reservation's
 *     order, else 409 (unpaid) or 404 (unknown reservation or blank, or blank refunded already);
 *     the order is refunded once all its blanks are.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Res;
import backend.Data;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import java.time.LocalDate;
import java.time.LocalDateTime;

public final class ExpressRoutes {

    private static final String P = "/express/";
    private static final AtomicLong ORDER_IDS = new AtomicLong(70000001L);
    private static final int[] FREE_PLACES = {1, 2, 3, 5, 8, 9, 12};
    /** Held places by "train|car|date". */
    private static final Map<String, Set<Integer>> HELD = new ConcurrentHashMap<>();

    /** SNILS and birthday of the beneficiaries the stand-in knows. */
    private static final String[][] BENEFICIARIES = {
            {"123-456-789 64", "1950-03-05"},
            {"112-233-445 95", "1948-11-20"},
    };

    private ExpressRoutes() {
    }

    private static Data d() {
        return Data.get();
    }

    private static Res code(int status, int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return Res.json(status, m);
    }

    private static String str(JsonObject o, String name) {
        JsonElement e = o == null ? null : o.get(name);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    /** The station of an express code (the station's express id), or null. */
    private static Data.Station station(String code) {
        return code.matches("\\d+") ? d().station(Long.parseLong(code)) : null;
    }

    public static void register() {
        Backend.route("POST", P + "search/carPricing", r -> carPricing(r.json()));
        Backend.route("GET", P + "schemas/{name}", r -> scheme(r.param("name")));
        Backend.route("POST", P + "reservation/holdPlaces", r -> hold(r.json()));
        Backend.route("POST", P + "reservation/create", r -> create(r.json()));
        Backend.route("POST", P + "reservation/cancel", r -> {
            Map<String, Object> order = d().reservations.get(str(r.json(), "orderId"));
            if (order != null) order.put("cancelled", true);
            return null;
        });
        Backend.route("POST", P + "info/orderInfo", r -> {
            Map<String, Object> order = d().reservations.get(str(r.json(), "orderId"));
            return order == null ? Res.error(404, "order not found") : order.get("info");
        });
        Backend.route("POST", P + "reservation/returnAmount", r -> {
            JsonObject req = r.json().getAsJsonObject("serviceReturnAmountRequest");
            Map<String, Object> order = orderOfItem(str(req, "orderItemId"));
            if (order == null) return code(404, 306, "order not found");
            String doc = str(req, "checkDocumentNumber").replace(" ", "");
            if (!documentsOf(order).contains(doc)) return code(400, 331, "wrong document number");
            return returnAmount(order, req);
        });
        Backend.route("POST", P + "reservation/autoReturn", r -> {
            JsonObject req = r.json().getAsJsonObject("serviceAutoReturnRequest");
            Map<String, Object> order = orderOfItem(str(req, "orderItemId"));
            return order == null ? code(404, 306, "order not found") : returnAmount(order, req);
        });
        Backend.route("POST", P + "exemption", r -> {
            JsonObject req = r.json();
            String snils = str(req, "snils");
            String birth = str(req, "birthDate");
            for (String[] b : BENEFICIARIES) {
                if (b[0].equals(snils) && birth.startsWith(b[1])) return benefits();
            }
            return code(404, 404, "no exemption for this SNILS and birthday");
        });
        Backend.route("GET", P + "campaign/200921/{from}/{to}", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("data", "");
            return m;
        });
        Backend.route("GET", P + "orders/blank", r -> new Res(200, "application/pdf",
                "%PDF-1.4\n% express ticket stand-in\n%%EOF\n".getBytes(StandardCharsets.UTF_8)));
    }

    private static Object carPricing(JsonObject req) {
        String train = str(req, "trainNumber");
        String date = str(req, "departureDate");
        // the cars of a branded express of the data set that runs from the origin to the destination that day
        Data.Train t = d().expressTrain(train);
        Data.Station from = station(str(req, "originCode")), to = station(str(req, "destinationCode"));
        LocalDate day = date.length() < 10 ? null : LocalDate.parse(date.substring(0, 10));
        if (t == null || from == null || to == null || t.indexOf(from.id) < 0 || t.indexOf(to.id) <= t.indexOf(from.id)
                || day == null || !t.runsOn(day)) {
            return code(404, 306, "no express train " + train + " between these stations that day");
        }
        List<Object> cars = new ArrayList<>();
        for (Object[] c : d().expressClasses) {
            for (String number : (String[]) c[1]) {
                Map<String, Object> car = new LinkedHashMap<>();
                car.put("carNumber", number);
                car.put("carType", 1);
                car.put("serviceClass", c[0]);
                List<String> free = freePlaces(train, number, date);
                car.put("freePlaces", String.join(",", free));
                car.put("placeQuantity", free.size());
                // benefit (exemption) seats are sold only in each class's first car, booking system 4
                car.put("bookingSystem", number.equals(((String[]) c[1])[0]) ? "4" : "1");
                car.put("minPrice", c[2]);
                car.put("maxPrice", ((Integer) c[2]) + 400);
                car.put("railwayCarSchemeKey", c[3]);
                car.put("railwayCarComfortOptions", Arrays.asList(option("1"), option("2"), option("3")));
                car.put("photos", Arrays.asList(Backend.url() + "express/photos/" + c[3] + "_1.png"));
                car.put("directionOfTravel", "→");
                car.put("isChildTariffTypeAllowed", true);
                car.put("trainNumber", train);
                car.put("discounts", new ArrayList<>());
                car.put("rzhdCardTypes", new ArrayList<>());
                car.put("services", new ArrayList<>());
                cars.add(car);
            }
        }
        Map<String, Object> info = new LinkedHashMap<>();
        info.put("trainNumber", train);
        info.put("displayTrainNumber", train);
        // the train's times at the origin and the destination that day, as the timetable has them
        info.put("departureDateTime", t.timeAt(day, t.indexOf(from.id)).format(Data.DATE_TIME));
        info.put("localDepartureDateTime", t.timeAt(day, t.indexOf(from.id)).format(Data.DATE_TIME));
        info.put("localArrivalDateTime", t.timeAt(day, t.indexOf(to.id)).format(Data.DATE_TIME));
        info.put("isHybrid", false);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("allowedDocumentTypes", Arrays.asList(1, 2, 3, 4, 5));
        m.put("originCode", str(req, "originCode"));
        m.put("destinationCode", str(req, "destinationCode"));
        m.put("cars", cars);
        m.put("trainInfo", info);
        return m;
    }

    private static String key(String train, String car, String date) {
        return train + "|" + car + "|" + (date.length() > 10 ? date.substring(0, 10) : date);
    }

    private static List<String> freePlaces(String train, String car, String date) {
        Set<Integer> held = HELD.getOrDefault(key(train, car, date), new TreeSet<>());
        List<String> free = new ArrayList<>();
        for (int p : FREE_PLACES) if (!held.contains(p)) free.add(String.valueOf(p));
        return free;
    }

    private static synchronized Object hold(JsonObject req) {
        String k = key(str(req, "trainNumber"), str(req, "carNumber"), str(req, "departureDate"));
        Set<Integer> held = HELD.computeIfAbsent(k, x -> new TreeSet<>());
        List<Integer> places = new ArrayList<>();
        if (req.has("places")) for (JsonElement e : req.getAsJsonArray("places")) places.add(e.getAsInt());
        for (int p : places) if (held.contains(p)) return code(409, 409, "place " + p + " is held already");
        held.addAll(places);
        return null;
    }

    private static Map<String, Object> option(String key) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("key", key);
        return m;
    }

    /** Two rows of seats along the car with a wc and a table; seat numbers 1-14. */
    private static Map<String, Object> scheme(String name) {
        List<Object> seats = new ArrayList<>();
        for (int i = 0; i < 7; i++) {
            seats.add(seat(String.valueOf(i * 2 + 1), 40 + i * 50, 10));
            seats.add(seat(String.valueOf(i * 2 + 2), 40 + i * 50, 70));
        }
        seats.add(seat("wc", 0, 10));
        seats.add(seat("table-left", 390, 10));
        Map<String, Object> frame = new LinkedHashMap<>();
        frame.put("width", 430);
        frame.put("height", 120);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("frame", frame);
        m.put("seats", seats);
        return m;
    }

    private static Map<String, Object> seat(String title, int x, int y) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("title", title);
        m.put("x", x);
        m.put("y", y);
        m.put("width", 40);
        m.put("height", 40);
        m.put("rotate", 0);
        m.put("is_hide", false);
        return m;
    }

    private static Object create(JsonObject req) {
        JsonArray customers = req.has("customers") ? req.getAsJsonArray("customers") : new JsonArray();
        JsonArray items = req.has("reservationItems") ? req.getAsJsonArray("reservationItems") : new JsonArray();
        JsonObject item = items.size() > 0 ? items.get(0).getAsJsonObject() : new JsonObject();

        List<String> usedSnils = new ArrayList<>();
        for (Map<String, Object> o : d().reservations.values()) {
            Object s = o.get("snils");
            if (s instanceof List) for (Object x : (List<?>) s) usedSnils.add(String.valueOf(x));
        }
        List<String> snils = new ArrayList<>();
        List<Boolean> exempt = new ArrayList<>();
        for (JsonElement e : customers) {
            JsonObject pfr = e.getAsJsonObject().getAsJsonObject("pfrExemption");
            exempt.add(pfr != null);
            if (pfr != null && !str(pfr, "SnilsNumber").isEmpty()) {
                if (usedSnils.contains(str(pfr, "SnilsNumber"))) return code(400, 45, "benefit already used");
                snils.add(str(pfr, "SnilsNumber"));
            }
        }
        // a branded express of the data set, leaving at the time its car pricing gave
        String departure = str(item, "departureDate");
        Data.Train train = d().expressTrain(str(item, "trainNumber"));
        Data.Station from = station(str(item, "originCode")), to = station(str(item, "destinationCode"));
        if (train == null || from == null || to == null || departure.length() < 19) return code(404, 306, "no such express train");
        LocalDateTime dep = LocalDateTime.parse(departure.substring(0, 19), Data.DATE_TIME);
        if (dep.isBefore(LocalDateTime.now().plusMinutes(10))) return code(400, 97, "less than 10 minutes to departure");

        long orderId = ORDER_IDS.getAndIncrement();
        String serviceClass = str(item, "serviceClass");
        int price = 1500;
        for (Object[] c : d().expressClasses) if (c[0].equals(serviceClass)) price = (Integer) c[2];
        int count = Math.max(1, customers.size());
        // a passenger travelling on an exemption (beneficiary or companion) pays nothing; a 1Р
        // compartment is priced once unless every passenger in it is exempt
        int paying = customers.size() == 0 ? 1 : (int) exempt.stream().filter(x -> !x).count();
        boolean compartment = "1Р".equals(serviceClass);
        int amount = compartment ? (paying > 0 ? price : 0) : price * paying;
        LocalDateTime now = LocalDateTime.now().withNano(0);

        List<Object> resultCustomers = new ArrayList<>();
        List<Object> passengers = new ArrayList<>();
        List<Object> orderCustomers = new ArrayList<>();
        List<Object> blanks = new ArrayList<>();
        List<Object> itemCustomers = new ArrayList<>();
        List<String> documents = new ArrayList<>();
        // the passengers take the places held in the chosen range, else its seats from the first one on
        JsonObject range = item.has("placeRange") ? item.getAsJsonObject("placeRange") : new JsonObject();
        int first = range.has("from") && range.get("from").getAsInt() > 0 ? range.get("from").getAsInt() : 1;
        int last = range.has("to") ? range.get("to").getAsInt() : first;
        List<Integer> held = new ArrayList<>(HELD.getOrDefault(key(str(item, "trainNumber"), str(item, "carNumber"), departure), new TreeSet<>()));
        held.removeIf(p -> p < first || p > last);
        for (int i = 0; i < customers.size(); i++) {
            int place = i < held.size() ? held.get(i) : first + i;
            JsonObject c = customers.get(i).getAsJsonObject();
            Map<String, Object> rc = new LinkedHashMap<>();
            rc.put("orderCustomerId", i + 1);
            resultCustomers.add(rc);
            Map<String, Object> p = new LinkedHashMap<>();
            p.put("places", String.valueOf(place));
            passengers.add(p);
            Map<String, Object> oc = new LinkedHashMap<>();
            oc.put("orderCustomerId", i + 1);
            oc.put("firstName", str(c, "firstName"));
            oc.put("lastName", str(c, "lastName"));
            oc.put("middleName", str(c, "middleName"));
            // the gateway answers dates in its own form, without the request's fraction of a second
            String birthday = str(c, "birthday");
            oc.put("birthday", birthday.length() > 19 ? birthday.substring(0, 19) : birthday);
            oc.put("documentNumber", str(c, "documentNumber"));
            oc.put("documentType", str(c, "documentType"));
            oc.put("citizenshipCode", str(c, "citizenshipCode"));
            oc.put("sex", str(c, "sex"));
            // the customer's exemption answered back as the request gave it, under the gateway's camel-case keys
            JsonObject pfr = c.getAsJsonObject("pfrExemption");
            if (pfr != null) {
                JsonObject answered = new JsonObject();
                for (Map.Entry<String, JsonElement> f : pfr.entrySet()) {
                    answered.add(Character.toLowerCase(f.getKey().charAt(0)) + f.getKey().substring(1), f.getValue());
                }
                oc.put("pfrExemption", answered);
            }
            orderCustomers.add(oc);
            documents.add(str(c, "documentNumber").replace(" ", ""));
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("orderItemBlankId", 900 + i);
            b.put("blankNumber", String.valueOf(75000000000000L + orderId * 10 + i));
            b.put("blankStatus", "ElectronicRegistrationPresent");
            float fare = compartment ? amount / (float) count : exempt.get(i) ? 0 : price;
            b.put("amount", fare);
            blanks.add(b);
            Map<String, Object> ic = new LinkedHashMap<>();
            ic.put("orderCustomerId", i + 1);
            ic.put("orderItemBlankId", 900 + i);
            ic.put("orderItemCustomerId", i + 1);
            ic.put("places", String.valueOf(place));
            ic.put("amount", fare);
            itemCustomers.add(ic);
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("passengers", passengers);

        Map<String, Object> orderItem = new LinkedHashMap<>();
        orderItem.put("orderId", orderId);
        orderItem.put("orderItemId", orderId * 10);
        orderItem.put("amount", (float) amount);
        orderItem.put("carNumber", str(item, "carNumber"));
        orderItem.put("trainNumber", str(item, "trainNumber"));
        orderItem.put("serviceClass", serviceClass);
        orderItem.put("originStationCode", str(item, "originCode"));
        orderItem.put("destinationStationCode", str(item, "destinationCode"));
        orderItem.put("originStationName", from.name);
        orderItem.put("destinationStationName", to.name);
        orderItem.put("departureDateTime", departure);
        orderItem.put("arrivalDateTime", train.timeAt(dep.toLocalDate(), train.indexOf(to.id)).format(Data.DATE_TIME));
        orderItem.put("createDateTime", now.format(Data.DATE_TIME));
        orderItem.put("reservationNumber", String.valueOf(orderId));
        orderItem.put("carrierDescription", "АО «Экспресс»");
        orderItem.put("orderItemBlanks", blanks);
        orderItem.put("orderItemCustomers", itemCustomers);
        orderItem.put("confirmTimeLimit", now.plusMinutes(15).format(Data.DATE_TIME));

        Map<String, Object> info = new LinkedHashMap<>();
        info.put("orderId", orderId);
        info.put("amount", (float) amount);
        info.put("created", now.format(Data.DATE_TIME));
        info.put("contactEmails", req.has("contactEmails") ? Backend.GSON.fromJson(req.get("contactEmails"), List.class) : new ArrayList<>());
        info.put("contactPhone", str(req, "contactPhone"));
        info.put("orderCustomers", orderCustomers);
        info.put("orderItems", Arrays.asList(orderItem));
        info.put("confirmed", "false");

        Map<String, Object> stored = new LinkedHashMap<>();
        stored.put("orderId", orderId);
        stored.put("orderItemId", orderId * 10);
        stored.put("amount", amount);
        stored.put("snils", snils);
        stored.put("documents", documents);
        stored.put("item", item.toString());
        stored.put("customers", customers.toString());
        stored.put("info", info);
        d().reservations.put(String.valueOf(orderId), stored);

        Map<String, Object> m = new LinkedHashMap<>();
        m.put("orderId", orderId);
        m.put("amount", amount);
        m.put("confirmTill", now.plusMinutes(15).format(Data.DATE_TIME));
        m.put("reservationResults", Arrays.asList(result));
        m.put("customers", resultCustomers);
        return m;
    }

    /**
     * The order (in Data.orders, awaiting payment) for a reservation: one ticket per passenger and
     * place, its total the reservation's amount, listed for the given device; null for an unknown
     * reservation.
     */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> orderOf(String reservationId, String device) {
        Map<String, Object> res = d().reservations.get(reservationId);
        if (res == null) return null;
        JsonObject item = Backend.GSON.fromJson((String) res.get("item"), JsonObject.class);
        Data.Station from = d().station(Long.parseLong(str(item, "originCode")));
        Data.Station to = d().station(Long.parseLong(str(item, "destinationCode")));
        String departure = str(item, "departureDate");
        LocalDateTime dep = LocalDateTime.parse(departure.length() > 19 ? departure.substring(0, 19) : departure, Data.DATE_TIME);
        LocalDateTime arrival = LocalDateTime.parse((String) orderItem(res).get("arrivalDateTime"), Data.DATE_TIME);
        long orderId = d().ids.incrementAndGet();
        int amount = (Integer) res.get("amount");
        // one ticket per seat the reservation booked
        List<Map<String, Object>> seats = (List<Map<String, Object>>) orderItem(res).get("orderItemCustomers");
        List<Object> tickets = new ArrayList<>();
        for (int i = 0; i < seats.size(); i++) {
            Map<String, Object> tk = new LinkedHashMap<>();
            tk.put("id", d().ids.incrementAndGet());
            tk.put("tariffId", 70);
            tk.put("type", "SINGLE");
            tk.put("fromStation", from.id);
            tk.put("fromStationName", from.name);
            tk.put("toStation", to.id);
            tk.put("toStationName", to.name);
            tk.put("ticketTypeName", "One way");
            tk.put("tariffPlanName", str(item, "serviceClass"));
            tk.put("date", dep.format(Data.DATE_TIME));
            tk.put("validDate", arrival.format(Data.DATE_TIME));
            tk.put("status", "DRAFT");
            tk.put("price", amount / seats.size());
            tk.put("trainCategoryId", 7);
            tk.put("rzdTrainCategoryId", 7);
            tk.put("ticketNumber", 900000 + d().ids.incrementAndGet());
            tk.put("place", Integer.parseInt((String) seats.get(i).get("places")));
            tk.put("body", new int[]{(int) (orderId % 256)});
            tickets.add(tk);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", orderId);
        o.put("vendorType", "SevenThous");
        o.put("vendorId", Long.parseLong(reservationId));
        o.put("status", "WAIT_PAYMENT");
        o.put("createdAt", LocalDateTime.now().withNano(0).format(Data.DATE_TIME));
        o.put("trainNumber", str(item, "trainNumber"));
        o.put("departureTime", dep.format(Data.DATE_TIME));
        o.put("arrivalTime", arrival.format(Data.DATE_TIME));
        o.put("carNumber", Integer.parseInt(str(item, "carNumber")));
        o.put("serviceClass", str(item, "serviceClass"));
        o.put("paymentTotal", amount);
        o.put("deleted", false);
        o.put("tickets", tickets);
        d().orders.put(orderId, o);
        d().orderDevice.put(orderId, device);
        return o;
    }

    /** Refunds the named blanks of a reservation whose order is paid. */
    @SuppressWarnings("unchecked")
    public static Object refund(JsonObject req) {
        Map<String, Object> res = d().reservations.get(str(req, "vendorId"));
        if (res == null) return code(404, 306, "order not found");
        Map<String, Object> order = null;
        for (Map<String, Object> o : d().orders.values()) if (res.get("orderId").equals(o.get("vendorId"))) order = o;
        if (order == null || !"ALREADY_PAYMENT".equals(order.get("status"))) return code(409, 306, "order not paid");
        List<Map<String, Object>> blanks = (List<Map<String, Object>>) orderItem(res).get("orderItemBlanks");
        int n = 0;
        for (JsonElement e : req.getAsJsonArray("tickets")) {
            for (Map<String, Object> blank : blanks) {
                if (String.valueOf(blank.get("orderItemBlankId")).equals(e.getAsJsonObject().get("vendorId").getAsString())
                        && !"5".equals(blank.get("blankStatus"))) {
                    blank.put("blankStatus", "5");
                    n++;
                }
            }
        }
        if (n == 0) return code(404, 306, "no such ticket to refund");
        // the order is refunded once all its blanks are
        if (blanks.stream().allMatch(b -> "5".equals(b.get("blankStatus")))) order.put("status", "CANCELED_REFUND");
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> orderItem(Map<String, Object> reservation) {
        return ((List<Map<String, Object>>) ((Map<String, Object>) reservation.get("info")).get("orderItems")).get(0);
    }

    private static Map<String, Object> orderOfItem(String orderItemId) {
        for (Map<String, Object> o : d().reservations.values()) {
            if (String.valueOf(o.get("orderItemId")).equals(orderItemId) || String.valueOf(o.get("orderId")).equals(orderItemId)) {
                return o;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static List<String> documentsOf(Map<String, Object> order) {
        return (List<String>) order.get("documents");
    }

    /** The refund: the amounts of the picked blanks not yet refunded, each less a 200-rouble service fee. */
    @SuppressWarnings("unchecked")
    private static Map<String, Object> returnAmount(Map<String, Object> order, JsonObject req) {
        List<String> picked = new ArrayList<>();
        for (JsonElement e : req.has("orderItemBlankIds") ? req.getAsJsonArray("orderItemBlankIds") : new JsonArray()) picked.add(e.getAsString());
        int amount = 0;
        for (Map<String, Object> blank : (List<Map<String, Object>>) orderItem(order).get("orderItemBlanks")) {
            if (picked.contains(String.valueOf(blank.get("orderItemBlankId"))) && !"5".equals(blank.get("blankStatus"))) {
                amount += Math.max(0, Math.round((Float) blank.get("amount")) - 200);
            }
        }
        Map<String, Object> service = new LinkedHashMap<>();
        service.put("amount", amount);
        service.put("blanks", new ArrayList<>());
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("serviceReturnResponse", service);
        return m;
    }

    private static List<Object> benefits() {
        List<Object> list = new ArrayList<>();
        list.add(benefit(1, 2201, "Ветеран труда", true));
        list.add(benefit(2, 2202, "Инвалид II группы", false));
        return list;
    }

    private static Map<String, Object> benefit(int id, int expressCode, String name, boolean escort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("exemptionId", String.valueOf(id));
        m.put("expressCode", expressCode);
        m.put("escortAvailable", escort);
        m.put("name", name);
        m.put("fullName", name);
        m.put("validFromDateUtc", LocalDate.now().minusYears(1).atStartOfDay().format(Data.DATE_TIME));
        m.put("validToDateUtc", LocalDate.now().plusYears(1).atStartOfDay().format(Data.DATE_TIME));
        m.put("isSelected", false);
        return m;
    }
}
