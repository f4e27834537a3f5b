package app.payment;

import android.content.Context;

/**
 * Holds the context given at construction. The field is never reassigned.
 */
public final class AppContextProvider implements pq.g_2 {

    public final Context context;

    public AppContextProvider(Context context) {
        fj.k_2.f(context, "context");
        this.context = context;
    }
}
