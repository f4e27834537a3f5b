/*
 * The Moxy MVP view contract for the ticket timetable screen, which presenters drive through these
 * commands. Under the interface-level AddToEndSingleStrategy, the view state keeps only the latest
 * call of each command and replays it when a view attaches again, for example after rotation.
 * Commands marked SkipStrategy are one-off: they reach only a view that is attached at that moment
 * and are never replayed.
 */
package showticket

import app.model2.ShowTicketData
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.data.entity.BenefitOrderInfoResponse
import io.welleria.android.timetable.domain.model.StationTime
import org.threeten.bp.LocalDateTime
import moxy.viewstate.strategy.AddToEndSingleStrategy
import moxy.viewstate.strategy.SkipStrategy
import moxy.viewstate.strategy.StateStrategyType

@StateStrategyType(AddToEndSingleStrategy::class)
interface TimetableView : BaseMvpView {
    fun showBenefitOrder(benefitOrderInfo: BenefitOrderInfoResponse, enableBenefitsButton: Boolean)
    fun showStatusCard(titleRes: Int, subtitleRes: Int, iconRes: Int)
    fun hideDialog()
    fun showEmptyState()
    fun setProgressVisible(visible: Boolean)
    fun setButtonsVisible(nfcVisible: Boolean, qrVisible: Boolean)
    fun setNfcVisible(nfcVisible: Boolean)
    fun setQrVisible(qrVisible: Boolean)
    fun setActivateButtonsEnabled(nfcEnabled: Boolean, qrEnabled: Boolean)
    fun setQrButtonsEnabled(manualEnabled: Boolean, benefitsEnabled: Boolean)
    /**
     * Not replayed, so after reattach the NFC, manual and benefits enablement comes from the
     * stored setActivateButtonsEnabled, setQrButtonsEnabled or showTicketOptions calls instead.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setNfcButtonEnabled(enabled: Boolean, manualEnabled: Boolean, benefitsEnabled: Boolean, errorText: String = "")
    fun showStationTimes(stationTimes: List<StationTime>)
    fun showSuccess()
    /**
     * Messages are skipped so that a reattached view does not show them a second time.
     */
    @StateStrategyType(SkipStrategy::class)
    fun showErrorMessage(message: Int)
    @StateStrategyType(SkipStrategy::class)
    fun showMessageRes(messageRes: Int)
    fun showHelperTips()
    fun hideHelperTips()
    fun showTicketInfo(serialNumber: String, orderDate: String)
    @StateStrategyType(SkipStrategy::class)
    fun hideNfcStatus()
    fun showTicketOptions(title: Int, subtitle: Int, nfcEnabled: Boolean, qrEnabled: Boolean, manualEnabled: Boolean, benefitsEnabled: Boolean, benefitsVisible: Boolean)
    fun showActivationStatus(title: Int, subtitle: Int, icon: Int)
    /**
     * A skipped close request is lost if no view is attached when it is sent.
     */
    @StateStrategyType(SkipStrategy::class)
    fun closeScreen()
    @StateStrategyType(SkipStrategy::class)
    fun showNfcDisabled()
    fun showTicketDetails(ticket: ShowTicketData, trainModelNumberId: Int, stockDate: LocalDateTime, isTicketShow: Boolean)
    /**
     * Not replayed; after reattach, benefits visibility comes from the last showTicketOptions
     * call.
     */
    @StateStrategyType(SkipStrategy::class)
    fun setBenefitsVisible(benefitsVisible: Boolean)
    fun showQrCode(bytes: ByteArray?)
    fun showHelperTipsList()
    /**
     * Only the latest list is kept for replay, and each call replaces the previous one.
     */
    fun showHelperTipItems(list: List<HelperTip>)
    fun showNoConnection()
    fun hideError()
    fun showLoading()
    fun hideLoading()
}
