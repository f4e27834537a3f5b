/*
 * Unwraps a nullable Boolean and falls back to the given default on null; for example,
 * orDefault(null, true) returns true.
 */
package app.payment;

public final class BooleanDefaults {
    public static final boolean orDefault(Boolean value, boolean defaultValue) {
        boolean result;
        if (value != null) {
            result = value.booleanValue();
        } else {
            result = defaultValue;
        }

        return result;
    }

}
