/*
 * Zero-argument function that returns the OkHttpClient passed to its constructor on every invoke,
 * so a fixed client can stand where a supplier is expected.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;
import okhttp3.OkHttpClient;

import kotlin.jvm.functions.Function0;

public final class ConstantProvider extends Lambda implements Function0 {
    public final OkHttpClient value;

    public ConstantProvider(OkHttpClient value) {
        super(0);
        this.value = value;
    }

    @Override
    public final Object invoke() {
        return this.value;
    }
}
