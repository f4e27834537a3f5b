/*
 * Gives Moxy a new PdfViewState on each call, to serve as the view state of
 * LatenessGetRefPresenter.
 */
package io.welleria.android.timetable.presentation.info.lateness.getnew.getref

import express.cartypes.state.PdfViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LatenessGetRefPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return PdfViewState()
    }
}
