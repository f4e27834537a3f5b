/*
 * Supplies CashBackFaqPresenter to the dependency graph: create wraps the router and
 * ResourceHelper providers, and get reads both and passes them to newInstance, which calls the
 * presenter's constructor directly.
 */
package cashback.faq;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.faq.CashBackFaqPresenter;
import ru.terrakok.cicerone.Router;
import util.ResourceHelper;

/**
 * Builds CashBackFaqPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackFaqPresenterFactory implements Factory<CashBackFaqPresenter> {
  private final Provider<Router> routerProvider;
  private final Provider<ResourceHelper> rmProvider;

  public CashBackFaqPresenterFactory(Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    this.routerProvider = routerProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public CashBackFaqPresenter get() {
    // Both providers are read on every call, so each get builds a new presenter; nothing is cached
    // here.
    return newInstance(routerProvider.get(), rmProvider.get());
  }

  public static CashBackFaqPresenterFactory create(Provider<Router> routerProvider, Provider<ResourceHelper> rmProvider) {
    return new CashBackFaqPresenterFactory(routerProvider, rmProvider);
  }

  public static CashBackFaqPresenter newInstance(Router router, ResourceHelper rm) {
    return new CashBackFaqPresenter(router, rm);
  }
}
