/*
 * Declares the calls the offers presenter makes on its view. Moxy replays the latest call of each
 * method to a reattached view, except showSorting and showLayoutState, which are skipped and never
 * replayed.
 */
package app.partners

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import partner.view.OfferViewData
import partner.view.SortOrder

@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnerOffersView : MvpView {
  @StateStrategyType(SkipStrategy::class)
  fun showSorting(sorting: SortOrder)

  @StateStrategyType(SkipStrategy::class)
  fun showLayoutState(state: Int)

  fun showPartners(partners: List<OfferViewData>)


  fun showSortingTitle(string: SortOrder)
}
