/*
 * Stand-in backend route for the SberPay SDK's gateway (app.payment.SdkApi), under /sdk/: the remote
 * config that SPaySdkApp.initialize reads. The app pays with SberPay through the payment page
 * (method 13), so the SDK's own payment calls have no routes here.
 */
package backend.routes;

import backend.Backend;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SdkRoutes {

    private static final String P = "/sdk/";

    private SdkRoutes() {
    }

    public static void register() {
        Backend.route("GET", P + "sdk-gateway/v1/remoteConfigAndroid", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("bnplEnabled", false);
            m.put("otpLength", 6);
            m.put("sessionTtlSeconds", 900);
            return m;
        });
    }
}
