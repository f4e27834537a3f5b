/*
 * Dagger factory for CashBackSupportPresenter. get() pulls a CashBackRepository and a
 * ResourceHelper from its providers and passes them to newInstance, which calls the constructor
 * directly. create wraps two providers the same way the constructor does, and newInstance can also
 * be used without providers.
 */
package support;

import app.cashback2.CashBackRepository;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.support.CashBackSupportPresenter;
import util.ResourceHelper;

/**
 * Builds CashBackSupportPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CashBackSupportPresenterFactory implements Factory<CashBackSupportPresenter> {
  /**
   * The providers are stored, not their values, so each get() uses whatever they return at that
   * time.
   */
  private final Provider<CashBackRepository> repositoryProvider;
  private final Provider<ResourceHelper> rmProvider;

  public CashBackSupportPresenterFactory(Provider<CashBackRepository> repositoryProvider, Provider<ResourceHelper> rmProvider) {
    this.repositoryProvider = repositoryProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public CashBackSupportPresenter get() {
    return newInstance(repositoryProvider.get(), rmProvider.get());
  }

  public static CashBackSupportPresenterFactory create(Provider<CashBackRepository> repositoryProvider, Provider<ResourceHelper> rmProvider) {
    return new CashBackSupportPresenterFactory(repositoryProvider, rmProvider);
  }

  public static CashBackSupportPresenter newInstance(CashBackRepository repository, ResourceHelper rm) {
    return new CashBackSupportPresenter(repository, rm);
  }
}
