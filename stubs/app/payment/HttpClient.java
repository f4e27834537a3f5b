// Stand-in for the SberPay SDK's app.payment.HttpClient (not served): the SDK's copied internals need it to compile.
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;

/** The SDK's HTTP client as the fingerprint feature's dependencies take it. */
public final class HttpClient {
    public final OkHttpClient okHttpClient;

    public HttpClient(OkHttpClient okHttpClient) {
        Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
        this.okHttpClient = okHttpClient;
    }
}
