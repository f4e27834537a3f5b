// Stand-in for the SberPay SDK's app.payment.PaymentCache (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

/**
 * The SDK's local store: the SDK's own private preferences file.
 */
public final class PaymentCache {
    public final SharedPreferences preferences;

    public PaymentCache(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.preferences = context.getSharedPreferences("spay_sdk_cache", Context.MODE_PRIVATE);
    }
}
