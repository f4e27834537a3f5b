/*
 * Gives Moxy a fresh NewsViewState to use as NewsPresenter's view state.
 */
package io.welleria.android.timetable.presentation.news

import app.news.NewsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `NewsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return NewsViewState()
    }
}
