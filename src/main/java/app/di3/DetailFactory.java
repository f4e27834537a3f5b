package app.di3;

import app.checkout.ScheduleLoader;
import app.repository.ScheduleRepository;
import id.d_2;
import id.i_2;
import si.a_2;

public final class DetailFactory implements d_2<ScheduleLoader> {
  private final DetailScheduleModule module;

  private final a_2<ScheduleRepository> searchProvider;

  public DetailFactory(DetailScheduleModule module,
      a_2<ScheduleRepository> searchProvider) {
    this.module = module;
    this.searchProvider = searchProvider;
  }

  public static DetailFactory create(DetailScheduleModule module,
      a_2<ScheduleRepository> searchProvider) {
    return new DetailFactory(module, searchProvider);
  }

  /**
   * ScheduleLoader comes from provideDetailScheduleUseCase over a ScheduleRepository, the type
   * SearchFactory yields.
   */
  public static ScheduleLoader provideDetail(DetailScheduleModule module,
      ScheduleRepository search) {
    return i_2.f(module.provideDetailScheduleUseCase(search));
  }

  @Override
  public ScheduleLoader get() {
    return provideDetail(module, searchProvider.get());
  }
}
