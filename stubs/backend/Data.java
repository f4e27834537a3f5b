/*
 * Stand-in backend data (see backend.Backend): a small fixed railway (stations, train categories,
 * trains with their stops, tariffs, news) and the state that requests change (orders, payments,
 * favourites, pushes, lateness certificates, reservations, cashback cards, server log).
 * Test hook: markPaid(orderId) is the only way an order becomes paid.
 */
package backend;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class Data {

    public static final DateTimeFormatter DATE = DateTimeFormatter.ISO_LOCAL_DATE;
    public static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss");

    public static final class Station {
        public final long id;
        public final long expressId;
        public final String name;
        public final String direction;
        public final boolean wicket;
        public final boolean nfc;

        Station(long id, long expressId, String name, String direction, boolean wicket, boolean nfc) {
            this.id = id;
            this.expressId = expressId;
            this.name = name;
            this.direction = direction;
            this.wicket = wicket;
            this.nfc = nfc;
        }
    }

    public static final class Train {
        public final long scheduleId;
        public final String number;
        public final long categoryId;
        public final int startMinute;            // departure from the first stop, minutes after midnight
        public final long[] stops;               // station ids in order
        public final int[] offsets;              // minutes after start at each stop
        public final boolean weekdaysOnly;

        Train(long scheduleId, String number, long categoryId, int startMinute, long[] stops, int[] offsets, boolean weekdaysOnly) {
            this.scheduleId = scheduleId;
            this.number = number;
            this.categoryId = categoryId;
            this.startMinute = startMinute;
            this.stops = stops;
            this.offsets = offsets;
            this.weekdaysOnly = weekdaysOnly;
        }

        public int indexOf(long stationId) {
            for (int i = 0; i < stops.length; i++) if (stops[i] == stationId) return i;
            return -1;
        }

        public boolean runsOn(LocalDate date) {
            return !weekdaysOnly || date.getDayOfWeek().getValue() <= 5;
        }

        public LocalDateTime timeAt(LocalDate date, int index) {
            return date.atStartOfDay().plusMinutes(startMinute + offsets[index]);
        }
    }

    public final int stationsVersion = 3;
    public final List<Station> stations = new ArrayList<>();
    public final Map<Long, String> categories = new LinkedHashMap<>();
    /** Comfort options by the app's ids (1 Wi-Fi, 4 air conditioning, 5 bicycles, 6 places for the disabled, 9 WC). */
    public final Map<Long, String> comfortOptions = new LinkedHashMap<>();
    /** The comfort options each train category's trains have. */
    public final Map<Long, long[]> categoryComfort = new LinkedHashMap<>();
    /** The classes of the branded express trains, sold through the express gateway: service class, cars, price, car scheme. */
    public final Object[][] expressClasses = {
            {"1Р", new String[]{"1"}, 6200, "sapsan_1r"},
            {"2С", new String[]{"5", "6"}, 2300, "sapsan_2c"},
            {"3С", new String[]{"9"}, 1500, null},
    };
    public final List<Train> trains = new ArrayList<>();
    public final List<Map<String, Object>> news = new ArrayList<>();

    public final AtomicLong ids = new AtomicLong(1000);
    public final Map<Long, Map<String, Object>> orders = new ConcurrentHashMap<>();
    public final Map<Long, String> orderDevice = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> favorites = new ConcurrentHashMap<>();
    public final Map<String, List<Map<String, Object>>> pushes = new ConcurrentHashMap<>();
    public final Map<Long, Map<String, Object>> lateness = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> mails = Collections.synchronizedList(new ArrayList<>());
    public final List<String> serverLog = Collections.synchronizedList(new ArrayList<>());
    public final List<Map<String, Object>> registrations = Collections.synchronizedList(new ArrayList<>());
    public final Map<String, Object> pushAgreement = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> reservations = new ConcurrentHashMap<>();
    public final Map<String, Map<String, Object>> cashbackCards = new ConcurrentHashMap<>();
    public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
    public final List<Map<String, Object>> announcements = new ArrayList<>();
    /** The server's choice, in a ticket's activation answer, that the app asks for a rating ("1") after a QR activation. */
    public final String showAds = "1";

    private static Data instance = new Data();

    public static synchronized Data get() {
        return instance;
    }

    /** Fresh data set (tests call it between cases). */
    public static synchronized void reset() {
        instance = new Data();
    }

    private Data() {
        String[] dir = {"Northern", "Northern", "Northern", "Northern", "Northern", "Eastern", "Eastern", "Eastern"};
        String[] names = {"Central Terminal", "Riverside", "Oak Park", "Hill Junction", "Northgate", "Market Square", "Lakeview", "Eastport"};
        for (int i = 0; i < names.length; i++) {
            stations.add(new Station(100 + i, 2000001 + i, names[i], dir[i], i % 2 == 0, i < 3));
        }
        categories.put(4L, "Standard");               // the app's own category ids (TrainCategoryType)
        categories.put(7L, "Express");
        categories.put(9L, "Branded express");
        categories.put(12L, "Comfort");
        comfortOptions.put(1L, "Wi-Fi");
        comfortOptions.put(4L, "Air conditioning");
        comfortOptions.put(5L, "Bicycles");
        comfortOptions.put(6L, "Places for the disabled");
        comfortOptions.put(9L, "WC");
        categoryComfort.put(4L, new long[]{5, 9});
        categoryComfort.put(7L, new long[]{1, 4, 9});
        categoryComfort.put(9L, new long[]{1, 4, 6, 9});
        categoryComfort.put(12L, new long[]{1, 4, 5, 6, 9});
        long[] north = {100, 101, 102, 103, 104};
        long[] east = {100, 105, 106, 107};
        long sid = 5000;
        for (int h = 6; h <= 22; h += 2) {
            trains.add(new Train(sid++, String.valueOf(6000 + h * 2), 4, h * 60, north, new int[]{0, 12, 25, 37, 50}, false));
            trains.add(new Train(sid++, String.valueOf(6001 + h * 2), 4, h * 60 + 30, reverse(north), new int[]{0, 13, 25, 38, 50}, false));
            trains.add(new Train(sid++, String.valueOf(7000 + h), h % 4 == 0 ? 7 : 12, h * 60 + 15, east, new int[]{0, 15, 30, 40}, h > 16));
        }
        trains.add(new Train(sid++, "7101", 7, 9 * 60 + 5, new long[]{100, 103, 104}, new int[]{0, 25, 35}, false));
        trains.add(new Train(sid, "7103", 9, 11 * 60 + 5, new long[]{100, 103, 104}, new int[]{0, 25, 35}, false));
        LocalDateTime base = LocalDateTime.of(2026, 12, 1, 9, 0);
        for (int i = 1; i <= 25; i++) {
            Map<String, Object> n = new LinkedHashMap<>();
            n.put("id", (long) i);
            n.put("date", base.minusDays(25 - i).format(DATE_TIME));
            n.put("createdAt", base.minusDays(25 - i).format(DATE_TIME));
            n.put("title", "Service notice " + i);
            n.put("text", "Timetable change " + i + " on the " + (i % 2 == 0 ? "Northern" : "Eastern") + " line.");
            n.put("source", i % 3 == 0 ? "CPPK_TWITTER" : "CPPK_WEBSITE");
            n.put("url", "https://news.example/" + i);
            n.put("hashtags", Collections.singletonList(i % 2 == 0 ? "northern" : "eastern"));
            news.add(0, n);                       // newest first
        }
        Map<String, Object> a = new LinkedHashMap<>();
        a.put("id", 1L);
        a.put("message", "Holiday timetable on the Eastern line");
        a.put("link", "https://news.example/holiday");
        a.put("date", "2026-12-31");
        a.put("read", false);
        a.put("createdAt", "2026-12-01T10:00:00");
        a.put("updatedAt", "2026-12-01T10:00:00");
        announcements.add(a);
    }

    private static long[] reverse(long[] a) {
        long[] r = new long[a.length];
        for (int i = 0; i < a.length; i++) r[i] = a[a.length - 1 - i];
        return r;
    }

    public Station station(long id) {
        for (Station s : stations) if (s.id == id || s.expressId == id) return s;  // the app names stations by either id
        return null;
    }

    /** The tariff class the app reads as a tariff's trainCategoryId (TrainCategoryType.trainTariffId): express 2, branded express 6, the rest 1. */
    public static int tariffClass(long categoryId) {
        return categoryId == 7 ? 2 : categoryId == 9 ? 6 : 1;
    }

    /** The branded express train (sold through the express gateway) of this number, or null. */
    public Train expressTrain(String number) {
        for (Train t : trains) if (t.categoryId == 9 && t.number.equals(number)) return t;
        return null;
    }

    /** The express fare of a branded express train: its cheapest class. */
    public int expressFare() {
        int fare = Integer.MAX_VALUE;
        for (Object[] c : expressClasses) fare = Math.min(fare, (Integer) c[2]);
        return fare;
    }

    /** Price grows with the number of stops travelled and the category. */
    public long price(Train t, int from, int to) {
        long k = t.categoryId == 4 ? 30 : t.categoryId == 7 ? 55 : 45;
        return 40 + k * Math.abs(to - from);
    }

    /** Fare between two stations by distance on any line that joins them (-1 when none does). */
    public long fare(long fromId, long toId, long categoryId) {
        Station from = station(fromId), to = station(toId);
        if (from == null || to == null) return -1;
        fromId = from.id;
        toId = to.id;
        for (Train t : trains) {
            int a = t.indexOf(fromId), b = t.indexOf(toId);
            if (a >= 0 && b > a && (categoryId == 0 || t.categoryId == categoryId)) return price(t, a, b);
        }
        return -1;
    }

    /** The only way an order gets paid: a test's own call. */
    public void markPaid(long orderId) {
        Map<String, Object> o = orders.get(orderId);
        if (o != null) o.put("status", "ALREADY_PAYMENT");
    }
}
