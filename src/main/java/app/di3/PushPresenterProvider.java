/*
 * Produces a PushCountInteractor by passing a PushRepository to PushModule2.providePushUseCase.
 * get resolves the repository from its provider on every call, and the constructor and create only
 * store the module and the provider.
 */
package app.di3;

import app.checkout.PushCountInteractor;
import io.welleria.android.timetable.data.repository.PushRepository;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

@SuppressWarnings("all")
public final class PushPresenterProvider implements Factory<PushCountInteractor> {
  private final PushModule2 module;

  private final Provider<PushRepository> pushRepositoryProvider;

  public PushPresenterProvider(PushModule2 module,
      Provider<PushRepository> pushRepositoryProvider) {
    this.module = module;
    this.pushRepositoryProvider = pushRepositoryProvider;
  }

  public static PushPresenterProvider create(PushModule2 module,
      Provider<PushRepository> pushRepositoryProvider) {
    return new PushPresenterProvider(module, pushRepositoryProvider);
  }

  /**
   * Static form for a resolved repository; checkNotNullFromProvides turns a null module result
   * into a NullPointerException.
   */
  public static PushCountInteractor providePushCountInteractor(PushModule2 module,
      PushRepository pushRepository) {
    return Preconditions.checkNotNullFromProvides(module.providePushUseCase(pushRepository));
  }

  @Override
  public PushCountInteractor get() {
    return providePushCountInteractor(module, pushRepositoryProvider.get());
  }
}
