/*
 * Presents a purchased express ticket. On first attach it loads the order by vendor id, keeps the
 * order id, first blank id and blank token, and shows the mapped ticket. The other methods are
 * user actions that report analytics first. They then rebook the same route, delete the ticket,
 * open contacts, start or cancel a return, or fetch a receipt PDF named from the stored order id
 * and token. setShowTicketData must be called before the view first attaches, because several
 * paths, onFirstViewAttach among them, read that lateinit field.
 */
package io.welleria.android.timetable.presentation.express.showticket

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.analytics.TicketAnalyticsReporter
import app.error.Result
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import app.order.OrderMapper
import app.model2.ShowTicketData
import moxy.InjectViewState
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.ErrorDrawerScreen
import app.drawer.TalvoVoListDrawerScreen
import app.drawer.ScheduleScreen
import app.ticket.ExpressShowTicketView
import app.share.PdfFileManager
import app.share.ResourceProvider
import app.checkout.TalvoVoInteractor
import app.checkout.TicketLoader
import java.io.File
import timber.log.Timber

@InjectViewState
class ExpressShowTicketPresenter(
    private val ticketsUseCase: TicketLoader,
    private val talvoVoUseCase: TalvoVoInteractor,
    private val expressBookingDataMapper: OrderMapper,
    private val router: DrawerScreenController,
    private val analytics: TicketAnalyticsReporter,
    private val rm: ResourceProvider
) : BasePresenter<ExpressShowTicketView>() {

    /**
     * Reading this before setShowTicketData throws UninitializedPropertyAccessException.
     */
    private lateinit var showTicketData: ShowTicketData
    /**
     * blankToken and orderId stay empty until order info loads successfully, and downloadReceipt
     * builds its file name from them.
     */
    private var blankToken: String = ""
    private var orderId: String = ""
    private var orderItemBlankId: String = ""

    fun buyAgain() {
        analytics.reportBuyAgainClick()
        val fromStationId = showTicketData.fromStation
        val toStationId = showTicketData.toStation
        Timber.tag("TicketPage").d("Get trip stations by ids from database")
        // Looks up both stations by id; the pair's first is the origin and its second the
        // destination. No schedulers are set here, so the callbacks run on whatever thread the
        // loader emits on.
        val disposable = ticketsUseCase.loadStationPair(fromStationId, toStationId)
            .subscribe({ stations ->
                Timber.tag("TicketPage").d("Successfully trip stations by ids from database")
                // The back stack is cleared first so the schedule screen is not stacked above this
                // ticket page.
                router.clearBackStack()
                router.navigateToScreen(
                    ScheduleScreen(stations.first, stations.second)
                )
            }, { throwable ->
                Timber.tag("TicketPage").e(throwable, "Failed trip stations by ids from database")
                viewState.showMessageRes(
                    Result.toErrorType(throwable).messageId
                )
            })
        addDisposable(disposable)
    }

    fun openContacts() {
        analytics.reportContactSupportClick()
        router.navigateTo(ContactsScreen())
    }

    fun setShowTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
    }

    fun deleteTicket() {
        analytics.reportDeleteTicketClick()
        val disposable = ticketsUseCase.deleteTicket(showTicketData.orderId)
            .subscribe({ router.exit() }, { throwable ->
                Timber.tag("TicketPage").e(throwable, "Failed to delete ticket")
                viewState.showMessageRes(
                    Result.toErrorType(throwable).messageId
                )
            })
        addDisposable(disposable)
    }

    fun checkReturnAvailability() {
        analytics.reportTicketRefundClick()
        // Any available return service opens the return list as a new screen. An empty list
        // replaces this screen with the error drawer instead.
        if (!talvoVoUseCase.getReturnServices().isEmpty()) {
            router.navigateTo(TalvoVoListDrawerScreen())
        } else {
            router.replaceScreen(ErrorDrawerScreen())
        }
    }

    fun cancelReturn() {
        analytics.reportReceiptClick()
        talvoVoUseCase.cancelReturn(showTicketData.orderId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                viewState.showMessageRes(R.string.receipt_sent)
            }) { }
    }

    fun downloadReceipt() {
        analytics.reportElectronicTicketClick()
        // This is the cached PDF path; for example, orderId 42 and blankToken abc give 42-abc.pdf
        // in filesDir. An existing file is shown without calling completeReturn.
        val downloadFile = File(rm.filesDir.toString(), orderId + "-" + blankToken + ".pdf")
        if (downloadFile.exists()) {
            viewState.showReceipt(downloadFile)
        } else {
            // The response body from completeReturn is saved to the same path on the io thread,
            // and the saved file is shown on the main thread.
            talvoVoUseCase.completeReturn(orderId, blankToken)
                .flatMap { body ->
                    PdfFileManager.saveBodyToFile(rm.filesDir, File(rm.filesDir, "$orderId-$blankToken.pdf"), body)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    viewState.showReceipt(it)
                }) { throwable -> }
        }
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportTicketViewScreen()
        // A null vendorId is sent as an empty string.
        talvoVoUseCase.loadOrderInfo(showTicketData.vendorId ?: "")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { viewState.showProgress(true) }
            .doOnSuccess { viewState.showProgress(false) }
            .subscribe({
                orderId = it.orderId.toString()
                // Only the first order item's first blank is read. A missing or empty list at
                // either level yields null here.
                val blankId = it.orderItems?.firstOrNull()?.orderItemBlanks?.firstOrNull()?.orderItemBlankId
                orderItemBlankId = blankId.toString()
                blankToken = it.blankToken ?: ""
                // The expired flag comes from the ShowTicketData passed in, not from the loaded
                // order.
                viewState.showTicket(expressBookingDataMapper.toTicket(it), showTicketData.isExpired)
            }) { throwable ->
                Timber.tag("TicketPage").e(throwable, "Failed to load order info")
                viewState.showProgress(false)
                viewState.showMessageRes(
                    Result.toErrorType(throwable).messageId
                )
            }
    }

    companion object
}
