package app.payments

import io.welleria.android.timetable.domain.model.StationTime
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * Most commands keep only their latest call and replay it to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface PaymentMethodsView : payment.methods.PaymentMethodsView {
  /**
   * AddToEndSingleStrategy keeps the latest call in the view state, so a call made while no view is
   * attached is replayed to the next attached view.
   */
  @StateStrategyType(AddToEndSingleStrategy::class)
  fun setArrangeEnabled(enabled: Boolean)
  fun showScheduleLoading()
  fun hideScheduleLoading()
  fun hideStationTime()
  fun showStationTimes(times: List<StationTime>)
  fun showStationsError()
  fun setBenefitMode(isBenefit:Boolean)
}
