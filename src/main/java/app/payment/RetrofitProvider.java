/*
 * A Dagger factory that builds a new Retrofit instance on each get call. It picks a base URL from
 * the current SdkEnvironment's ordinal and passes it through BackendUrl.of with "sdk". It then
 * attaches the OkHttpClient from its provider and the parsed-response converter factory.
 */
package app.payment;

import dagger.internal.Preconditions;

import dagger.internal.Factory;
import javax.inject.Provider;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;

public final class RetrofitProvider implements Factory {
    public final SecureHttpClientFactory moduleHolder;
    public final Provider<OkHttpClient> okHttpProvider;

    public RetrofitProvider(SecureHttpClientFactory moduleHolder, Provider<OkHttpClient> okHttpProvider) {
        this.moduleHolder = moduleHolder;
        this.okHttpProvider = okHttpProvider;
    }

    @Override
    public final Object get() {
        OkHttpClient okHttpClient = this.okHttpProvider.get();
        Retrofit.Builder builder = new Retrofit.Builder();
        // The switch keys on the value EnumOrdinals.ordinal returns for the current environment.
        // Reordering SdkEnvironment's constants could therefore change which URL each environment
        // gets.
        int environment = EnumOrdinals.ordinal(SdkEnvironment.current);
        // The base URL is chosen by the configured environment; the mock URL is the fallback.
        String baseUrl = "https://api.mocki.io/v2/MOCK_API_ID/";
        switch (environment) {
            case 0:
                baseUrl = "https://gate1.checkout.example/";
                break;
            case 1:
                baseUrl = "https://psi.gate1.checkout.example/";
                break;
            case 2:
                baseUrl = "https://ift.gate1.checkout.example/";
                break;
            // Values 3 and 4 keep the mock URL assigned above.
            case 3:
            case 4:
                break;
            case 5:
            // Values 5 and 6 share one URL; for example, value 6 takes this branch just as 5 does.
            case 6:
                baseUrl = "https://ift.gate2.checkout.example/";
                break;
            // Any value outside 0 to 6 has no branch and throws, so a new environment needs its
            // own case here.
            default:
                throw new NoWhenBranchMatchedException();
        }
        Retrofit retrofit = builder.baseUrl(app.network.BackendUrl.of(baseUrl, "sdk")).client(okHttpClient).addConverterFactory(ParsedResponseConverterFactory.FACTORY).build();
        // This Kotlin non-null check throws if build returned null, and the string only labels the
        // failure.
        Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b\u2026ory)\n            .build()");
        return Preconditions.checkNotNullFromProvides(retrofit);
    }

}
