/*
 * Shows the push feature list when the view first attaches and again after every toggle. Each time
 * it uses the list the interactor returns rather than editing the view's copy. On destroy it makes
 * one subscription to observePushSettings with no handlers, and then lets the base class finish.
 */
package ru.lorririx.cashback.ui.pushsettings

import tracking.Analytics
import app.cashback2.CashbackPushSettingsInteractor
import moxy.InjectViewState
import app.cashback.pushsettings.PushSettingsView
import ru.lorririx.cashback.domain.CashbackPushFeature
import ru.lorririx.cashback.ui.BasePresenter

@InjectViewState
class PushSettingsPresenter(
    private val settingsUseCase: CashbackPushSettingsInteractor,
    private val analytics: Analytics
) : BasePresenter<PushSettingsView>() {

  fun togglePushFeature(pushFeature: CashbackPushFeature, enabled: Boolean) {
    // Both branches return the full updated feature list, which goes to the view unchanged.
    val features = when (enabled) {
      true -> settingsUseCase.enablePushFeature(pushFeature)
      else -> settingsUseCase.disablePushFeature(pushFeature)
    }
    viewState.showPushFeatures(features)
  }

  override fun onDestroy() {
    settingsUseCase
        .observePushSettings()
        .subscribe()
    super.onDestroy()
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    val features = settingsUseCase.pushFeatures
    viewState.showPushFeatures(features)
  }
}
