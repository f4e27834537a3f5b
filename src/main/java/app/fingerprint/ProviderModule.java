/*
 * Builds a ValueSupplier of String whose getSettings returns an empty string on every call.
 */
package app.fingerprint;

import android.content.Context;

public final class ProviderModule {
    public static ValueSupplier createEmptyProvider(Context context, ComponentLocator componentLocator) {
        return new ValueSupplier<String>() {
            @Override
            public String getSettings() {
                return "";
            }
        };
    }
}
