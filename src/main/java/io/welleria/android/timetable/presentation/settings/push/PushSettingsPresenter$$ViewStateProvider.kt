/*
 * Supplies Moxy with a new PushSettingsViewState each time a view state is requested for
 * PushSettingsPresenter.
 */
package io.welleria.android.timetable.presentation.settings.push

import app.pushsettings.PushSettingsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PushSettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PushSettingsViewState()
    }
}
