/*
 * Supplies Moxy with a new BriveLiaViewState, which carries BriveLiaPresenter's view commands to
 * the attached BriveLiaView.
 */
package io.welleria.android.timetable.presentation.brivelia

import brivelia.BriveLiaViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `BriveLiaPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> = BriveLiaViewState()
}
