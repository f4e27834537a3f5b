/*
 * Builds a LatenessRepository from a TimetableApi through
 * LatenessModule.provideLatenessRepository, the type that LatenessPresenterProvider takes as
 * input. Each get fetches the API again and calls the module again.
 */
package app.di3;

import app.error.TimetableApi;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.repository.LatenessRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LatenessRepositoryProvider implements Factory<LatenessRepository> {
  private final LatenessModule module;

  private final Provider<TimetableApi> sourceProvider;

  public LatenessRepositoryProvider(LatenessModule module, Provider<TimetableApi> sourceProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
  }

  public static LatenessRepositoryProvider create(LatenessModule module,
      Provider<TimetableApi> sourceProvider) {
    return new LatenessRepositoryProvider(module, sourceProvider);
  }

  /**
   * A null result from the module surfaces here as a NullPointerException rather than as a null
   * repository.
   */
  public static LatenessRepository provideLatenessRepository(LatenessModule module,
      TimetableApi source) {
    return Preconditions.checkNotNullFromProvides(module.provideLatenessRepository(source));
  }

  @Override
  public LatenessRepository get() {
    return provideLatenessRepository(module, sourceProvider.get());
  }
}
