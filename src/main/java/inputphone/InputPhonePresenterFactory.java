/*
 * Builds InputPhonePresenter for a dependency graph. It keeps one provider per constructor
 * argument. On each get() it asks every provider for a value and passes the three values to
 * newInstance, which constructs a new presenter. Whether the arguments are shared between
 * presenters depends on the providers, not on this class.
 */
package inputphone;

import app.cashback.PermissionsHelper;
import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.inputphone.InputPhonePresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds InputPhonePresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class InputPhonePresenterFactory implements Factory<InputPhonePresenter> {
  private final Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider;
  private final Provider<PermissionsHelper> permissionsHelperProvider;
  private final Provider<Router> routerProvider;

  public InputPhonePresenterFactory(Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Router> routerProvider) {
    this.cashBackUseCaseProvider = cashBackUseCaseProvider;
    this.permissionsHelperProvider = permissionsHelperProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public InputPhonePresenter get() {
    // The providers are queried in argument order: interactor, then permissions helper, then
    // router. If one of them throws, the later ones are never asked.
    return newInstance(cashBackUseCaseProvider.get(), permissionsHelperProvider.get(), routerProvider.get());
  }

  /**
   * create is a static shortcut for the constructor and adds no behaviour.
   */
  public static InputPhonePresenterFactory create(Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<PermissionsHelper> permissionsHelperProvider, Provider<Router> routerProvider) {
    return new InputPhonePresenterFactory(cashBackUseCaseProvider, permissionsHelperProvider, routerProvider);
  }

  /**
   * Takes ready values instead of providers, so a presenter can be built without the factory, for
   * example with test doubles.
   */
  public static InputPhonePresenter newInstance(CashbackRegistrationInteractor cashBackUseCase, PermissionsHelper permissionsHelper, Router router) {
    return new InputPhonePresenter(cashBackUseCase, permissionsHelper, router);
  }
}
