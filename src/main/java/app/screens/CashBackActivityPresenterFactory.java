/*
 * Dagger factory for CashBackActivityPresenter, which takes a PermissionsHelper, a Cicerone
 * NavigatorHolder and a Router. create() stores the three providers, get() resolves one value from
 * each, and newInstance passes them to the constructor in that same order.
 */
package app.screens;

import app.cashback.PermissionsHelper;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.CashBackActivityPresenter;
import ru.terrakok.cicerone.NavigatorHolder;
import ru.terrakok.cicerone.Router;

/**
 * Builds CashBackActivityPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackActivityPresenterFactory implements Factory<CashBackActivityPresenter> {
  private final Provider<PermissionsHelper> permissionHelperProvider;
  private final Provider<NavigatorHolder> navigatorHolderProvider;
  private final Provider<Router> routerProvider;

  /**
   * The providers are stored, not called, so resolution waits for get().
   */
  public CashBackActivityPresenterFactory(Provider<PermissionsHelper> permissionHelperProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.navigatorHolderProvider = navigatorHolderProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CashBackActivityPresenter get() {
    // A new presenter is built on each call, and whether the holder and router are shared depends
    // on how their providers are scoped.
    return newInstance(permissionHelperProvider.get(), navigatorHolderProvider.get(), routerProvider.get());
  }

  public static CashBackActivityPresenterFactory create(Provider<PermissionsHelper> permissionHelperProvider, Provider<NavigatorHolder> navigatorHolderProvider, Provider<Router> routerProvider) {
    return new CashBackActivityPresenterFactory(permissionHelperProvider, navigatorHolderProvider, routerProvider);
  }

  /**
   * Usable without any providers when all three values are already at hand.
   */
  public static CashBackActivityPresenter newInstance(PermissionsHelper permissionHelper, NavigatorHolder navigatorHolder, Router router) {
    return new CashBackActivityPresenter(permissionHelper, navigatorHolder, router);
  }
}
