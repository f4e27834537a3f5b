/*
 * Builds ProfilePresenter instances for dependency injection. The constructor or create stores
 * four providers; each get call asks every provider for one instance and hands them to
 * newPresenter, which calls the presenter constructor in the same argument order. Nothing is
 * cached here, so whether two presenters share a dependency depends only on the providers.
 */
package app.profile.mvp;

import dagger.internal.Factory;

import app.cashback2.CashbackRegistrationInteractor;
import app.cashback2.CashBackRepository;

import ru.lorririx.cashback.ui.info.profile.ProfilePresenter;

import javax.inject.Provider;

import tracking.Analytics;

import ru.terrakok.cicerone.Router;

public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {

  private final Provider<CashBackRepository> interactorProvider;

  private final Provider<CashbackRegistrationInteractor> routerProvider;

  private final Provider<Analytics> storeProvider;

  private final Provider<Router> settingsProvider;

  public ProfilePresenterFactory(Provider<CashBackRepository> interactorProvider,
      Provider<CashbackRegistrationInteractor> routerProvider,
      Provider<Analytics> storeProvider, Provider<Router> settingsProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfilePresenter get() {
    // Each provider is queried once per call, in the order the ProfilePresenter constructor takes
    // them: repository, registration interactor, analytics, router.
    return newPresenter(interactorProvider.get(), routerProvider.get(), storeProvider.get(),
        settingsProvider.get());
  }

  public static ProfilePresenterFactory create(
      Provider<CashBackRepository> interactorProvider,
      Provider<CashbackRegistrationInteractor> routerProvider,
      Provider<Analytics> storeProvider, Provider<Router> settingsProvider) {
    return new ProfilePresenterFactory(interactorProvider, routerProvider, storeProvider,
        settingsProvider);
  }

  /**
   * Usable without providers when the four dependencies are already at hand; the parameter order
   * is the constructor's.
   */
  public static ProfilePresenter newPresenter(CashBackRepository interactor,
      CashbackRegistrationInteractor router, Analytics store, Router settings) {
    return new ProfilePresenter(interactor, router, store, settings);
  }
}
