/*
 * Writes PartnersFragment's two injected fields, the presenter provider and the dispatching
 * Android injector. Each method sets exactly one field and does nothing else.
 */
package partners;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.partners.PartnersPresenter;

/**
 * Writes the injected members into PartnersFragment's public fields.
 */
public final class PartnersFragmentMembersInjector {

  public static void injectPresenter(PartnersFragment instance, Provider<PartnersPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  public static void injectAndroidInjector(PartnersFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

}
