package io.welleria.android.timetable.presentation.sydelio

import app.sydelio.SydeLioViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new SydeLioViewState on every call, one per presenter.
 */
open class `SydeLioPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = SydeLioViewState()
}
