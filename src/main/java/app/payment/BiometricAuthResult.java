/*
 * Carries a biometric check's outcome: an optional payload of any type, an optional error text and
 * a success flag, with value equality over all three. Through Checkable, isChecked reports only
 * the success flag, so a caller can test the result without reading the payload or error.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class BiometricAuthResult<T> implements Checkable<T> {

    public final T authData;


    public final String error;


    public final boolean authSuccess;

    public BiometricAuthResult(T authData, String error, boolean authSuccess) {
        this.authData = authData;
        this.error = error;
        this.authSuccess = authSuccess;
    }

    @Override
    public boolean isChecked() {
        return this.authSuccess;
    }

    public boolean equals(java.lang.Object other) {
        if (this == other) return true;
        if (!(other instanceof BiometricAuthResult)) return false;
        BiometricAuthResult<T> that = (BiometricAuthResult<T>) other;
        if (!Intrinsics.areEqual(this.authData, that.authData)) return false;
        if (!Intrinsics.areEqual(this.error, that.error)) return false;
        return this.authSuccess == that.authSuccess;
    }

    public int hashCode() {
        // A null authData or error adds 0, so with both null and success true the hash is
        // (0*31+0)*31+1 = 1.
        int result = (this.authData == null ? 0 : this.authData.hashCode());
        result = result * 31 + (this.error == null ? 0 : this.error.hashCode());
        result = result * 31 + (this.authSuccess ? 1 : 0);
        return result;
    }

    public java.lang.String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("BiometricAuthResult(authData=");
        sb.append(this.authData);
        sb.append(", error=");
        sb.append(this.error);
        sb.append(", isAuthSuccess=");
        sb.append(this.authSuccess);
        sb.append(')');

        return sb.toString();
    }

    // Bit 2 of the mask replaces the error with null.
    public BiometricAuthResult(java.lang.String error, boolean authSuccess, int mask) {
        // authData is always null here. A mask of 2 or 3 drops the error, while a mask of 0 or 1
        // keeps the given error.
        this(null, (mask & 2) != 0 ? null : error, authSuccess);
    }

}
