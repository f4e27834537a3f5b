package partners.pager.map;

import dagger.android.DispatchingAndroidInjector;

/**
 * Writes the injected members into PartnersPagerFragment's public fields.
 */
public final class PartnersPagerFragmentMembersInjector {

  public static void injectAndroidInjector(PartnersPagerFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

}
