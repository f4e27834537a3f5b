/*
 * Stores the provider itself in PushSettingsFragment2, so the fragment decides when to call get()
 * and obtain a presenter.
 */
package app.cashback.pushsettings;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.pushsettings.PushSettingsPresenter;

/**
 * Writes the injected members into PushSettingsFragment2's public fields.
 */
public final class PushSettingsFragmentMembersInjector {

  public static void injectPresenter(PushSettingsFragment2 instance, Provider<PushSettingsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
