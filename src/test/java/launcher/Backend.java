package launcher;

import java.lang.reflect.Method;

/**
 * Starts the stand-in backend of stubs/backend once per test JVM, when it is compiled in: its
 * class backend.StubBackend with a static start() that returns the base URL it serves on
 * (loopback, free port) and points the app's base URLs at it.
 */
public final class Backend {
    public static final String SERVER = "backend.Backend";

    private static String baseUrl;

    private Backend() {
    }

    /** The base URL, or null when no stand-in backend is compiled in. */
    public static synchronized String startIfPresent() {
        if (baseUrl != null) {
            return baseUrl;
        }
        try {
            Method start = Class.forName(SERVER).getMethod("start");
            baseUrl = String.valueOf(start.invoke(null));
        } catch (ClassNotFoundException e) {
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("The stand-in backend did not start", e);
        }
        return baseUrl;
    }
}
