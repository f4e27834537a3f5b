/*
 * Turns two providers into a CardRegistrationPresenter: get() asks each provider once and hands
 * both values to newInstance, which calls the presenter's constructor. create() only wraps the
 * providers, and newInstance can be used directly when the interactor and router are already at
 * hand.
 */
package app.cardregistration;

import app.cashback2.CashbackRegistrationInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.registration.CardRegistrationPresenter;
import ru.terrakok.cicerone.Router;

/**
 * Builds CardRegistrationPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class CardRegistrationPresenterFactory implements Factory<CardRegistrationPresenter> {
  private final Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider;
  private final Provider<Router> routerProvider;

  public CardRegistrationPresenterFactory(Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<Router> routerProvider) {
    this.cashBackUseCaseProvider = cashBackUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  @Override
  public CardRegistrationPresenter get() {
    // Each call yields a new presenter; whether it shares its interactor or router with others
    // depends on what the providers return.
    return newInstance(cashBackUseCaseProvider.get(), routerProvider.get());
  }

  public static CardRegistrationPresenterFactory create(Provider<CashbackRegistrationInteractor> cashBackUseCaseProvider, Provider<Router> routerProvider) {
    return new CardRegistrationPresenterFactory(cashBackUseCaseProvider, routerProvider);
  }

  public static CardRegistrationPresenter newInstance(CashbackRegistrationInteractor cashBackUseCase, Router router) {
    return new CardRegistrationPresenter(cashBackUseCase, router);
  }
}
