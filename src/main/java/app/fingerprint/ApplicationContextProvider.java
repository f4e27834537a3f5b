/*
 * Creates sessions that are bound to the application-wide context.
 */
package app.fingerprint;

import android.app.Application;
import android.content.Context;

import api.Session;
import api.SessionFactory;

public final class ApplicationContextProvider implements SessionFactory {
    private final Context context;

    public ApplicationContextProvider(Context context) {
        // An Application is kept as it is; any other Context is swapped for its application
        // context, so an Activity passed in is not held.
        if (context instanceof Application) {
            this.context = context;
        } else {
            this.context = context.getApplicationContext();
        }

    }

    @Override
    public Session createSession() {
        // Each call makes a new ContextSession that shares the same stored context.
        return new ContextSession(context);
    }
}
