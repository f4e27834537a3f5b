/*
 * Moxy view contract for the benefits screen: the presenter reports either a loaded benefit list
 * or a load failure.
 */
package benefits

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.BenefitsResponse
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface BenefitsListView : BaseMvpView {
  fun showBenefits(benefits: List<BenefitsResponse>)
  fun showError()
}
