/*
 * Scanner that keeps the Context given at construction and returns that same object from every
 * getContext call.
 */
package zone.bi.mobile.fingerprint.impl.cs;

import android.content.Context;

public final class DefaultScanner implements Scanner {
    private final Context context;

    public DefaultScanner(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
