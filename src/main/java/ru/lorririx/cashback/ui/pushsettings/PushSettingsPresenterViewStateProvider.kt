/*
 * Gives Moxy a new PushSettingsViewState each time it needs a view state for
 * PushSettingsPresenter.
 */
package ru.lorririx.cashback.ui.pushsettings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import pushview.PushSettingsViewState

class `PushSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
  override fun getViewState(): MvpViewState<out MvpView> = PushSettingsViewState()
}
