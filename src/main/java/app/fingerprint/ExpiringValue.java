/*
 * Pairs a serializable value with a millisecond timestamp, taken either from the clock at
 * construction or from the caller. equals and hashCode look only at the value, so instances with
 * equal values but different timestamps compare equal. A null value makes both methods throw
 * NullPointerException.
 */
package app.fingerprint;

import java.io.Serializable;

final class ExpiringValue<T extends Serializable> {
    private final T value;
    private final long timestamp;

    ExpiringValue(T value) {
        this.value = value;
        // Wall-clock time in milliseconds since the epoch.
        this.timestamp = System.currentTimeMillis();
    }

    ExpiringValue(T value, long timestamp) {
        this.value = value;
        this.timestamp = timestamp;
    }

    /*package*/
    long getTimestamp() {
        return timestamp;
    }

    /*package*/
    T getValue() {
        return value;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            // The classes must match exactly.
            if (o != null && ExpiringValue.class == o.getClass()) {
                ExpiringValue that = (ExpiringValue) o;
                return value.equals(that.value);
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        return value.hashCode();
    }
}
