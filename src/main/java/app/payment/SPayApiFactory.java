/*
 * Dagger factory that takes a Retrofit instance from its provider and asks it for an SdkApi
 * implementation on each get call.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;
import retrofit2.Retrofit;

public final class SPayApiFactory implements Factory {
  public final SecureHttpClientFactory module;

  public final Provider<Retrofit> retrofitProvider;

  public SPayApiFactory(SecureHttpClientFactory secureHttpClientFactory,
                        RetrofitFactory retrofitProvider) {
    this.module = secureHttpClientFactory;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public Object get() {
    Retrofit retrofit = retrofitProvider.get();
    // Retrofit.create builds a dynamic proxy from the annotated methods of SdkApi, which must be
    // an interface.
    SdkApi api = retrofit.create(SdkApi.class);
    return Preconditions.checkNotNullFromProvides(api);
  }
}
