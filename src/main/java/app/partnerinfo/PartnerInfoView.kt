/*
 * Defines the partner screen's view commands. Moxy replays the last showPartner to a reattached
 * view, while showMsg is dropped if no view is attached.
 */
package app.partnerinfo

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import partner.view.PartnerInfoViewData

/**
 * Информация о партнере
 */

@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnerInfoView: MvpView {

    @StateStrategyType(SkipStrategy::class)
    fun showMsg(messageId: Int)

    fun showPartner(partner: PartnerInfoViewData)

}
