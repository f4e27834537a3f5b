/*
 * Dagger factory for CashBackFragmentPresenter, built from four inputs: a
 * CashbackRegistrationInteractor, a PermissionsHelper, a Cicerone NavigatorHolder and a Router.
 * create() wraps the four providers in a factory, get() resolves each one once per call, and
 * newInstance forwards them to the constructor. The argument positions match across all three
 * methods.
 */
package app.screens;

import app.cashback.PermissionsHelper;
import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.CashBackFragmentPresenter;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Builds CashBackFragmentPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackFragmentPresenterFactory implements Factory<CashBackFragmentPresenter> {
  private final Provider<CashbackRegistrationInteractor> useCaseProvider;
  private final Provider<PermissionsHelper> permissionHelperProvider;
  private final Provider<NavigatorHolder> navigatorHolderProvider;
  private final Provider<Router> routerProvider;

  /**
   * The constructor only stores references, so nothing is resolved here.
   */
  public CashBackFragmentPresenterFactory(Provider<CashbackRegistrationInteractor> useCaseProvider, Provider<PermissionsHelper> permissionHelperProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    this.useCaseProvider = useCaseProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CashBackFragmentPresenter get() {
    // Resolution runs in the order interactor, permission helper, navigator holder, router. A
    // provider that throws stops the build before the later providers are asked.
    return newInstance(useCaseProvider.get(), permissionHelperProvider.get(), navigatorHolderProvider.get(), routerProvider.get());
  }

  public static CashBackFragmentPresenterFactory create(Provider<CashbackRegistrationInteractor> useCaseProvider, Provider<PermissionsHelper> permissionHelperProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    return new CashBackFragmentPresenterFactory(useCaseProvider, permissionHelperProvider, navigatorHolderProvider, routerProvider);
  }

  /**
   * Static path that needs no providers; the four values go to the constructor unchanged.
   */
  public static CashBackFragmentPresenter newInstance(CashbackRegistrationInteractor useCase, PermissionsHelper permissionHelper, NavigatorHolder navigatorHolder, Router router) {
    return new CashBackFragmentPresenter(useCase, permissionHelper, navigatorHolder, router);
  }
}
