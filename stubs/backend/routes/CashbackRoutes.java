/*
 * Stand-in backend routes for the cashback "bms" API (cashback2.CashBackService and the cashback
 * module's Api), under /cashback/: registration by phone with an SMS code, card create/read/edit,
 * salt, balance, operations, partner categories and addresses, subscriptions, push agreement.
 * Part of the stand-in server in backend.Backend.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Req;
import backend.Backend.Res;
import backend.Data;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CashbackRoutes {

    private static final String P = "/cashback/";

    private CashbackRoutes() {
    }

    private static Data d() {
        return Data.get();
    }

    private static String phone(Req r) {
        JsonObject b = r.json();
        String p = b.has("phone") && !b.get("phone").isJsonNull() ? b.get("phone").getAsString() : null;
        return p == null ? null : p.replaceAll("\\D", "");
    }

    private static Map<String, Object> status(int code, String message) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", code);
        m.put("message", message);
        return m;
    }

    /** The card of the request's phone, or null (404 answer) when there is none. */
    private static Map<String, Object> card(Req r) {
        String p = phone(r);
        return p == null ? null : d().cashbackCards.get(p);
    }

    public static void register() {
        Backend.route("POST", P + "bms/registration", r -> {
            String p = phone(r);
            if (p == null || p.length() != 11) return Res.json(200, status(1, "phone must have 11 digits"));
            // The code the stand-in "sends" is the phone's last four digits.
            d().smsCodes.put(p, p.substring(7));
            return status(0, "sms sent");
        });
        Backend.route("POST", P + "bms/confirm", r -> {
            String p = phone(r);
            String code = r.json().has("code") ? r.json().get("code").getAsString() : "";
            return p != null && code.equals(d().smsCodes.get(p)) ? status(0, "confirmed") : Res.json(400, status(2, "incorrect sms code"));
        });
        Backend.route("POST", P + "bms/card/create", r -> {
            String p = phone(r);
            if (p == null || !d().smsCodes.containsKey(p)) return Res.error(403, "phone not confirmed");
            Map<String, Object> c = Backend.GSON.fromJson(r.json(), Map.class);
            c.put("id", d().ids.incrementAndGet());
            c.put("phone", p);
            c.put("cardNum", "7000" + p.substring(3));
            // The card's own password, which the app requires of a registration answer.
            c.put("password", Integer.toHexString(("password" + p).hashCode()));
            c.put("balance", "0");
            c.put("operations", new ArrayList<>());
            d().cashbackCards.put(p, c);
            return publicCard(c);
        });
        Backend.route("POST", P + "bms/card", r -> {
            Map<String, Object> c = card(r);
            return c == null ? Res.error(404, "card not found") : publicCard(c);
        });
        Backend.route("POST", P + "bms/card/edit", r -> {
            Map<String, Object> c = card(r);
            if (c == null) return Res.error(404, "card not found");
            JsonObject b = r.json();
            for (String k : new String[]{"birthDate", "email", "firstName", "lastName", "middleName"}) {
                if (b.has(k) && !b.get(k).isJsonNull()) c.put(k, b.get(k).getAsString());
            }
            return publicCard(c);
        });
        Backend.route("POST", P + "bms/card/salt", r -> {
            Map<String, Object> c = card(r);
            return c == null ? status(3, null) : status(0, Integer.toHexString(("salt" + c.get("cardNum")).hashCode()));
        });
        Backend.route("POST", P + "bms/card/balance", r -> {
            Map<String, Object> c = card(r);
            if (c == null) return Res.error(404, "card not found");
            long balance = 0, spent = 0;
            for (Object o : (List<?>) c.get("operations")) {
                balance += Long.parseLong(String.valueOf(((Map<?, ?>) o).get("amount")));
                // What was spent: the card's SPEND operations.
                if ("SPEND".equals(((Map<?, ?>) o).get("type"))) spent += Long.parseLong(String.valueOf(((Map<?, ?>) o).get("amountSpend")));
            }
            Map<String, Object> m = status(0, "ok");
            m.put("balance", String.valueOf(balance));
            m.put("amount", String.valueOf(spent));
            return m;
        });
        Backend.route("POST", P + "bms/card/operations", r -> {
            Map<String, Object> c = card(r);
            return c == null ? Res.error(404, "card not found") : c.get("operations");
        });
        Backend.route("POST", P + "bms/categories", r -> {
            List<Object> out = new ArrayList<>();
            String[][] cats = {{"food", "Food and drinks"}, {"travel", "Travel"}, {"shops", "Shops"}};
            for (String[] c : cats) {
                Map<String, Object> m = new LinkedHashMap<>();
                m.put("id", c[0]);
                m.put("title", c[1]);
                out.add(m);
            }
            return out;
        });
        Backend.route("POST", P + "bms/addresses", r -> {
            List<Object> out = new ArrayList<>();
            int i = 0;
            for (Data.Station s : d().stations) {
                Map<String, Object> p = new LinkedHashMap<>();
                p.put("id", "partner-" + s.id);
                p.put("title", "Cafe at " + s.name);
                p.put("categoryId", i % 3 == 0 ? "food" : i % 3 == 1 ? "travel" : "shops");
                p.put("currentBonus", String.valueOf(3 + i % 5));
                p.put("bonusReward", (3 + i % 5) + "%");
                p.put("online", 0);
                p.put("spendBonusBan", 0);
                p.put("liked", false);
                p.put("location", s.name + " station");
                // The lines' stations lie close together, each line in its own part of town.
                boolean north = "Northern".equals(s.direction);
                Map<String, Object> a = new LinkedHashMap<>();
                a.put("city", "Railton");
                a.put("street", s.name + " Square");
                a.put("house", String.valueOf(i + 1));
                a.put("latitude", String.valueOf(north ? 55.80 + i * 0.002 : 55.70));
                a.put("longitude", String.valueOf(north ? 37.60 : 37.90 + i * 0.002));
                p.put("address", a);
                List<Object> offers = new ArrayList<>();
                offers.add(offer(p.get("bonusReward") + " back on every purchase", "Pay with the card's barcode."));
                // A partner's personal offers are shown only to a registered card.
                if (card(r) != null) offers.add(offer("Double bonus for card holders", "Twice the bonus on your next purchase."));
                p.put("units", offers);
                out.add(p);
                i++;
            }
            return out;
        });
        Backend.route("PUT", P + "bms/cards/mycard", r -> {
            String key = r.header("X-Device-ID") == null ? "anonymous" : r.header("X-Device-ID");
            d().pushAgreement.put("cashback-subscriptions/" + key, r.body);
            return null;
        });
        Backend.route("POST", P + "push-agreement", r -> {
            d().pushAgreement.put("cashback/" + (r.header("X-Device-ID") == null ? "anonymous" : r.header("X-Device-ID")), r.body);
            return null;
        });
    }

    private static Map<String, Object> offer(String title, String description) {
        Map<String, Object> o = new LinkedHashMap<>();
        o.put("title", title);
        o.put("description", description);
        o.put("display", 1);
        return o;
    }

    private static Map<String, Object> publicCard(Map<String, Object> c) {
        Map<String, Object> m = new LinkedHashMap<>(c);
        m.remove("operations");
        m.remove("balance");
        return m;
    }

    /** Test hook: a purchase at a partner adds bonus points to the phone's card. */
    public static void addOperation(String phone, long amount, String place) {
        Map<String, Object> c = d().cashbackCards.get(phone);
        if (c == null) throw new IllegalStateException("no card for " + phone);
        Map<String, Object> op = new LinkedHashMap<>();
        op.put("id", d().ids.incrementAndGet());
        op.put("amount", String.valueOf(amount));
        op.put("amountEarn", String.valueOf(Math.max(amount, 0)));
        op.put("amountSpend", String.valueOf(Math.max(-amount, 0)));
        op.put("dateOperation", LocalDateTime.now().withNano(0).format(Data.DATE_TIME));
        op.put("place", place);
        op.put("state", "DONE");
        op.put("type", amount >= 0 ? "EARN" : "SPEND");
        @SuppressWarnings("unchecked") List<Object> ops = (List<Object>) c.get("operations");
        ops.add(op);
    }
}
