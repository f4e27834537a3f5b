/*
 * Declares the commands a Moxy presenter sends to the trip search screen: visibility toggles,
 * station, date, price, passenger and train category display, and alerts. The interface default,
 * AddToEndSingleStrategy, keeps only the latest call of each method in the view state and replays
 * the kept calls to any view that attaches. showStationErrorDialog runs once and is not replayed.
 * The SkipStrategy methods reach only an attached view.
 */
package app.benefit

import app.express2.ExpressPersonalData
import app.ui.base.BaseMvpView
import org.threeten.bp.LocalDate
import io.welleria.android.timetable.data.source.local.constants.TripType
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.OneExecutionStateStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TripSearchView : BaseMvpView {

    fun setDestStationNFCVisibility(visible: Boolean)

    fun setPriceProgressVisibility(visible: Boolean)

    fun setWarningVisibilities(visible: Boolean, enable: Boolean)

    fun setDestStationClearVisibility(visible: Boolean)

    fun setZenviVanDataVisible(visible: Boolean)

    fun setZenviVanLayoutVisible(visible: Boolean)

    fun showDate(date: String)

    fun setBeneficiaryHelperInfo(passenger: ExpressPersonalData)

    fun setBeneficiaryInfo(passenger: ExpressPersonalData)

    fun setEmail(email: String)

    fun showTripType(tripType: TripType)

    fun showStation(departure: String?)

    fun showDestination(destination: String?)

    fun showDatePicker(date: LocalDate)

    fun setPrice(price: String)

    /**
     * Runs once and is not replayed, so a reattached view does not show the dialog again.
     */
    @StateStrategyType(OneExecutionStateStrategy::class)
    fun showStationErrorDialog(titleRes: Int, message: String, buttonRes: Int)

    /**
     * Each method is its own state entry, and a new call moves that entry to the end, so replay
     * follows the order of the latest calls. If setTrainCategory is called after
     * selectTrainCategory, the list is set again after the selection on replay.
     */
    fun setTrainCategory(names: List<String>, selected: Int)

    fun setNoTravelsVisibility(visible: Boolean)

    fun setNoDataInfoVisibility(boolean: Boolean)

    fun setNoSalesVisibility(visible: Boolean)

    fun setBenefitLayoutVisible(visible: Boolean)

    fun setHasZenviVanCheck(checked: Boolean)

    fun setBuyButtonEnabled(b: Boolean)

    fun setPinnedLayoutVisible(visible: Boolean)

    fun setDepStationNFCVisibility(b: Boolean)

    fun setBuyButtonText(it: Int)

    fun setButtonVisible(b: Boolean)

    fun setPriceVisibility(visible: Boolean)

    /**
     * Uses the interface default, so the last call stays in the view state and is shown again to
     * each view that attaches.
     */
    fun showAddBenefitAlert()

    fun showAddZenviVanAlert()

    fun setBenefitAvailable(available: Boolean, title: String, subtitle: String)

    /**
     * Skip-strategy commands run only while a view is attached and are never stored, so dialogs,
     * loading, date picker and benefits calls are lost if sent while detached.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showDialog(title: String, text: String)

    @StateStrategyType(SkipStrategy::class)
    fun hideProgressLoading()

    @StateStrategyType(SkipStrategy::class)
    fun hideAlert()

    @StateStrategyType(SkipStrategy::class)
    fun showErrorMsg(messageResId: Int)

    @StateStrategyType(SkipStrategy::class)
    fun setHasBenefitCheck(checked: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun hideDatePicker()

    fun setActivationDate(date: String)

    fun setDepStationClearVisibility(visible: Boolean)

    @StateStrategyType(SkipStrategy::class)
    fun setBenefitsEnabled(enabled: Boolean)
    /**
     * The SkipStrategy annotation above applies only to setBenefitsEnabled, so this call uses the
     * default strategy and is stored and replayed.
     */
    fun selectTrainCategory(index: Int)
}
