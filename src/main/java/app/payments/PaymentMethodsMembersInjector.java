/*
 * Stores the given presenter provider in the fragment's presenterProvider field and keeps no state
 * of its own.
 */
package app.payments;

import io.welleria.android.timetable.presentation.payments.PaymentMethodsPresenter;

import javax.inject.Provider;

public final class PaymentMethodsMembersInjector {

  public static void injectPresenter(
      PaymentMethodsFragment instance, Provider<PaymentMethodsPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }
}
