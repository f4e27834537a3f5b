/*
 * Dagger factory that builds a Retrofit instance over the provided OkHttpClient, choosing the base
 * URL from the current SDK environment and parsing bodies with Gson.
 */
package app.payment;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitFactory implements Factory {
   public final SecureHttpClientFactory module;
   public final Provider<OkHttpClient> okHttpClientProvider;

   public RetrofitFactory(SecureHttpClientFactory module, Provider<OkHttpClient> okHttpClientProvider) {
      this.module = module;
      this.okHttpClientProvider = okHttpClientProvider;
   }

   @Override
   public Object get() {
      SecureHttpClientFactory module = this.module;
      OkHttpClient okHttpClient = this.okHttpClientProvider.get();
      // Fails with NullPointerException when module is null; the module is not used otherwise.
      module.getClass();
      Intrinsics.checkNotNullParameter(okHttpClient, "okHttpClient");
      Retrofit.Builder builder = new Retrofit.Builder();
      String baseUrl;
      // Base URL depends on the build environment
      switch (EnvironmentIndex.of(SdkEnvironment.current)) {
         case 1:
            baseUrl = "https://psi.gate1.checkout.example/";
            break;
         case 2:
            baseUrl = "https://ift.gate1.checkout.example/";
            break;
         case 3:
         case 4:
            baseUrl = "https://api.mocki.io/v2/MOCK_ID/";
            break;
         case 0:
            baseUrl = "https://gate1.checkout.example/";
            break;
         case 5:
         case 6:
            baseUrl = "https://ift.gate2.checkout.example/";
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      // The chosen URL goes through BackendUrl.of with the segment "sdk" before it becomes the
      // base URL, and the converter factory decodes JSON bodies with Gson.
      Retrofit retrofit = builder.baseUrl(app.network.BackendUrl.of(baseUrl, "sdk")).client(okHttpClient).addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build();
      Intrinsics.checkNotNullExpressionValue(retrofit, "Builder()\n            .b…e())\n            .build()");
      // Each get builds a new Retrofit, and checkNotNullFromProvides rejects a null result.
      return Preconditions.checkNotNullFromProvides(retrofit);
   }
}
