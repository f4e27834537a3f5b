/*
 * Stand-in backend routes for the ticketing API (app.error.TimetableApi), under /timetable/.
 * Part of the stand-in server in backend.Backend; works over backend.Data.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Req;
import backend.Backend.Res;
import backend.Data;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class TimetableRoutes {

    private static final String P = "/timetable/";

    private TimetableRoutes() {
    }

    private static Data d() {
        return Data.get();
    }

    static Set<Long> ids(String csv) {
        Set<Long> s = new HashSet<>();
        if (csv == null) return s;
        for (String p : csv.split(",")) if (!p.trim().isEmpty()) s.add(Long.parseLong(p.trim()));
        return s;
    }

    static String device(Req r) {
        String id = r.header("X-Device-ID");
        if (id == null) id = r.header("X-Device-ID-OLD");
        return id == null ? "anonymous" : id;
    }

    static Map<String, Object> localStation(Data.Station s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.id);
        m.put("expressId", s.expressId);
        m.put("name", s.name);
        m.put("directionName", s.direction);
        m.put("aliasId", new ArrayList<>());
        m.put("isArtificial", false);
        m.put("hasSchedules", true);
        m.put("qrActive", s.wicket);
        m.put("isPassengerStation", true);
        m.put("hasExit", true);
        m.put("hasWicket", s.wicket);
        m.put("hasWicketAutoActivate", s.nfc);
        m.put("hasWicketNFC", s.nfc);
        m.put("hasValidator", !s.wicket);
        m.put("hasAvailableTicketTo", true);
        m.put("hasWicketExemptions", s.wicket);
        return m;
    }

    static Map<String, Object> station(Data.Station s) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", s.expressId);
        m.put("name", s.name);
        m.put("hasExit", true);
        m.put("hasWicket", s.wicket);
        m.put("hasWicketNFC", s.nfc);
        m.put("hasWicketQR", s.wicket);
        m.put("hasWicketExemptions", s.wicket);
        m.put("hasWicketAutoActivate", s.nfc);
        m.put("stationAliasIds", new ArrayList<>());
        Map<String, Object> dir = new LinkedHashMap<>();
        dir.put("id", (long) s.direction.hashCode() & 0xffff);
        dir.put("name", s.direction);
        m.put("directions", List.of(dir));
        return m;
    }

    static Map<String, Object> travel(Data.Train t, LocalDate date, int a, int b) {
        Data.Station first = d().station(t.stops[0]), last = d().station(t.stops[t.stops.length - 1]);
        Data.Station from = d().station(t.stops[a]), to = d().station(t.stops[b]);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("cost", d().price(t, a, b));
        m.put("trainNumber", t.number);
        m.put("startTime", t.timeAt(date, 0).format(Data.DATE_TIME));
        m.put("finishTime", t.timeAt(date, t.stops.length - 1).format(Data.DATE_TIME));
        m.put("startStationId", first.expressId);
        m.put("startStationName", first.name);
        m.put("startStationHasWicketNFC", first.nfc);
        m.put("finishStationId", last.expressId);
        m.put("finishStationName", last.name);
        m.put("finishStationHasWicketNFC", last.nfc);
        m.put("departureStationId", from.expressId);
        m.put("departureStationName", from.name);
        m.put("arrivalStationId", to.expressId);
        m.put("arrivalStationName", to.name);
        m.put("departureTime", t.timeAt(date, a).format(Data.DATE_TIME));
        m.put("arrivalTime", t.timeAt(date, b).format(Data.DATE_TIME));
        m.put("scheduleId", t.scheduleId);
        m.put("onlyByDates", new ArrayList<>());
        m.put("exceptDates", new ArrayList<>());
        m.put("motionMode", t.weekdaysOnly ? "WEEKDAYS" : "DAILY");
        m.put("trainCategoryId", t.categoryId);
        m.put("deviation", 0);
        m.put("deviationIsPossible", false);
        m.put("canceled", false);
        m.put("rzdTrainCategoryId", Data.tariffClass(t.categoryId));
        m.put("departureStationHasWicket", from.wicket);
        m.put("arrivalStationHasWicket", to.wicket);
        m.put("tariffId", t.categoryId * 10);
        m.put("platformAndWay", "Platform " + (1 + (int) (t.scheduleId % 3)));
        m.put("cancellationIsPossible", false);
        m.put("routeId", (int) (t.stops[0] * 1000 + t.stops[t.stops.length - 1]));
        m.put("defaultDirection", t.stops[0] == 100);
        m.put("hybrid", false);
        m.put("mcd", 0);
        // a branded express is sold through the express gateway: its express fare and its number there
        m.put("sevenThousandthCost", t.categoryId == 9 ? d().expressFare() : 0);
        m.put("sevenThousandthTrainNumber", t.categoryId == 9 ? t.number : null);
        Map<String, Object> dep = new LinkedHashMap<>();
        dep.put("hasWicketAutoActivate", from.nfc);
        dep.put("hasExitAutoActivate", from.nfc);
        dep.put("qrActive", from.wicket);
        dep.put("hasWicket", from.wicket);
        dep.put("hasExit", true);
        Map<String, Object> arr = new LinkedHashMap<>();
        arr.put("hasWicketAutoActivate", to.nfc);
        arr.put("hasExitAutoActivate", to.nfc);
        arr.put("qrActive", to.wicket);
        arr.put("hasWicket", to.wicket);
        arr.put("hasExit", true);
        m.put("departure", dep);
        m.put("arrival", arr);
        m.put("comfort", t.categoryId == 4 ? new ArrayList<>() : List.of("wifi", "conditioner"));
        return m;
    }

    static List<Map<String, Object>> search(long fromId, long toId, LocalDate date, Set<Long> categories) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (d().station(fromId) == null || d().station(toId) == null) return out;
        fromId = d().station(fromId).id;                    // the schedule search names stations by express id
        toId = d().station(toId).id;
        for (Data.Train t : d().trains) {
            int a = t.indexOf(fromId), b = t.indexOf(toId);
            if (a < 0 || b <= a || !t.runsOn(date)) continue;
            if (!categories.isEmpty() && !categories.contains(t.categoryId)) continue;
            out.add(travel(t, date, a, b));
        }
        out.sort((x, y) -> ((String) x.get("departureTime")).compareTo((String) y.get("departureTime")));
        return out;
    }

    static Map<String, Object> orderStatus(Map<String, Object> o) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", o.get("id"));
        m.put("status", o.get("status"));
        return m;
    }

    static Map<String, Object> createOrder(Req r, JsonObject body) {
        JsonArray tickets = body.has("tickets") ? body.getAsJsonArray("tickets") : new JsonArray();
        if (tickets.size() == 0) return null;
        // an express reservation's order (vendorType SevenThous) is priced from the reservation
        if (body.has("vendorId") && !body.get("vendorId").isJsonNull() && body.has("vendorType") && "SevenThous".equals(body.get("vendorType").getAsString())) return ExpressRoutes.orderOf(body.get("vendorId").getAsString(), device(r));
        long orderId = d().ids.incrementAndGet();
        List<Map<String, Object>> out = new ArrayList<>();
        long total = 0;
        for (JsonElement e : tickets) {
            JsonObject t = e.getAsJsonObject();
            long from = t.get("fromStation").getAsLong(), to = t.get("toStation").getAsLong();
            long cat = t.has("trainCategoryId") ? t.get("trainCategoryId").getAsLong() : 0;
            Data.Station fs = d().station(from), ts = d().station(to);
            if (fs == null || ts == null) throw new IllegalStateException("unknown station");
            // the tariff (category * 10 + kind, from available-tariffs) names the fare's category
            long fareCat = t.has("tariffId") && !t.get("tariffId").isJsonNull() ? t.get("tariffId").getAsLong() / 10 : cat;
            long fare = d().fare(from, to, fareCat);
            if (fare < 0) fare = d().fare(to, from, fareCat);
            if (fare < 0) throw new IllegalStateException("no train joins " + from + " and " + to);
            String type = t.has("type") ? t.get("type").getAsString() : "SINGLE";
            boolean roundTrip = type.toUpperCase().contains("RETURN") || type.toUpperCase().contains("TWO");
            if (roundTrip) fare *= 2;
            LocalDate date = LocalDate.parse(t.get("date").getAsString().substring(0, 10));
            Map<String, Object> tk = new LinkedHashMap<>();
            tk.put("id", d().ids.incrementAndGet());
            tk.put("tariffId", t.has("tariffId") && !t.get("tariffId").isJsonNull() ? t.get("tariffId").getAsLong() : cat * 10);
            tk.put("type", type);
            tk.put("fromStation", from);
            tk.put("fromStationName", fs.name);
            tk.put("toStation", to);
            tk.put("toStationName", ts.name);
            tk.put("ticketTypeName", roundTrip ? "Return" : "One way");
            tk.put("tariffPlanName", d().categories.getOrDefault(cat, "Standard"));
            tk.put("date", date.atStartOfDay().format(Data.DATE_TIME));
            tk.put("validDate", date.atTime(23, 59, 59).format(Data.DATE_TIME));
            tk.put("status", "DRAFT");
            tk.put("price", fare);
            tk.put("trainCategoryId", cat);
            tk.put("rzdTrainCategoryId", cat);
            tk.put("ticketNumber", 900000 + d().ids.incrementAndGet());
            tk.put("fromStationHasWicketNFC", fs.nfc);
            tk.put("toStationHasWicketNFC", ts.nfc);
            tk.put("fromStationHasWicketQR", fs.wicket);
            tk.put("toStationHasWicketQR", ts.wicket);
            tk.put("body", new int[]{(int) (orderId % 256), (int) (from % 256), (int) (to % 256)});
            ticketCodes(tk, fs, ts, type);
            total += fare;
            out.add(tk);
        }
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("id", orderId);
        o.put("vendorType", body.has("vendorType") && !body.get("vendorType").isJsonNull() ? body.get("vendorType").getAsString() : null);
        o.put("vendorId", body.has("vendorId") && !body.get("vendorId").isJsonNull() ? body.get("vendorId").getAsInt() : null);
        o.put("status", "WAIT_PAYMENT");
        o.put("createdAt", LocalDateTime.now().withNano(0).format(Data.DATE_TIME));
        o.put("paymentTotal", total);
        o.put("deleted", false);
        o.put("tickets", out);
        d().orders.put(orderId, o);
        d().orderDevice.put(orderId, device(r));
        return o;
    }

    public static void register() {
        Backend.route("GET", P + "settings", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("auto_faq", true);
            m.put("nfc_enabled", true);
            m.put("campaign_200921", false);
            m.put("g_pay", true);
            m.put("s_pay", true);
            m.put("sber_pay", true);
            m.put("beneficiaries_enabled", true);
            Map<String, Object> b = new LinkedHashMap<>();
            b.put("beneficiary_text_title", "Social fares");
            b.put("beneficiary_text", "Holders of a social exemption travel free.");
            b.put("beneficiary_not_available_text_title", "Not available");
            b.put("beneficiary_not_available_text", "No exemption found for these details.");
            m.put("benefits", b);
            return m;
        });
        Backend.route("GET", P + "dictionary/stations/version", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("version", d().stationsVersion);
            m.put("destination", "dictionary/station/" + d().stationsVersion + "/station.json");
            return m;
        });
        Backend.route("GET", P + "dictionary/station/{version}/station.json", r -> {
            if (Integer.parseInt(r.param("version")) != d().stationsVersion) return Res.error(404, "no such dictionary version");
            List<Object> out = new ArrayList<>();
            for (Data.Station s : d().stations) out.add(localStation(s));
            return out;
        });
        Backend.route("GET", P + "train-schedule/date-travel", r -> search(Long.parseLong(r.query("fromStationId")),
                Long.parseLong(r.query("toStationId")), LocalDate.parse(r.query("date").substring(0, 10)), ids(r.query("trainCategoryIds"))));
        Backend.route("GET", P + "train-schedule/schedule/{scheduleId}", r -> {
            long id = r.longParam("scheduleId");
            LocalDate date = LocalDate.parse(r.query("date", LocalDate.now().toString()).substring(0, 10));
            for (Data.Train t : d().trains) {
                if (t.scheduleId != id) continue;
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", t.scheduleId);
                m.put("trainCategoryId", t.categoryId);
                Map<String, Object> cat = new LinkedHashMap<>();
                cat.put("id", t.categoryId);
                cat.put("uiName", d().categories.get(t.categoryId));
                cat.put("latinName", d().categories.get(t.categoryId).toLowerCase());
                List<Object> comfort = new ArrayList<>();
                for (long o : d().categoryComfort.get(t.categoryId)) {
                    comfort.add(Map.of("id", o, "name", d().comfortOptions.get(o), "latinName", d().comfortOptions.get(o).toLowerCase()));
                }
                cat.put("comfortOptions", comfort);
                cat.put("isSelected", true);
                m.put("trainCategory", cat);
                m.put("startStationId", d().station(t.stops[0]).expressId);
                m.put("startStation", station(d().station(t.stops[0])));
                m.put("finishStationId", d().station(t.stops[t.stops.length - 1]).expressId);
                m.put("finishStation", station(d().station(t.stops[t.stops.length - 1])));
                m.put("trainNumber", t.number);
                m.put("startTime", t.timeAt(date, 0).format(Data.DATE_TIME));
                m.put("finishTime", t.timeAt(date, t.stops.length - 1).format(Data.DATE_TIME));
                m.put("exceptDates", new ArrayList<>());
                m.put("onlyByDates", new ArrayList<>());
                m.put("canceled", false);
                m.put("motionMode", t.weekdaysOnly ? "WEEKDAYS" : "DAILY");
                m.put("cancellationIsPossible", false);
                List<Object> stops = new ArrayList<>();
                for (int i = 0; i < t.stops.length; i++) {
                    Map<String, Object> s = new LinkedHashMap<>();
                    s.put("id", t.scheduleId * 100 + i);
                    s.put("station", station(d().station(t.stops[i])));
                    s.put("stationId", d().station(t.stops[i]).expressId);
                    s.put("arrivalTime", i == 0 ? null : t.timeAt(date, i).format(Data.DATE_TIME));
                    // the last stop: the train's time there (it leaves no more)
                    s.put("departureTime", t.timeAt(date, i).plusMinutes(i == t.stops.length - 1 ? 0 : 1).format(Data.DATE_TIME));
                    s.put("deviation", 0);
                    s.put("deviationIsPossible", false);
                    s.put("canceled", false);
                    s.put("skip", false);
                    stops.add(s);
                }
                m.put("stations", stops);
                m.put("routeId", (int) (t.stops[0] * 1000 + t.stops[t.stops.length - 1]));
                return m;
            }
            return Res.error(404, "no schedule " + id);
        });
        Backend.route("GET", P + "train-schedule/station-times", r -> {
            LocalDate date = LocalDate.parse(r.query("date").substring(0, 10));
            List<Long> st = new ArrayList<>(ids(r.query("stationIds")));
            Set<Long> cats = ids(r.query("trainCategoryIds"));
            List<Object> out = new ArrayList<>();
            String[] pairs = r.query("stationIds").split(",");
            for (int i = 0; i + 1 < pairs.length; i += 2) {
                long a = Long.parseLong(pairs[i].trim()), b = Long.parseLong(pairs[i + 1].trim());
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("station1", station(d().station(a)));
                m.put("station2", station(d().station(b)));
                m.put("station1Times", times(search(a, b, date, cats)));
                m.put("station2Times", times(search(b, a, date, cats)));
                out.add(m);
            }
            return st.isEmpty() ? out : out;
        });
        Backend.route("GET", P + "train-schedule/available-tariffs", r -> {
            long from = Long.parseLong(r.query("fromStationId")), to = Long.parseLong(r.query("toStationId"));
            Set<Long> cats = ids(r.query("trainCategoryIds"));
            Set<Long> tariffIds = ids(r.query("tariffIds"));
            List<Object> out = new ArrayList<>();
            for (Map.Entry<Long, String> c : d().categories.entrySet()) {
                if (!cats.isEmpty() && !cats.contains(c.getKey())) continue;
                if (c.getKey() == 9) continue;                  // branded express seats are sold by the express gateway
                long fare = d().fare(from, to, c.getKey());
                if (fare < 0) fare = d().fare(to, from, c.getKey());
                if (fare < 0) continue;
                List<Object> tariffs = new ArrayList<>();
                String[][] kinds = {{"One way", "1"}, {"Return", "2"}};
                for (int i = 0; i < kinds.length; i++) {
                    long tid = c.getKey() * 10 + i;
                    // tariffIds names tariffs by id or by kind (the app asks "1": one way)
                    if (!tariffIds.isEmpty() && !tariffIds.contains(tid) && !tariffIds.contains(Long.parseLong(kinds[i][1]))) continue;
                    Map<String, Object> t = new LinkedHashMap<>();
                    t.put("tariffId", tid);
                    t.put("ticketTypeName", kinds[i][0]);
                    t.put("price", fare * Long.parseLong(kinds[i][1]));
                    t.put("trainCategoryName", c.getValue());
                    t.put("trainClasses", List.of(c.getKey()));
                    t.put("trainCategoryId", Data.tariffClass(c.getKey()));
                    tariffs.add(t);
                }
                Map<String, Object> g = new LinkedHashMap<>();
                g.put("id", c.getKey().intValue());
                g.put("title", c.getValue());
                g.put("mcd", false);
                g.put("tariffs", tariffs);
                out.add(g);
            }
            return withBackwardGroups(out);
        });
        Backend.route("GET", P + "v2/news", r -> {
            int limit = Integer.parseInt(r.query("limit", "10")), offset = Integer.parseInt(r.query("offset", "0"));
            List<Map<String, Object>> all = d().news;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("items", all.subList(Math.min(offset, all.size()), Math.min(offset + limit, all.size())));
            return m;
        });
        Backend.route("GET", P + "news/{newsId}", r -> {
            for (Map<String, Object> n : d().news) if (n.get("id").equals(r.longParam("newsId"))) return n;
            return Res.error(404, "no news " + r.param("newsId"));
        });
        Backend.route("POST", P + "orders", r -> {
            Map<String, Object> o = createOrder(r, r.json());
            return o == null ? Res.error(400, "an order needs tickets") : o;
        });
        Backend.route("GET", P + "orders", r -> {
            String status = r.query("status");
            int limit = Integer.parseInt(r.query("limit", "100")), offset = Integer.parseInt(r.query("offset", "0"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map.Entry<Long, Map<String, Object>> e : d().orders.entrySet()) {
                Map<String, Object> o = e.getValue();
                if (Boolean.TRUE.equals(o.get("deleted"))) continue;
                if (!device(r).equals(d().orderDevice.get(e.getKey()))) continue;
                // the app asks by tab: "active,waiting" (paid, awaiting payment or its confirmation) or "other"
                String group = "ALREADY_PAYMENT".equals(o.get("status")) ? "active"
                        : "WAIT_PAYMENT".equals(o.get("status")) || "PENDING_PAYMENT".equals(o.get("status")) ? "waiting" : "other";
                if (status != null && !status.isEmpty() && !Arrays.asList(status.split(",")).contains(o.get("status"))
                        && !Arrays.asList(status.split(",")).contains(group)) continue;
                out.add(o);
            }
            boolean asc = "asc".equalsIgnoreCase(r.query("sort", "desc"));
            out.sort((a, b) -> asc ? Long.compare((Long) a.get("id"), (Long) b.get("id")) : Long.compare((Long) b.get("id"), (Long) a.get("id")));
            return out.subList(Math.min(offset, out.size()), Math.min(offset + limit, out.size()));
        });
        Backend.route("GET", P + "orders/{id}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("id"));
            return o == null ? Res.error(404, "no order") : o;
        });
        Backend.route("DELETE", P + "orders/{id}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("id"));
            if (o == null) return Res.error(404, "no order");
            o.put("deleted", true);
            return null;
        });
        Backend.route("GET", P + "orders/{id}/status", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("id"));
            return o == null ? Res.error(404, "no order") : orderStatus(o);
        });
        Backend.route("POST", P + "orders/refund", r -> {
            JsonObject b = r.json();
            if (b.has("vendorType") && "SevenThous".equals(b.get("vendorType").getAsString())) return ExpressRoutes.refund(b);
            int n = 0;
            for (JsonElement e : b.getAsJsonArray("tickets")) {
                long tid = e.getAsJsonObject().get("id").getAsLong();
                for (Map<String, Object> o : d().orders.values()) {
                    for (Object t : (List<?>) o.get("tickets")) {
                        @SuppressWarnings("unchecked") Map<String, Object> tk = (Map<String, Object>) t;
                        if (((Long) tk.get("id")) == tid) {
                            if (!"ALREADY_PAYMENT".equals(o.get("status"))) return Res.error(409, "order not paid");
                            tk.put("status", "CANCELED_REFUND");
                            o.put("status", "CANCELED_REFUND");
                            n++;
                        }
                    }
                }
            }
            return n == 0 ? Res.error(404, "no such ticket") : null;
        });
        Backend.route("POST", P + "orders/zalroRix", r -> {
            JsonObject b = r.json();
            long tid = b.get("ticketId").getAsLong();
            for (Map<String, Object> o : d().orders.values()) {
                for (Object t : (List<?>) o.get("tickets")) {
                    @SuppressWarnings("unchecked") Map<String, Object> tk = (Map<String, Object>) t;
                    // the app names the ticket by its order's id (ShowTicketData.orderId)
                    if (((Long) tk.get("id")) != tid && !o.get("id").equals(tid)) continue;
                    if (!"ALREADY_PAYMENT".equals(o.get("status"))) return Res.error(409, "ticket not paid");
                    tk.put("status", "ACTIVATED");
                    Map<String, Object> m = new LinkedHashMap<>();
                    m.put("activatedBy", b.get("activationType").getAsString());
                    m.put("showAds", d().showAds);
                    return m;
                }
            }
            return Res.error(404, "no ticket " + tid);
        });
        Backend.route("POST", P + "payments/{orderId}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("orderId"));
            if (o == null) return Res.error(404, "no order");
            if (!"WAIT_PAYMENT".equals(o.get("status"))) return Res.error(409, "order is " + o.get("status"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentUrl", Backend.url() + "pay/" + o.get("id") + "?type=" + r.query("paymentTypeId") + "&os=" + r.query("osType"));
            m.put("backUrl", Backend.url() + "pay/back/" + o.get("id"));
            return m;
        });
        Backend.route("GET", "/pay/{orderId}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("orderId"));
            if (o == null) return Res.error(404, "no order");
            String html = "<html><body><h1>Order " + o.get("id") + "</h1><p>Total " + o.get("paymentTotal")
                    + "</p><p>Stand-in payment page: the order stays unpaid.</p></body></html>";
            return new Res(200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
        });
        for (String kind : new String[]{"gopay", "sapay"}) {
            Backend.route("POST", P + "payments/" + kind + "/{orderId}", r -> {
                Map<String, Object> o = d().orders.get(r.longParam("orderId"));
                if (o == null) return Res.error(404, "no order");
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("orderId", o.get("id"));
                m.put("amount", o.get("paymentTotal"));
                m.put("merchantId", "stand-in");
                m.put("currency", "RUB");
                // the wallet's gateway fields (the app's GooglePayInfo)
                m.put("gateway", "stand-in");
                m.put("gatewayMerchantId", "stand-in");
                m.put("totalPrice", o.get("paymentTotal"));
                return m;
            });
            // The wallet stand-ins never produce a valid token, so confirmation is refused and the order stays unpaid.
            Backend.route("POST", P + "payments/" + kind + "/{orderId}/confirm", r -> Res.error(402, "payment refused"));
        }
        Backend.route("GET", P + "favorites", r -> {
            List<Object> out = new ArrayList<>();
            for (Map<String, Object> f : d().favorites.getOrDefault(device(r), new ArrayList<>())) {
                // the route's station times as the timetable gives them on the day it is read
                Map<String, Object> c = new LinkedHashMap<>(f);
                long from = (Long) f.get("fromStationId"), to = (Long) f.get("toStationId");
                c.put("station1Times", times(search(from, to, LocalDate.now(), new HashSet<>())));
                c.put("station2Times", times(search(to, from, LocalDate.now(), new HashSet<>())));
                out.add(c);
            }
            return out;
        });
        Backend.route("POST", P + "favorites", r -> {
            JsonObject b = r.json();
            long from = b.get("fromStationId").getAsLong(), to = b.get("toStationId").getAsLong();
            if (d().station(from) == null || d().station(to) == null) return Res.error(400, "unknown station");
            List<Map<String, Object>> list = d().favorites.computeIfAbsent(device(r), k -> new java.util.concurrent.CopyOnWriteArrayList<>());
            long id = d().ids.incrementAndGet();
            Map<String, Object> f = new LinkedHashMap<>();
            f.put("favoriteId", id);
            f.put("fromStationId", from);
            f.put("toStationId", to);
            f.put("position", list.size());
            f.put("station1", station(d().station(from)));
            f.put("station2", station(d().station(to)));
            f.put("isForwardDirection", true);
            list.add(f);
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("id", id);
            m.put("fromStationId", from);
            m.put("toStationId", to);
            return m;
        });
        Backend.route("DELETE", P + "favorites/{favoriteId}", r -> {
            List<Map<String, Object>> list = d().favorites.getOrDefault(device(r), new ArrayList<>());
            boolean removed = list.removeIf(f -> f.get("favoriteId").equals(r.longParam("favoriteId")));
            return removed ? null : Res.error(404, "no favourite");
        });
        Backend.route("GET", P + "pushes/{deviceId}", r -> {
            notePushToken(r);
            List<Map<String, Object>> list = pushesOf(r.param("deviceId"));
            int page = Integer.parseInt(r.query("page", "0")), size = Integer.parseInt(r.query("size", "20"));
            List<Map<String, Object>> items = list.subList(Math.min(page * size, list.size()), Math.min(page * size + size, list.size()));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("currentElements", items.size());
            m.put("currentPage", page);
            m.put("pushes", items);
            return m;
        });
        Backend.route("DELETE", P + "pushes/{deviceId}/{pushId}", r -> {
            List<Map<String, Object>> list = pushesOf(r.param("deviceId"));
            return list.removeIf(p -> p.get("id").equals(r.longParam("pushId"))) ? null : Res.error(404, "no push");
        });
        Backend.route("POST", P + "push-agreement", r -> {
            d().pushAgreement.put(device(r), r.jsonElement().toString());
            return null;
        });
        Backend.route("POST", P + "registration", r -> {
            JsonObject b = r.json();
            if (b.size() == 0) return Res.error(400, "empty registration");
            Map<String, Object> m = Backend.GSON.fromJson(b, Map.class);
            d().registrations.add(m);
            return null;
        });
        Backend.route("POST", P + "log", r -> {
            d().serverLog.add(r.body);
            return Res.json(200, Map.of("received", d().serverLog.size()));
        });
        Backend.route("GET", P + "test/mail/{id}", r -> {
            d().mails.add(Map.of("test", r.param("id")));
            return null;
        });
        Backend.route("GET", P + "announcements/pooled", r -> {
            long after = Long.parseLong(r.query("id", "0"));
            for (Map<String, Object> a : d().announcements) if ((Long) a.get("id") > after) return a;
            return Res.error(404, "no announcement");
        });
        registerLateness();
        registerBeneficiary();
    }

    /**
     * A device's push history: one push per news item published (the five newest when the device
     * is first seen), until the device deletes it.
     */
    static List<Map<String, Object>> pushesOf(String deviceId) {
        return d().pushes.computeIfAbsent(deviceId, k -> {
            List<Map<String, Object>> list = new java.util.concurrent.CopyOnWriteArrayList<>();
            for (Map<String, Object> n : d().news.subList(0, Math.min(5, d().news.size()))) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", 10000 + (Long) n.get("id"));
                p.put("title", n.get("title"));
                p.put("body", n.get("text"));
                p.put("fromStation", 0);
                p.put("toStation", 0);
                p.put("newsId", n.get("id"));
                p.put("openType", "openRoot");             // the app parses a history push's payload by this type
                p.put("pages", "news");
                p.put("processAt", n.get("date"));
                list.add(p);
            }
            return list;
        });
    }

    /** The push token each device last sent (the app sends it in X-PUSH-ID with its requests). */
    public static final Map<String, String> PUSH_TOKENS = new java.util.concurrent.ConcurrentHashMap<>();

    static void notePushToken(Req r) {
        String token = r.header("X-PUSH-ID");
        if (token != null && !token.isEmpty()) PUSH_TOKENS.put(device(r), token);
    }

    static List<Object> times(List<Map<String, Object>> travels) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> t : travels) {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("time", ((String) t.get("departureTime")).substring(11, 16));
            m.put("trainCategoryId", t.get("trainCategoryId"));
            out.add(m);
        }
        return out;
    }

    private static void registerLateness() {
        Backend.route("POST", P + "train-schedule/lateness", r -> {
            JsonObject b = r.json();
            long id = d().ids.incrementAndGet();
            LocalDateTime arr = LocalDateTime.parse(b.get("arrivalTime").getAsString());
            LocalDateTime dep = LocalDateTime.parse(b.get("departureTime").getAsString());
            // Lateness follows from the data: trains of the fixed timetable are late by their number mod 10 minutes.
            int late = (int) (Long.parseLong(b.get("trainNumber").getAsString().replaceAll("\\D", "0")) % 10) + 5;
            Map<String, Object> h = new LinkedHashMap<>();
            h.put("id", id);
            h.put("arrivalTime", arr.format(Data.DATE_TIME));               // the timetable arrival; the app adds the lateness
            h.put("dateOfIssue", LocalDateTime.now().withNano(0).format(Data.DATE_TIME));
            h.put("dateOfLate", arr.format(Data.DATE_TIME));
            h.put("departureTime", dep.format(Data.DATE_TIME));
            h.put("lateStationId", b.get("toStationId").getAsLong());
            h.put("lateStationName", b.get("toStationName").getAsString());
            h.put("lateness", late);
            h.put("trainFinishStationId", b.get("trainFinishStationId").getAsLong());
            h.put("trainFinishStationName", b.get("trainFinishStationName").getAsString());
            h.put("trainNumber", Long.parseLong(b.get("trainNumber").getAsString().replaceAll("\\D", "0")));
            h.put("trainStartStationId", b.get("trainStartStationId").getAsLong());
            h.put("trainStartStationName", b.get("trainStartStationName").getAsString());
            h.put("fromStationId", b.get("fromStationId").getAsLong());
            h.put("fromStationName", b.get("fromStationName").getAsString());
            h.put("device", device(r));
            h.put("active", true);
            d().lateness.put(id, h);
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("arrivalTime", h.get("arrivalTime"));
            data.put("departureTime", h.get("departureTime"));
            data.put("latenessId", id);
            data.put("toStationName", h.get("lateStationName"));
            data.put("trainNumber", h.get("trainNumber"));
            Map<String, Object> dto = new LinkedHashMap<>();
            dto.put("createdDatetime", h.get("dateOfIssue"));
            dto.put("deviation", late);
            dto.put("deviationDate", arr.toLocalDate().toString());
            dto.put("isFinalStation", b.get("toStationId").getAsLong() == b.get("trainFinishStationId").getAsLong());
            dto.put("nextStationId", b.get("toStationId").getAsLong());
            dto.put("nextStationNpp", 1);
            dto.put("tripId", id);
            return Map.of("deviations", Map.of("data", data, "deviationDTO", dto));
        });
        Backend.route("GET", P + "train-schedule/lateness/history", r -> latenessPage(r, false));
        Backend.route("GET", P + "train-schedule/lateness/active", r -> latenessPage(r, true));
        Backend.route("GET", P + "train-schedule/lateness/pdf/{refId}", r -> {
            Map<String, Object> h = d().lateness.get(r.longParam("refId"));
            if (h == null) return Res.error(404, "no certificate");
            String pdf = "%PDF-1.4\n% Lateness certificate " + h.get("id") + ", train " + h.get("trainNumber") + ", "
                    + h.get("lateness") + " min at " + h.get("lateStationName") + "\n%%EOF\n";
            return new Res(200, "application/pdf", pdf.getBytes(StandardCharsets.UTF_8));
        });
        Backend.route("POST", P + "train-schedule/lateness/mail", r -> {
            JsonObject b = r.json();
            Map<String, Object> m = Backend.GSON.fromJson(b, Map.class);
            d().mails.add(m);
            return Res.json(200, Map.of("sent", true));
        });
        Backend.route("DELETE", P + "train-schedule/lateness/{latenessId}", r -> {
            Map<String, Object> h = d().lateness.get(r.longParam("latenessId"));
            if (h == null) return Res.error(404, "no certificate");
            h.put("active", false);
            return null;
        });
    }

    private static Object latenessPage(Req r, boolean active) {
        int page = Integer.parseInt(r.query("page", "0")), size = 10;
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map<String, Object> h : d().lateness.values()) {
            if (!device(r).equals(h.get("device"))) continue;
            if (active != Boolean.TRUE.equals(h.get("active"))) continue;   // history: the inactive ones only
            Map<String, Object> c = new LinkedHashMap<>(h);
            c.remove("device");
            c.remove("active");
            list.add(c);
        }
        list.sort((a, b) -> Long.compare((Long) b.get("id"), (Long) a.get("id")));
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("currentPage", page);
        m.put("lateness", list.subList(Math.min(page * size, list.size()), Math.min(page * size + size, list.size())));
        m.put("totalElements", list.size());
        m.put("totalPages", (list.size() + size - 1) / size);
        return m;
    }

    @SuppressWarnings("unchecked")
    private static void registerBeneficiary() {
        Backend.route("GET", P + "beneficiary/exemption/pfr", r -> {
            String snils = r.query("snils", "").replaceAll("\\D", "");
            if (snils.length() != 11) return Res.error(400, "SNILS must have 11 digits");
            if (!snilsValid(snils)) return new ArrayList<>();
            // the social fund's register: a beneficiary is known by SNILS and date of birth together
            String birthday = r.query("birthday", "");
            List<Object> out = new ArrayList<>();
            for (Object[] b : PFR_BENEFITS) {
                if (b[0].equals(snils) && birthday.startsWith((String) b[1])) out.add(pfrBenefit(snils, (Integer) b[2], (String) b[3], (Boolean) b[4]));
            }
            return out.isEmpty() ? Res.error(404, "no exemption for this SNILS and birthday") : out;
        });
        Backend.route("POST", P + "beneficiary/createOrder", r -> {
            JsonObject body = r.json();
            // a benefit order carries the beneficiary's one ticket, not a list; the exemption makes it free
            if (body.has("ticket") && !body.has("tickets")) {
                JsonArray one = new JsonArray();
                one.add(body.get("ticket"));
                body.add("tickets", one);
            }
            Map<String, Object> o = createOrder(r, body);
            if (o == null) return Res.error(400, "an order needs tickets");
            for (Object tk : (List<?>) o.get("tickets")) ((Map<String, Object>) tk).put("price", 0);
            o.put("paymentTotal", 0);
            return o;
        });
        Backend.route("GET", P + "beneficiary/info", r -> {
            Map<String, Object> o = d().orders.get(Long.parseLong(r.query("orderId")));
            if (o == null) return Res.error(404, "no order");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("orderId", o.get("id"));
            m.put("status", o.get("status"));
            m.put("createdAt", o.get("createdAt"));
            return m;
        });
        Backend.route("GET", P + "beneficiary/pay/{orderId}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("orderId"));
            if (o == null) return Res.error(404, "no order");
            o.put("exemptionId", r.query("exemptionId"));
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("paymentUrl", Backend.url() + "pay/" + o.get("id"));
            m.put("orderId", o.get("id"));
            return m;
        });
        Backend.route("GET", P + "beneficiary/confirm/{orderId}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("orderId"));
            if (o == null) return Res.error(404, "no order");
            return r.query("exemptionId", "").equals(o.get("exemptionId")) ? null : Res.error(409, "exemption differs");
        });
        Backend.route("GET", P + "beneficiary/finalize/{orderId}", r -> {
            Map<String, Object> o = d().orders.get(r.longParam("orderId"));
            if (o == null) return Res.error(404, "no order");
            return null;
        });
    }

    /** The social fund's register: SNILS, date of birth, benefit code, name, escort allowed. */
    private static final Object[][] PFR_BENEFITS = {
            {"12345678964", "1950-03-05", 2201, "Pensioner", false},
            {"12345678964", "1950-03-05", 2202, "Disabled, group II", true},
            {"11223344595", "1948-11-20", 2201, "Pensioner", false},
    };

    private static Map<String, Object> pfrBenefit(String snils, int code, String name, boolean escort) {
        Map<String, Object> b = new LinkedHashMap<>();
        b.put("exemptionId", "PFR-" + code + "-" + snils.substring(7));
        b.put("expressCode", code);
        b.put("escortAvailable", escort);
        b.put("name", name);
        b.put("fullName", name + " (federal exemption)");
        b.put("validFromDateUtc", "2026-01-01T00:00:00");
        b.put("validToDateUtc", "2027-01-01T00:00:00");
        b.put("isSelected", false);
        return b;
    }

    /** SNILS check digit rule. */
    static boolean snilsValid(String s) {
        int sum = 0;
        for (int i = 0; i < 9; i++) sum += (s.charAt(i) - '0') * (9 - i);
        int check = sum < 100 ? sum : sum % 101 % 100;
        return check == Integer.parseInt(s.substring(9));
    }

    /**
     * The trip codes of a ticket: a ticket leaving a station with a wicket is
     * activated there (by NFC or the validator's QR), so it gets empty codes; elsewhere the server
     * issues the code at once. A return ticket has a backward code, from the arrival station.
     */
    static void ticketCodes(Map<String, Object> tk, Data.Station from, Data.Station to, String type) {
        boolean ret = type.toUpperCase().contains("RETURN") || type.toUpperCase().contains("TWO");
        tk.put("qrForwardData", from.wicket || from.nfc ? "" : "TRIP-" + tk.get("ticketNumber") + "-F");
        tk.put("qrBackwardData", !ret ? null : to.wicket || to.nfc ? "" : "TRIP-" + tk.get("ticketNumber") + "-B");
    }

    /**
     * The tariffs of the way back come as groups whose id is the forward group's id
     * negated, with the same tariff ids; a one-way tariff's backward price is the fare of both legs.
     */
    @SuppressWarnings("unchecked")
    static List<Object> withBackwardGroups(List<Object> groups) {
        List<Object> out = new ArrayList<>(groups);
        for (Object g : groups) {
            Map<String, Object> back = new LinkedHashMap<>((Map<String, Object>) g);
            back.put("id", -((Integer) back.get("id")));
            List<Object> tariffs = new ArrayList<>();
            for (Object t : (List<Object>) back.get("tariffs")) {
                Map<String, Object> bt = new LinkedHashMap<>((Map<String, Object>) t);
                if (((Long) bt.get("tariffId")) % 10 == 0) bt.put("price", ((Long) bt.get("price")) * 2);
                tariffs.add(bt);
            }
            back.put("tariffs", tariffs);
            out.add(back);
        }
        return out;
    }
}
