package io.welleria.android.timetable.presentation.schedule

import app.schedule.TimetableSearchViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Gives Moxy a new TimetableSearchViewState to use as the presenter's viewState.
 */
class `SchedulePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return TimetableSearchViewState()
    }

}
