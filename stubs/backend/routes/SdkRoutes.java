/*
 * Stand-in backend routes for the in-app payment SDK gateway (app.payment.SdkApi), under /sdk/.
 * Sessions are real (made, looked up, expired by OTP failures); the payment order and token calls
 * answer "declined" unless the order named in the request (orderId) was marked paid by a test's own
 * call (Data.markPaid), so orders stay unpaid by default. Answers use the field names
 * of the SDK's DTOs (spay.sdk.data.dto.response): one client with one card, and a two-part BNPL plan.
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

    public static void register() {
        Backend.route("GET", P + "sdk-gateway/v1/remoteConfigAndroid", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bnplEnabled", false);
            m.put("otpLength", 6);
            m.put("sessionTtlSeconds", 900);
            return m;
        });
        Backend.route("POST", P + "sberpay-auth/v2/sdkAuth", r -> {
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
            m.put("paymentToolInfo", java.util.List.of(card));
            m.put("additionalCards", false);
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
