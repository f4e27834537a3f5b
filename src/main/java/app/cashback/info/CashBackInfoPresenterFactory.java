/*
 * Turns three providers into a CashBackInfoPresenter: get() reads the router, the analytics and
 * the resource helper in that order and passes them to newInstance, which calls the constructor.
 * create() only stores the providers, and newInstance skips them when the three objects are
 * already built.
 */
package app.cashback.info;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.CashBackInfoPresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;
import util.ResourceHelper;

/**
 * Builds CashBackInfoPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackInfoPresenterFactory implements Factory<CashBackInfoPresenter> {
  private final Provider<Router> routerProvider;
  private final Provider<Analytics> analyticsProvider;
  /**
   * Supplies the ResourceHelper that becomes the constructor's third argument, resourceManager.
   */
  private final Provider<ResourceHelper> resourceManagerProvider;

  public CashBackInfoPresenterFactory(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider, Provider<ResourceHelper> resourceManagerProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
    this.resourceManagerProvider = resourceManagerProvider;
  }

  @Override
  public CashBackInfoPresenter get() {
    // If a provider throws, get() stops before the later providers are read and before any
    // presenter exists.
    return newInstance(routerProvider.get(), analyticsProvider.get(), resourceManagerProvider.get());
  }

  public static CashBackInfoPresenterFactory create(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider, Provider<ResourceHelper> resourceManagerProvider) {
    return new CashBackInfoPresenterFactory(routerProvider, analyticsProvider, resourceManagerProvider);
  }

  public static CashBackInfoPresenter newInstance(Router router, Analytics analytics, ResourceHelper resourceManager) {
    return new CashBackInfoPresenter(router, analytics, resourceManager);
  }
}
