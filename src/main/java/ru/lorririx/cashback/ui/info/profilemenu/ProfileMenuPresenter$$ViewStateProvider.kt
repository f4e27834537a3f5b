package ru.lorririx.cashback.ui.info.profilemenu

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import profilemenuview.ProfileMenuViewState

/**
 * Gives Moxy a new view state for this presenter on each call.
 */
class `ProfileMenuPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileMenuViewState()
    }
}
