package app.payments;

import io.welleria.android.timetable.presentation.payments.PaymentMethodsPresenter;

import si.a_2;

public final class PaymentMethodsMembersInjector {

  public static void injectPresenter(
      PaymentMethodsFragment instance, a_2<PaymentMethodsPresenter> presenterProvider) {
    // Stores the provider itself; no presenter is built here.
    instance.presenterProvider = presenterProvider;
  }
}
