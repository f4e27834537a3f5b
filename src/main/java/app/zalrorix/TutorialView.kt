/*
 * Moxy view contract for the tutorial screen. By default each command is kept in the view state,
 * only its latest call, and is replayed when a view reattaches.
 */
package app.zalrorix

import app.model2.ShowTicketData
import app.ui.base.BaseMvpView

import io.welleria.android.timetable.data.source.local.constants.TutorialType

import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TutorialView : BaseMvpView {
    /**
     * Skip strategy: the command is not stored, so a reattached view never replays it.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showLoading()

    @StateStrategyType(SkipStrategy::class)
    fun showPage(page: Int)

    fun showTutorialType(tutorialType: TutorialType)

    fun setArrowVisible(isVisible:Boolean)

    fun showDetails(data: ShowTicketData)
    fun hideProgress()
    fun hideContent()

}
