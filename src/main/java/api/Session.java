package api;

import android.content.Context;

/** One use of the fingerprint library, bound to the application context. */
public interface Session {
    Context getContext();
}
