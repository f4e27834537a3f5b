package app.profilemenu;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.info.profilemenu.ProfileMenuPresenter;

/**
 * Writes the injected members into ProfileMenuFragment's public fields.
 */
public final class ProfileMenuFragmentMembersInjector {

  public static void injectPresenter(ProfileMenuFragment instance, Provider<ProfileMenuPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
