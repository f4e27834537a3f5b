/*
 * Three static setters each assign one dependency to its own CashbackManager field with no null
 * check, so their order does not matter.
 */
package app.cashback;

import app.cashback2.CashBackRepository;
import app.cashback2.CashbackRegistrationInteractor;
import cashback.PushSettingsRepository;

/**
 * Writes the injected members into CashbackManager's public fields.
 */
public final class CashbackManagerMembersInjector {

  /**
   * The registration interactor is kept as registerUserCase.
   */
  public static void injectRegisterUserCase(CashbackManager instance, CashbackRegistrationInteractor registerUserCase) {
    instance.registerUserCase = registerUserCase;
  }

  /**
   * The CashBackRepository is stored in the field bonusesUseCase.
   */
  public static void injectBonusesUseCase(CashbackManager instance, CashBackRepository bonusesUseCase) {
    instance.bonusesUseCase = bonusesUseCase;
  }

  public static void injectSettingsRepository(CashbackManager instance, PushSettingsRepository settingsRepository) {
    instance.settingsRepository = settingsRepository;
  }

}
