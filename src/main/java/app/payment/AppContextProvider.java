/*
 * Holds one Android Context in a public final field; the constructor rejects a null context.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;

public final class AppContextProvider {

    public final Context context;

    public AppContextProvider(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
    }
}
