/*
 * Wraps any Context in an ApplicationContextProvider, which serves as the SessionFactory.
 */
package app.fingerprint;

import android.content.Context;

import api.SessionFactory;

public final class CoreFactory {

    public static SessionFactory createLifecycle(Context context) {
        return new ApplicationContextProvider(context);
    }
}
