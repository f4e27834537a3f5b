/*
 * Session that returns the Context given to its constructor, the same reference on every call.
 */
package app.fingerprint;

import android.content.Context;

import api.Session;

final class ContextSession implements Session {
    private final Context context;

    ContextSession(Context context) {
        this.context = context;
    }

    @Override
    public Context getContext() {
        return context;
    }
}
