/*
 * A one-argument callback that uses the captured Context to open RedirectActivity with a VIEW
 * intent on a fixed payment URI.
 */
package app.payment;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import spay.sdk.RedirectActivity;

public final class RedirectLauncher extends Lambda implements Function1 {
    public final Context context;

    public RedirectLauncher(Context context) {
        super(1);
        this.context = context;
    }

    @Override
    public final Object invoke(Object obj) {
        // The string argument is only null-checked; its value does not affect the intent, so every
        // call opens the same target.
        Intrinsics.checkNotNullParameter((String) obj, "it");
        this.context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("spaysdk://payment"), this.context, RedirectActivity.class));
        return Unit.INSTANCE;
    }
}
