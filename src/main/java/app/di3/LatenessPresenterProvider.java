/*
 * Wraps a LatenessRepository into a LatenessInteractor using
 * LatenessModule.provideLatenessUseCase. get fetches the repository and delegates to the static
 * provideLatenessInteractor. LatenessRepositoryProvider builds that repository type from the same
 * module class, but the caller of create chooses which provider is passed in.
 */
package app.di3;

import app.checkout.LatenessInteractor;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import io.welleria.android.timetable.data.repository.LatenessRepository;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class LatenessPresenterProvider implements Factory<LatenessInteractor> {
  private final LatenessModule module;

  private final Provider<LatenessRepository> repositoryProvider;

  public LatenessPresenterProvider(LatenessModule module,
      Provider<LatenessRepository> repositoryProvider) {
    this.module = module;
    this.repositoryProvider = repositoryProvider;
  }

  public static LatenessPresenterProvider create(LatenessModule module,
      Provider<LatenessRepository> repositoryProvider) {
    return new LatenessPresenterProvider(module, repositoryProvider);
  }

  /**
   * Static form for a resolved repository; it throws NullPointerException if
   * provideLatenessUseCase returns null.
   */
  public static LatenessInteractor provideLatenessInteractor(LatenessModule module,
      LatenessRepository repository) {
    return Preconditions.checkNotNullFromProvides(module.provideLatenessUseCase(repository));
  }

  @Override
  public LatenessInteractor get() {
    return provideLatenessInteractor(module, repositoryProvider.get());
  }
}
