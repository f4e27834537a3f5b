/*
 * Supplies Moxy with a new InputPhoneViewState for InputPhonePresenter, which keeps view commands
 * and replays them to attached views.
 */
package ru.lorririx.cashback.ui.inputphone

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import inputphone.InputPhoneViewState

open class `InputPhonePresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return InputPhoneViewState()
    }
}
