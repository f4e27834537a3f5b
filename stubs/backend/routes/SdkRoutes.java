/*
 * Stand-in backend routes for the in-app payment SDK gateway (app.payment.SdkApi), under /sdk/.
 * Sessions are real (made, looked up, expired by OTP failures); the payment order and token calls
 * answer "declined" unless the order named in the request (orderId) was marked paid by a test's own
 * call (Data.markPaid), so orders stay unpaid by default. Answers use the field names
 * of the SDK's DTOs (spay.sdk.data.dto.response): one client with two cards (the MIR card first), the order's merchant and total, and a
 * two-part BNPL plan.
 */
package backend.routes;

import backend.Backend;
import backend.Backend.Req;
import backend.Backend.Res;
import backend.Data;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class SdkRoutes {

    private static final String P = "/sdk/";
    /** The merchant (the app's carrier) as the bank registered it. */
    public static final String MERCHANT = "Welleria Rail";
    private static final Map<String, Map<String, Object>> SESSIONS = new ConcurrentHashMap<>();

    private SdkRoutes() {
    }

    /** The last one-time code the bank "texted" to the payer (createOtp), as the payer reads it on the phone. */
    public static volatile String lastSentCode;

    private static Object needAuth(Req r) {
        String auth = r.header("Authorization");
        return auth == null || auth.isEmpty() ? Res.error(401, "no authorization") : null;
    }

    private static Map<String, Object> session(Req r) {
        String id = r.json().has("sessionId") ? r.json().get("sessionId").getAsString() : r.query("sessionId");
        return id == null ? null : SESSIONS.get(id);
    }

    /** The request's orderId when that order of backend.Data was marked paid, else null. */
    private static String approvedOrder(Req r) {
        String id = r.json().has("orderId") && !r.json().get("orderId").isJsonNull() ? r.json().get("orderId").getAsString() : null;
        if (id == null) return null;
        try {
            Map<String, Object> o = Data.get().orders.get(Long.parseLong(id));
            return o != null && "ALREADY_PAYMENT".equals(o.get("status")) ? id : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /** The order of backend.Data named by the request's orderId, or null. */
    private static Map<String, Object> order(Req r) {
        try {
            return r.json().has("orderId") && !r.json().get("orderId").isJsonNull()
                    ? Data.get().orders.get(Long.parseLong(r.json().get("orderId").getAsString())) : null;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    public static void register() {
        Backend.route("GET", P + "sdk-gateway/v1/remoteConfigAndroid", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bnplEnabled", false);
            m.put("otpLength", 6);
            m.put("sessionTtlSeconds", 900);
            return m;
        });
        // The order-id scenario signs in with an order the merchant registered (the app's backend
        // created it); any other request needs the merchant's Authorization.
        Backend.route("POST", P + "sberpay-auth/v2/sdkAuth", r -> {
            Map<String, Object> registered = order(r);
            if (r.json().has("orderId") && registered == null) return Res.error(404, "no such order");
            Object refused = registered != null ? null : needAuth(r);
            if (refused != null) return refused;
            String id = "s" + Data.get().ids.incrementAndGet();
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("sessionId", id);
            s.put("status", "CREATED");
            s.put("otpTries", 0);
            if (registered != null) s.put("orderId", String.valueOf(registered.get("id")));
            SESSIONS.put(id, s);
            Map<String, Object> answer = new LinkedHashMap<>(s);
            answer.put("userInfo", Map.of("firstName", "Ivan", "lastName", "Petrov", "gender", 1));
            return answer;
        });
        Backend.route("POST", P + "sdk-gateway/v1/sessionId", r -> {
            Object refused = needAuth(r);
            if (refused != null) return refused;
            String id = "s" + Data.get().ids.incrementAndGet();
            Map<String, Object> s = new LinkedHashMap<>();
            s.put("sessionId", id);
            s.put("status", "CREATED");
            s.put("otpTries", 0);
            SESSIONS.put(id, s);
            return s;
        });
        Backend.route("POST", P + "sdk-gateway/v2/listCards", r -> {
            Map<String, Object> s = session(r);
            if (s == null) return Res.error(404, "no session");
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("sessionId", s.get("sessionId"));
            m.put("cards", new ArrayList<>());
            m.put("userInfo", Map.of("firstName", "Ivan", "lastName", "Petrov", "gender", 1));
            Map<String, Object> card = new LinkedHashMap<>();
            card.put("paymentId", 1);
            card.put("cardNumber", "4242");
            card.put("paymentSystemType", "MIR");
            card.put("priorityCard", true);
            Map<String, Object> second = new LinkedHashMap<>();
            second.put("paymentId", 2);
            second.put("cardNumber", "1881");
            second.put("paymentSystemType", "VISA");
            second.put("priorityCard", false);
            m.put("paymentToolInfo", java.util.List.of(card, second));
            m.put("additionalCards", false);
            // The order the session was opened for: the merchant, its number and total (kopecks).
            Map<String, Object> o = s.get("orderId") == null ? null : Data.get().orders.get(Long.parseLong((String) s.get("orderId")));
            if (o != null) {
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("merchantName", MERCHANT);
                info.put("orderNumber", String.valueOf(o.get("id")));
                info.put("amount", ((Number) o.get("paymentTotal")).longValue() * 100);
                info.put("currency", "₽");
                m.put("orderInfo", info);
            }
            return m;
        });
        Backend.route("POST", P + "sdk-gateway/v1/createOtp", r -> {
            Map<String, Object> s = session(r);
            if (s == null) return Res.error(404, "no session");
            s.put("otp", String.valueOf(100000 + Math.abs(String.valueOf(s.get("sessionId")).hashCode()) % 900000));
            lastSentCode = (String) s.get("otp");
            return Map.of("sessionId", s.get("sessionId"), "otpSent", true);
        });
        Backend.route("POST", P + "sdk-gateway/v1/confirmOtp", r -> {
            Map<String, Object> s = session(r);
            if (s == null) return Res.error(404, "no session");
            String otp = r.json().has("otp") ? r.json().get("otp").getAsString() : "";
            int tries = ((Number) s.get("otpTries")).intValue() + 1;
            s.put("otpTries", tries);
            if (tries > 3) s.put("status", "EXPIRED");
            boolean ok = otp.equals(s.get("otp")) && tries <= 3;
            if (ok) s.put("status", "CONFIRMED");
            return Map.of("sessionId", s.get("sessionId"), "confirmed", ok);
        });
        Backend.route("GET", P + "sdk-gateway/v1/sessionStatus", r -> {
            Map<String, Object> s = session(r);
            return s == null ? Res.error(404, "no session") : Map.of("sessionId", s.get("sessionId"), "status", s.get("status"));
        });
        Backend.route("POST", P + "sdk-gateway/v2/paymentPlanBnpl", r -> {
            Object refused = needAuth(r);
            if (refused != null) return refused;
            return Map.of("buttonBnpl", Map.of("header", "Pay in 2 parts", "content", "2 x half the total"),
                    "graphBnpl", Map.of("header", "Plan", "content", "2 payments, 2 weeks apart"));
        });
        // Approved only for an order a test's own call marked paid (Data.markPaid); any other answer declines.
        Backend.route("POST", P + "sdk-gateway/v1/paymentOrder", r -> {
            Object refused = needAuth(r);
            if (refused != null) return refused;
            String orderId = approvedOrder(r);
            return orderId == null ? Res.error(402, "payment declined by the stand-in gateway")
                    : Map.of("orderId", orderId, "status", "PAID");
        });
        Backend.route("POST", P + "sdk-gateway/v1/paymentToken", r -> {
            Object refused = needAuth(r);
            if (refused != null) return refused;
            String orderId = approvedOrder(r);
            return orderId == null ? Res.error(402, "payment declined by the stand-in gateway")
                    : Map.of("paymentToken", "token-" + orderId + "-" + Data.get().ids.incrementAndGet());
        });
    }
}
