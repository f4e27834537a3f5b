/*
 * Gives moxy a view state object; each getViewState call creates a new LatenessViewState.
 */
package io.welleria.android.timetable.presentation.info.lateness.list

import app.lateness.LatenessViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LatenessListPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = LatenessViewState()
}
