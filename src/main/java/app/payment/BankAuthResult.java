/*
 * Immutable outcome of a bank authorization: a payload of type T, an error text and a success
 * flag. isChecked exposes the flag through Checkable. Equality and hashing cover all three fields.
 * The four-argument constructor lets callers null out the payload or the error through a bitmask.
 */
package app.payment;

import auth.AuthData;
import kotlin.jvm.internal.Intrinsics;

/**
 * Результат авторизации в банке
 **/
public final class BankAuthResult<T> implements Checkable<T> {

    public final T authData;

    public final String error;

    public final boolean isAuthSuccess;

    @Override
    public boolean isChecked() {
        // Reports only the flag, so a result carrying both authData and an error still counts as
        // checked when isAuthSuccess is true.
        return isAuthSuccess;
    }

    public BankAuthResult(T authData, String error, boolean isAuthSuccess) {
        this.authData = authData;
        this.error = error;
        this.isAuthSuccess = isAuthSuccess;
    }

    /**
     * Bit 1 of defaultsMask replaces authData with null and bit 2 replaces error with null, so
     * mask 3 yields (null, null, isAuthSuccess). The cast to T is unchecked, so a mismatched T
     * surfaces only where authData is later read as T.
     */
    public BankAuthResult(AuthData authData, String error, boolean isAuthSuccess, int defaultsMask) {
        this((T) ((defaultsMask & 1) != 0 ? null : authData), (defaultsMask & 2) != 0 ? null : error, isAuthSuccess);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof BankAuthResult)) {
            return false;
        }
        final BankAuthResult that = (BankAuthResult) other;
        if (!Intrinsics.areEqual(authData, that.authData)) {
            return false;
        }
        if (!Intrinsics.areEqual(error, that.error)) {
            return false;
        }
        if (isAuthSuccess != that.isAuthSuccess) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result;
        // The result equals 961*hash(authData) + 31*hash(error) + (isAuthSuccess ? 1 : 0), with
        // nulls counted as 0 to match the null-tolerant equals. For example, null, null and true
        // gives 1.
        result = 31 * (authData == null ? 0 : authData.hashCode());
        result = 31 * (result + (error == null ? 0 : error.hashCode()));
        result = result + (isAuthSuccess ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        return "BankAuthResult(authData=" + this.authData + ", error=" + this.error + ", isAuthSuccess=" + this.isAuthSuccess + ")";
    }

}
