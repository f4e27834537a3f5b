/*
 * Static injector that writes two fields of CashBackActivity: a provider for its presenter and a
 * DispatchingAndroidInjector. Each method sets one field and nothing else.
 */
package app.screens;

import dagger.android.DispatchingAndroidInjector;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.CashBackActivity;
import ru.lorririx.cashback.ui.CashBackActivityPresenter;

/**
 * Writes the injected members into CashBackActivity's public fields.
 */
public final class CashBackActivityMembersInjector {

  public static void injectPresenter(CashBackActivity instance, Provider<CashBackActivityPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

  /**
   * The injector is typed for Object targets.
   */
  public static void injectAndroidInjector(CashBackActivity instance, DispatchingAndroidInjector<Object> androidInjector) {
    instance.androidInjector = androidInjector;
  }

}
