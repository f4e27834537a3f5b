package app.di3;

import app.error.TimetableApi;
import id.d_2;
import id.i_2;
import nm.Controller;
import si.a_2;

public final class AdapterFactory implements d_2<TimetableApi> {
  private final DataModule module;

  private final a_2<Controller> clockProvider;

  public AdapterFactory(DataModule module, a_2<Controller> clockProvider) {
    this.module = module;
    this.clockProvider = clockProvider;
  }

  public static AdapterFactory create(DataModule module, a_2<Controller> clockProvider) {
    return new AdapterFactory(module, clockProvider);
  }

  /**
   * TimetableApi is built on the Controller HTTP client; the field named clockProvider supplies
   * that Controller.
   */
  public static TimetableApi provideAdapter(DataModule module, Controller httpClient) {
    return i_2.f(module.provideApi(httpClient));
  }

  @Override
  public TimetableApi get() {
    return provideAdapter(module, clockProvider.get());
  }
}
