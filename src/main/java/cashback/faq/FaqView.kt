/*
 * Presenter-to-screen contract; the strategy replays only the latest showFaqs call to a reattached
 * view.
 */
package cashback.faq

import moxy.MvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType
import ru.lorririx.cashback.domain.FaqModel

@StateStrategyType(AddToEndSingleStrategy::class)
interface FaqView : MvpView {
  fun showFaqs(faq: List<FaqModel>)
}
