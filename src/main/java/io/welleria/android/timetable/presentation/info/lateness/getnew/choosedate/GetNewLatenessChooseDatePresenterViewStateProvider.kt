/*
 * Gives Moxy the view state for GetNewLatenessChooseDatePresenter, creating a new
 * ChooseDateViewState on every request.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import app.timetable.stationsearch.ChooseDateViewState

open class `GetNewLatenessChooseDatePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = ChooseDateViewState()
}
