/*
 * Supplies Moxy with a new ZalroRixViewState whenever ZalroRixPresenter's view state is requested.
 */
package io.welleria.android.timetable.presentation.zalrorix

import app.zalrorix.ZalroRixViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ZalroRixPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ZalroRixViewState()
    }
}
