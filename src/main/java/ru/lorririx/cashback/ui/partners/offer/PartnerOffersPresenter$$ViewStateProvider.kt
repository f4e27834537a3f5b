/*
 * Gives Moxy a new PartnerOffersViewState each time it asks for the view state of
 * PartnerOffersPresenter.
 */
package ru.lorririx.cashback.ui.partners.offer

import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState
import offers.PartnerOffersViewState

class `PartnerOffersPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnerOffersViewState()
    }
}
