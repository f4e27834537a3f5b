package app.profile.mvp;

import id.Factory;

import app.cashback2.CashbackRegistrationInteractor;
import app.cashback2.CashBackRepository;

import ru.lorririx.cashback.ui.info.profile.ProfilePresenter;

import inject.Provider;

import analytics.Analytics;

import partners.PartnersRouter;

/**
 * Builds ProfilePresenter from four providers; every get() constructs a new presenter from
 * whatever the providers return at that moment.
 */
public final class ProfilePresenterFactory implements Factory<ProfilePresenter> {

  private final Provider<CashBackRepository> interactorProvider;

  private final Provider<CashbackRegistrationInteractor> routerProvider;

  private final Provider<Analytics> storeProvider;

  private final Provider<PartnersRouter> settingsProvider;

  public ProfilePresenterFactory(Provider<CashBackRepository> interactorProvider,
      Provider<CashbackRegistrationInteractor> routerProvider,
      Provider<Analytics> storeProvider, Provider<PartnersRouter> settingsProvider) {
    this.interactorProvider = interactorProvider;
    this.routerProvider = routerProvider;
    this.storeProvider = storeProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public ProfilePresenter get() {
    // No provider is queried until get() runs, and they are queried in constructor order.
    return newPresenter(interactorProvider.get(), routerProvider.get(), storeProvider.get(),
        settingsProvider.get());
  }

  public static ProfilePresenterFactory create(
      Provider<CashBackRepository> interactorProvider,
      Provider<CashbackRegistrationInteractor> routerProvider,
      Provider<Analytics> storeProvider, Provider<PartnersRouter> settingsProvider) {
    return new ProfilePresenterFactory(interactorProvider, routerProvider, storeProvider,
        settingsProvider);
  }

  /**
   * Arguments go to the ProfilePresenter constructor in this order: repository, registration
   * interactor, analytics, partners router.
   */
  public static ProfilePresenter newPresenter(CashBackRepository interactor,
      CashbackRegistrationInteractor router, Analytics store, PartnersRouter settings) {
    return new ProfilePresenter(interactor, router, store, settings);
  }
}
