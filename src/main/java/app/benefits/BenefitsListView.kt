/*
 * Contract the presenter uses to give the benefits screen either a list of benefits or an error
 * state.
 */
package app.benefits

import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.BenefitsResponse
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Moxy keeps only the latest call of each command and replays it to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface BenefitsListView : BaseMvpView {
    fun showBenefits(benefits: List<BenefitsResponse>)
    fun showError()
}
