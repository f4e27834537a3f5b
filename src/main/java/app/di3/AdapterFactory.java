/*
 * Supplies TimetableApi by asking its provider for an OkHttpClient and passing that client to
 * DataModule.provideApi. get() and the static provideTimetableApi follow the same path, and the
 * static form serves callers that already hold a client.
 */
package app.di3;

import app.error.TimetableApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class AdapterFactory implements Factory<TimetableApi> {
  private final DataModule module;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public AdapterFactory(DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  public static AdapterFactory create(DataModule module, Provider<OkHttpClient> okHttpClientProvider) {
    return new AdapterFactory(module, okHttpClientProvider);
  }

  /**
   * TimetableApi is built on the OkHttpClient HTTP client; the field named okHttpClientProvider supplies
   * that OkHttpClient.
   */
  public static TimetableApi provideTimetableApi(DataModule module, OkHttpClient httpClient) {
    // checkNotNullFromProvides throws NullPointerException if provideApi returns null, so
    // consumers of this binding do not receive a null TimetableApi.
    return Preconditions.checkNotNullFromProvides(module.provideApi(httpClient));
  }

  @Override
  public TimetableApi get() {
    // A client is requested from the provider on each call; whether one client is shared depends
    // on how that provider is scoped.
    return provideTimetableApi(module, okHttpClientProvider.get());
  }
}
