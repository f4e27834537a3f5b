// Stands in for com.yandex.metrica.YandexMetrica (AppMetrica SDK, not served on Maven Central):
// nothing is sent; activation and each event go to the system log under "YandexMetrica".
package com.yandex.metrica;

import android.app.Application;
import android.content.Context;
import android.util.Log;
import java.util.Map;

public final class YandexMetrica {
    private YandexMetrica() {}

    public static void activate(Context context, YandexMetricaConfig config) {
        Log.i("YandexMetrica", "activated");
    }

    public static void enableActivityAutoTracking(Application application) {}

    public static void reportEvent(String eventName, Map<String, Object> attributes) {
        Log.i("YandexMetrica", "event " + eventName + " " + attributes);
    }
}
