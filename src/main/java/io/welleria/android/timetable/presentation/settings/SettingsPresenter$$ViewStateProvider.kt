package io.welleria.android.timetable.presentation.settings

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import settings.views.StartPointViewState

/**
 * Gives Moxy a new view state for SettingsPresenter (settings.views.StartPointViewState, the
 * SettingsView state).
 */
class `SettingsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = StartPointViewState()
}
