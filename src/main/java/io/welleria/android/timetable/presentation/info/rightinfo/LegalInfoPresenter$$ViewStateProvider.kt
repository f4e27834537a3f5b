/*
 * Gives Moxy a new BaseMvpViewState on each call, to serve as the view state of
 * LegalInfoPresenter.
 */
package io.welleria.android.timetable.presentation.info.rightinfo

import base.BaseMvpViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LegalInfoPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return BaseMvpViewState()
    }
}
