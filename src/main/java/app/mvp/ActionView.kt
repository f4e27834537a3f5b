/*
 * Moxy view contract for choosing a start point; AddToEndSingleStrategy keeps only the latest call
 * of each command for replay.
 */
package app.mvp

import app.ui.base.BaseMvpView
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface ActionView : BaseMvpView {

    fun setScheduleAsStartPoint()

    fun setFavoritesAsStartPoint()

    fun setBuyTicketAsStartPoint()

    fun setBmsAsStartPoint()

    fun setMyTicketsAsStartPoint()
}
