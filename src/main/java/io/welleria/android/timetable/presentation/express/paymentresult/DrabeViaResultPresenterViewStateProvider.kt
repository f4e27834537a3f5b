package io.welleria.android.timetable.presentation.express.paymentresult

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import paymentresult.DrabeViaResultViewState

/**
 * Returns a new DrabeViaResultViewState on every call, so no instance is shared.
 */
open class `DrabeViaResultPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView?>? {
        return DrabeViaResultViewState()
    }
}
