/*
 * Gives Moxy a fresh CheckSmsCodeViewState for CheckSmsCodePresenter, found by the presenter name
 * plus $$ViewStateProvider.
 */
package ru.lorririx.cashback.ui.checksms

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import smscode.CheckSmsCodeViewState

class `CheckSmsCodePresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView>? {
        return CheckSmsCodeViewState()
    }
}
