/*
 * Dagger factory for ProfileMenuPresenter. It holds providers for a Cicerone Router and an
 * Analytics tracker, and get() builds a new presenter from one value of each through newInstance.
 */
package app.profilemenu;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.profilemenu.ProfileMenuPresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;

/**
 * Builds ProfileMenuPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class ProfileMenuPresenterFactory implements Factory<ProfileMenuPresenter> {
  private final Provider<Router> routerProvider;
  private final Provider<Analytics> analyticsProvider;

  public ProfileMenuPresenterFactory(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public ProfileMenuPresenter get() {
    // Nothing is cached: each get() asks both providers again and returns a separate presenter.
    return newInstance(routerProvider.get(), analyticsProvider.get());
  }

  public static ProfileMenuPresenterFactory create(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    return new ProfileMenuPresenterFactory(routerProvider, analyticsProvider);
  }

  /**
   * Static route for callers that already hold a router and analytics; the arguments go to the
   * constructor unchanged.
   */
  public static ProfileMenuPresenter newInstance(Router router, Analytics analytics) {
    return new ProfileMenuPresenter(router, analytics);
  }
}
