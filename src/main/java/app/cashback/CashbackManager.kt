/*
 * Wraps cashback registration, balance and push-setting operations in one object. Its three
 * collaborators are injected only when initialize runs, so initialize must be called before any
 * other method.
 */
package app.cashback

import android.content.Context
import cashback3.CashbackPushConfig
import app.injection2.CashBackComponentHolder
import javax.inject.Inject
import cashback.PushSettingsRepository
import app.cashback2.CashBackRepository
import app.cashback2.CashbackRegistrationInteractor

class CashbackManager(private val context: Context,
                      private val cashbackDependencies: CashbackPushConfig) {

  @Inject
  lateinit var registerUserCase: CashbackRegistrationInteractor

  @Inject
  lateinit var bonusesUseCase: CashBackRepository

  @Inject
  lateinit var settingsRepository: PushSettingsRepository


  fun resetRegistration() {
    registerUserCase.logout()
  }

  fun applyDefaultSettings() {
    settingsRepository.savePushFeatures(emptySet())
  }

  fun initialize() {
    // Builds the component from the context and push config and fills the lateinit fields. Calling
    // any other method before this throws UninitializedPropertyAccessException. The save below is
    // subscribed with no result or error handlers.
    CashBackComponentHolder.createComponent(context, cashbackDependencies).inject(this)
    settingsRepository.savePushSettings().subscribe()
  }

  fun isRegistered(): Boolean = registerUserCase.isRegistrationComplete()

  fun getBonuses() = bonusesUseCase.getBalanceObservable()


  fun registerUser(phone: String?) {
    registerUserCase.setSavedPhone(phone)
  }

}
