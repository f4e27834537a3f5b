/*
 * Writes the provider straight into the fragment's presenterProvider field, which therefore cannot
 * be private.
 */
package app.profile.mvp;

import ru.lorririx.cashback.ui.info.profile.ProfilePresenter;

import javax.inject.Provider;

public final class ProfilePresenterMembersInjector {

  public static void injectPresenter(ProfileFragment fragment,
      Provider<ProfilePresenter> presenterProvider) {
    fragment.presenterProvider = presenterProvider;
  }
}
