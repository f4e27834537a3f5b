/*
 * Builds LegalDocumentsPresenter for Dagger. create wraps the Router and Analytics providers, and
 * get passes their current values to newInstance, which calls the presenter's constructor.
 */
package legal;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.documents.LegalDocumentsPresenter;
import ru.terrakok.cicerone.Router;
import tracking.Analytics;

/**
 * Builds LegalDocumentsPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class LegalDocumentsPresenterFactory implements Factory<LegalDocumentsPresenter> {
  private final Provider<Router> routerProvider;
  private final Provider<Analytics> analyticsProvider;

  public LegalDocumentsPresenterFactory(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    this.routerProvider = routerProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public LegalDocumentsPresenter get() {
    // Each call yields a new presenter. Whether it shares its Router or Analytics with other
    // presenters depends on those providers.
    return newInstance(routerProvider.get(), analyticsProvider.get());
  }

  public static LegalDocumentsPresenterFactory create(Provider<Router> routerProvider, Provider<Analytics> analyticsProvider) {
    return new LegalDocumentsPresenterFactory(routerProvider, analyticsProvider);
  }

  /**
   * Takes ready values instead of providers, for callers that already hold both.
   */
  public static LegalDocumentsPresenter newInstance(Router router, Analytics analytics) {
    return new LegalDocumentsPresenter(router, analytics);
  }
}
