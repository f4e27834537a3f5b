/*
 * Supplies Moxy with a new ProfileViewState on every request made for ProfilePresenter.
 */
package ru.lorririx.cashback.ui.info.profile

import app.profile.mvp.ProfileViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `ProfilePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return ProfileViewState()
    }
}
