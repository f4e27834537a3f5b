/*
 * Holds the outcome of a check: a secure flag and a map of the parameters that did not pass, with
 * equals, hashCode and toString by value over both.
 */
package app.payment;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class DeviceCheckResult {
    public final boolean isSecure;
    public final Map<String, String> notSuccessParams;

    /**
     * Stores the caller's map itself, without copying it, so later changes by the caller alter
     * this object's equality and hash.
     */
    public DeviceCheckResult(boolean isSecure, LinkedHashMap notSuccessParams) {
        Intrinsics.checkNotNullParameter(notSuccessParams, "notSuccessParams");
        this.isSecure = isSecure;
        this.notSuccessParams = notSuccessParams;
    }

    public final int hashCode() {
        int secureHash = this.isSecure ? 1 : 0;
        // A secure result adds 31. For example, isSecure true with an empty map (hash 0) gives 31,
        // and false gives 0.
        return this.notSuccessParams.hashCode() + (secureHash * 31);
    }

    public final String toString() {
        return "DeviceCheckResult(isSecure=" + this.isSecure + ", notSuccessParams=" + this.notSuccessParams + ')';
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeviceCheckResult)) {
            return false;
        }
        DeviceCheckResult deviceCheckResult = (DeviceCheckResult) obj;
        return this.isSecure == deviceCheckResult.isSecure && Intrinsics.areEqual(this.notSuccessParams, deviceCheckResult.notSuccessParams);
    }
}
