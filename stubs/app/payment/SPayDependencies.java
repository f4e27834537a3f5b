// Stand-in for the SberPay SDK's app.payment.SPayDependencies (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import fingerprint.FingerprintApi;
import fingerprint.SdkFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * The dependencies of the SDK's fingerprint feature (the context, the application context and the
 * HTTP client) and the feature's component built over them, whose API provider hands out the
 * fingerprint API.
 */
public final class SPayDependencies {
    public final Component component;

    public SPayDependencies(Context context, AppContextProvider appContextProvider, HttpClient httpClient) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(appContextProvider, "appContextProvider");
        Intrinsics.checkNotNullParameter(httpClient, "httpClient");
        final SdkFactory sdkFactory = new SdkFactory(appContextProvider.context, httpClient.okHttpClient);
        this.component = new Component(new ApiProvider(() -> sdkFactory));
    }

    public static final class Component {
        private final ApiProvider apiProvider;

        Component(ApiProvider apiProvider) {
            this.apiProvider = apiProvider;
        }

        public ApiProvider getApiProvider() {
            return apiProvider;
        }
    }

    public static final class ApiProvider {
        private final FingerprintApi fingerprintApi;

        ApiProvider(FingerprintApi fingerprintApi) {
            this.fingerprintApi = fingerprintApi;
        }

        public FingerprintApi getFingerprintApi() {
            return fingerprintApi;
        }
    }
}
