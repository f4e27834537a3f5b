/*
 * Gives the presenter a new LatenessViewState whenever a view state is requested.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain

import lateness.LatenessViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `GetNewLatenessChooseTrainPresenter$$ViewStateProvider` : ViewStateProvider() {
    public override fun getViewState(): MvpViewState<out MvpView> {
        return LatenessViewState()
    }
}
