/*
 * Gives Moxy the view state for ReactivationPresenter: a plain BaseViewState with no commands
 * specific to this screen.
 */
package io.welleria.android.timetable.presentation.showticket.reactivation

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.viewstate.BaseViewState

class `ReactivationPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BaseViewState()
}
