package unauth;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.unauth.UnAuthPresenter;

/**
 * Writes the injected members into UnAuthFragment's public fields.
 */
public final class UnAuthFragmentMembersInjector {

  public static void injectPresenter(UnAuthFragment instance, Provider<UnAuthPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
