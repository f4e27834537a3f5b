package app.benefit

import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import org.threeten.bp.LocalDate
import io.welleria.android.timetable.data.source.local.constants.TripType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

/**
 * By default each command replaces its earlier call of the same method in the view state and is
 * replayed to a reattached view.
 */
@StateStrategyType(AddToEndSingleStrategy::class)
interface TripSearchView : BaseMvpView {

    fun setSwipeEnabled(enable: Boolean)

    fun setTicketsVisible(visible: Boolean)

    fun setOptions(visible: Boolean, enable: Boolean)

    fun setErrorVisible(visible: Boolean)

    fun setFilterVisible(visible: Boolean)

    fun setDetailsVisible(visible: Boolean)

    fun showDate(date: String)

    fun showRoute(passenger: ExpressPersonalData)

    fun showSchedule(passenger: ExpressPersonalData)

    fun showTrainNumber(trainNumber: String)

    fun showTripType(tripType: TripType)

    fun showStation(departure: String?)

    fun showDestination(destination: String?)

    fun showDateTime(dateTime: LocalDate)

    fun showError(error: String)

    /**
     * Runs once and is not replayed, so a reattached view does not show the price again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showPrice(price:Int, cur: String, lastPrice:Int)

    fun showComfort(comforts: List<String>, price: Int)

    fun setNoTravelsVisibility(visible: Boolean)

    fun setCheckboxChecked(boolean: Boolean)

    fun setHighlighted(highlighted:Boolean)

    fun setVisibleTrains(enable: Boolean)

    fun setVisibleDialog(visiable:Boolean)

    fun setSortingEnabled(b: Boolean)

    fun setDiscountApplied(applied: Boolean)

    fun setExpanded(b: Boolean)

    fun showCount(it: Int)

    fun setButtonVisible(b: Boolean)

    fun setProgressVisible(visible: Boolean)

    fun showEmptyState()

    fun showNoTrains()

    fun showConfirm(visible: Boolean, date: String, price:String)

    /**
     * Skip-strategy commands run only while a view is attached and are never stored, so dialogs,
     * loading, keyboard and refresh calls are lost if sent while detached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDialog(title: String, text: String)

    @StateStrategyType(SkipStrategy::class)
    fun showLoading()

    @StateStrategyType(SkipStrategy::class)
    fun hideLoading()

    @StateStrategyType(SkipStrategy::class)
    fun showErrorMsg(messageResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setButtonEnabled(enabled: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun hideKeyboard()

    fun showTitle(title: String)

    fun setBackEnabled(enable: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun setBenefitsEnabled(enabled: Boolean)
    /**
     * Has no own annotation, so it keeps the interface's AddToEndSingle strategy.
     */
    fun showMessageRes(resId: Int)
}
