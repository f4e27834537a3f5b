/*
 * Defines the calls the presenter makes on the screen; AddToEndSingleStrategy keeps only the
 * latest showPartners for replay.
 */
package app.partners.view

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

import partner.view.PartnerViewData

@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnersView : MvpView {
    fun showPartners(partners: List<PartnerViewData>)
}
