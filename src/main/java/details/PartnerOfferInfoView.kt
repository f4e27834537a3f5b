/*
 * Each showOffer replaces the previous one in the view state and is replayed to views attached
 * later.
 */
package details

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import partner.view.OfferViewData

/**
 * One partner offer in detail.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnerOfferInfoView : MvpView {
    fun showOffer(offer: OfferViewData)
}
