/*
 * Supplies Moxy with a new LegalDocumentsViewState on every request made for
 * LegalDocumentsPresenter.
 */
package ru.lorririx.cashback.ui.info.documents

import legal.LegalDocumentsViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `LegalDocumentsPresenter$$ViewStateProvider` : ViewStateProvider() {
    override fun getViewState(): MvpViewState<out MvpView> {
        return LegalDocumentsViewState()
    }
}
