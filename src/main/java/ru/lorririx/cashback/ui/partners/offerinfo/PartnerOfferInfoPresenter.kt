/*
 * Keeps one offer for its view. setOffer shows the offer, or exits through the router when the
 * offer is null. openOfferSite navigates to the partner screen named by that offer's partnerName.
 */
package ru.lorririx.cashback.ui.partners.offerinfo

import details.PartnerOfferInfoView
import partner.view.OfferViewData
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import ru.lorririx.cashback.ui.BasePresenter
import screens.PartnerScreen

@InjectViewState
class PartnerOfferInfoPresenter(private val router: Router) : BasePresenter<PartnerOfferInfoView>() {

    private var offer: OfferViewData? = null

    fun setOffer(offer: OfferViewData?) {
        this.offer = offer
        when (offer) {
            null -> router.exit()
            else -> viewState.showOffer(offer)
        }
    }

    fun openOfferSite() {
        offer?.partnerName?.let { router.navigateTo(PartnerScreen(it)) }
    }
}
