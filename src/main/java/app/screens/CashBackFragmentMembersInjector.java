/*
 * Static injector for CashBackFragment that sets a provider of CashBackFragmentPresenter and a
 * DispatchingAndroidInjector, one field per method.
 */
package app.screens;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.CashBackFragmentPresenter;

/**
 * Writes the injected members into CashBackFragment's public fields.
 */
public final class CashBackFragmentMembersInjector {

  public static void injectPresenter(CashBackFragment instance, Provider<CashBackFragmentPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * The fragment holds its own DispatchingAndroidInjector, typed for Object targets.
   */
  public static void injectAndroidInjector(CashBackFragment instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

}
