/*
 * Supplies Moxy with a new CashBackDetailFaqViewState on every request made for
 * CashBackDetailFaqPresenter.
 */
package ru.lorririx.cashback.ui.info.faq.detail

import faq.detail.CashBackDetailFaqViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `CashBackDetailFaqPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return CashBackDetailFaqViewState()
    }
}
