/*
 * Obtains the fingerprint SdkFactory by building a new SPayDependencies graph from the context and
 * the given OkHttpClient and reading the fingerprint API from that graph's component.
 */
package app.payment;

import android.content.Context;

import fingerprint.FingerprintApi;
import fingerprint.SdkFactory;
import okhttp3.OkHttpClient;

public final class FingerprintSdkFactory {
  public static SdkFactory build(Context context, OkHttpClient okHttpClient) {
    // Each call builds a separate dependency graph, so repeated calls share no graph state.
    FingerprintApi fingerprintApi = new SPayDependencies(context, new AppContextProvider(context), new HttpClient(okHttpClient)).component.getApiProvider().getFingerprintApi();
    SdkFactory sdkFactory = fingerprintApi.getFingerprintSdkFactory();
    return sdkFactory;
  }
}
