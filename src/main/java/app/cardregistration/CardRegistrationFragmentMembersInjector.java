/*
 * Stores the provider itself rather than a presenter, so the fragment decides when to call get()
 * and obtain one.
 */
package app.cardregistration;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.registration.CardRegistrationPresenter;

/**
 * Writes the injected members into CardRegistrationFragment's public fields.
 */
public final class CardRegistrationFragmentMembersInjector {

  public static void injectPresenter(CardRegistrationFragment instance, Provider<CardRegistrationPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
