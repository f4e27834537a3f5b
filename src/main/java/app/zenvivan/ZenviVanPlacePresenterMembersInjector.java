/*
 * Sets the fragment's presenterProvider field directly, so the fragment can later obtain its
 * presenter from that provider.
 */
package app.zenvivan;

import io.welleria.android.timetable.presentation.express.benefithelperplace.ZenviVanPlacePresenter;

import javax.inject.Provider;

public final class ZenviVanPlacePresenterMembersInjector {
  public static void injectMembers(ZenviVanPlaceFragment instance,
      Provider<ZenviVanPlacePresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
