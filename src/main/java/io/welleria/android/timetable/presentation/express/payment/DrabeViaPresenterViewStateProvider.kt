package io.welleria.android.timetable.presentation.express.payment

import app.drabevia.DrabeViaViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

/**
 * Returns a new DrabeViaViewState on every call, so no instance is shared.
 */
open class `DrabeViaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return DrabeViaViewState()
    }
}
