package fingerprint;

import android.content.Context;

import app.fingerprint.AnalyticsEvent;
import app.fingerprint.RootComponents;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

/**
 * Makes the device fingerprint library (app.fingerprint) for the SDK: its root, bound to the
 * application context; the SDK's HTTP client is kept for the library's uploads.
 */
public final class SdkFactory {
    public final Context context;
    public final OkHttpClient okHttpClient;

    public SdkFactory(Context context, OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.context = context;
        this.okHttpClient = okHttpClient;
    }

    /** A new root of the fingerprint library; its components hold the device's data. */
    public AnalyticsEvent createRoot() {
        return RootComponents.builder().context(context).build();
    }
}
