/*
 * Gives Moxy a new PartnerOfferInfoViewState each time it asks for the view state of
 * PartnerOfferInfoPresenter.
 */
package ru.lorririx.cashback.ui.partners.offerinfo

import details.PartnerOfferInfoViewState
import moxy.MvpView
import moxy.ViewStateProvider
import moxy.viewstate.MvpViewState

class `PartnerOfferInfoPresenter$$ViewStateProvider` : ViewStateProvider() {

    override fun getViewState(): MvpViewState<out MvpView> {
        return PartnerOfferInfoViewState()
    }
}
