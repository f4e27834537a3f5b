/*
 * Moxy view that receives the FAQ categories to list.
 */
package app.categories

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Only the latest showFaqItems call is kept and replayed when a view reattaches.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface FaqCategoriesView : BaseMvpView {
    fun showFaqItems(faqItems: List<FaqItem>)
}
