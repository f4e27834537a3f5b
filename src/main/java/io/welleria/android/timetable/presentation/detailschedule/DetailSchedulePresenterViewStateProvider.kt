/*
 * Gives Moxy a new ScheduleDetailViewState for DetailSchedulePresenter. It serves as the viewState
 * through which the presenter's commands reach the view.
 */
package io.welleria.android.timetable.presentation.detailschedule

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import schedule.detail.ScheduleDetailViewState

class `DetailSchedulePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ScheduleDetailViewState()
    }

}
