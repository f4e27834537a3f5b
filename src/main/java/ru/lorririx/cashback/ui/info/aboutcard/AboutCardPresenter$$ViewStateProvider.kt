/*
 * Supplies Moxy with a new AboutCardViewState on every request made for AboutCardPresenter.
 */
package ru.lorririx.cashback.ui.info.aboutcard

import aboutcard.AboutCardViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `AboutCardPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return AboutCardViewState()
    }
}
