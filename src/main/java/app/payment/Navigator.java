package app.payment;

import java.util.Map;

/**
 * In navigate$default, labeled and metricChannel have no bit and always pass through. An i of 18
 * (2 + 16) resets screen to Screen.NONE and num to null.
 */
public interface Navigator {
    // Arguments whose bit is set in i fall back to their defaults.
    final class NavigateDefaults { public static void navigate$default(Navigator navigator, Labeled labeled, Screen screen, MetricChannel metricChannel, Map map, Integer num, String firstText, String secondText, int i) { if ((i&2)!=0) { screen = Screen.NONE; } if ((i&8)!=0) { map = null; } if ((i&16)!=0) { num = null; } if ((i&32)!=0) { firstText = null; } if ((i&64)!=0) { secondText = null; } navigator.navigate(labeled, screen, metricChannel, map, num, firstText, secondText); } }

    void navigate(Labeled labeled, Screen screen, MetricChannel metricChannel, Map<String, String> map, Integer num, String firstText, String secondText);

    /** A metric with no parameters, as the order screen sends its lifecycle. */
    default void sendEvent(Labeled labeled, Screen screen, MetricChannel metricChannel) {
        navigate(labeled, screen, metricChannel, null, null, null, null);
    }
}
