/*
 * Gives Moxy the view state for LatenessMenuPresenter, a new BaseMvpViewState on each call.
 */
package io.welleria.android.timetable.presentation.info.lateness

import base.BaseMvpViewState

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LatenessMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BaseMvpViewState()
    }
}
