package inputphone;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.inputphone.InputPhonePresenter;

/**
 * Writes the injected members into InputPhoneFragment's public fields.
 */
public final class InputPhoneFragmentMembersInjector {

  public static void injectPresenter(InputPhoneFragment instance, Provider<InputPhonePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
