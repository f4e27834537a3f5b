package app.di3;

import app.error.TimetableApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import okhttp3.OkHttpClient;
import javax.inject.Provider;

public final class TimetableApiFactory implements Factory<TimetableApi> {
  private final DataModule module;

  private final Provider<OkHttpClient> clockProvider;

  public TimetableApiFactory(DataModule module, Provider<OkHttpClient> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  public static TimetableApiFactory create(DataModule module, Provider<OkHttpClient> clockProvider) {
    return new TimetableApiFactory(module, clockProvider);
  }

  /**
   * TimetableApi is built on the OkHttpClient HTTP client; the field named clockProvider supplies
   * that OkHttpClient.
   */
  public static TimetableApi provideTimetableApi(DataModule module, OkHttpClient httpClient) {
    return Preconditions.checkNotNullFromProvides(module.provideApi(httpClient));
  }

  @Override
  public TimetableApi get() {
    return provideTimetableApi(module, clockProvider.get());
  }
}
