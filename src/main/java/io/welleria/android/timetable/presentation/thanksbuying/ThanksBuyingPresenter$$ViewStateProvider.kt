package io.welleria.android.timetable.presentation.thanksbuying

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import schedule.StationTimesViewState

/**
 * Provides the StationTimesViewState that ThanksBuyingPresenter uses as its viewState.
 */
class `ThanksBuyingPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = StationTimesViewState()
}
