/*
 * Returns a new ExpressViewState whenever Moxy asks this ViewStateProvider for a view state.
 */
package io.welleria.android.timetable.presentation.express.main

import expressview.ExpressViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

open class `ExpressPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return ExpressViewState()
    }

}
