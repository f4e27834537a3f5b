package aboutcard;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.aboutcard.AboutCardPresenter;

/**
 * Writes the injected members into AboutCardFragment's public fields.
 */
public final class AboutCardFragmentMembersInjector {

  public static void injectPresenter(AboutCardFragment instance, Provider<AboutCardPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
