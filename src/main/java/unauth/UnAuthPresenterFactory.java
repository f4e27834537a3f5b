/*
 * Dagger factory for UnAuthPresenter: get builds a new presenter on every call from the analytics,
 * router and resource helper that its three providers give at that moment.
 */
package unauth;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.unauth.UnAuthPresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;
import util.ResourceHelper;

/**
 * Builds UnAuthPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class UnAuthPresenterFactory implements Factory<UnAuthPresenter> {
  private final Provider<Analytics> analyticsProvider;
  private final Provider<Router> routerProvider;
  private final Provider<ResourceHelper> rmProvider;

  public UnAuthPresenterFactory(Provider<Analytics> analyticsProvider, Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    this.analyticsProvider = analyticsProvider;
    this.routerProvider = routerProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public UnAuthPresenter get() {
    // Providers are read in constructor order. A scoped provider returns its shared instance, and
    // an unscoped one may give a fresh object each time.
    return newInstance(analyticsProvider.get(), routerProvider.get(), rmProvider.get());
  }

  public static UnAuthPresenterFactory create(Provider<Analytics> analyticsProvider, Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    return new UnAuthPresenterFactory(analyticsProvider, routerProvider, rmProvider);
  }

  /**
   * Used when the three values are already at hand, with no providers.
   */
  public static UnAuthPresenter newInstance(Analytics analytics, Router router, ResourceHelper rm) {
    return new UnAuthPresenter(analytics, router, rm);
  }
}
