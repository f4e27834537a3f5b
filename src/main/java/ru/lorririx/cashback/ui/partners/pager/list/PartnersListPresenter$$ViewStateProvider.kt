/*
 * Gives Moxy a new PartnersListViewState each time it asks for the view state of
 * PartnersListPresenter.
 */
package ru.lorririx.cashback.ui.partners.pager.list

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import partnerlist.PartnersListViewState

class `PartnersListPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnersListViewState()
    }
}
