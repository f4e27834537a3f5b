package checksms;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.checksms.CheckSmsCodePresenter;

/**
 * Writes the injected members into CheckSmsCodeFragment's public fields.
 */
public final class CheckSmsCodeFragmentMembersInjector {

  public static void injectPresenter(CheckSmsCodeFragment instance, Provider<CheckSmsCodePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
