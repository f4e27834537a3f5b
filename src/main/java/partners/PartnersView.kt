/*
 * Declares the calls PartnersPresenter makes on the partners screen through Moxy. By default, each
 * command's latest call is kept and replayed to a recreated view. Commands marked SkipStrategy
 * reach only a view that is attached at that moment: the sorting sheet, the dialog show and
 * dismiss, and the top margin.
 */
package partners

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType
import partner.view.SortOrder
import ru.lorririx.cashback.domain.PartnersFilter

@StateStrategyType(AddToEndSingleStrategy::class)
interface PartnersView : MvpView {

    fun showFilters(filters: List<PartnersFilter>)

    @StateStrategyType(SkipStrategy::class)
    fun showSorting(sorting: SortOrder)

    @StateStrategyType(SkipStrategy::class)
    fun dismissBottomSheet()

    fun hideFilterButton()

    @StateStrategyType(SkipStrategy::class)
    fun setContentTopMargin(topMargin: Int)

    @StateStrategyType(SkipStrategy::class)
    fun showBottomSheet()

    fun updateSortingLabel(sorting: SortOrder)

    fun setCompact(compact: Boolean)

}
