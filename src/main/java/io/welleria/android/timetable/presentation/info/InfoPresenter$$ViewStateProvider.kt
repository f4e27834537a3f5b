/*
 * Gives Moxy a new ExpressCountViewState on each call, to serve as the view state of
 * InfoPresenter.
 */
package io.welleria.android.timetable.presentation.info

import timetable.express.ExpressCountViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `InfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressCountViewState()
    }
}
