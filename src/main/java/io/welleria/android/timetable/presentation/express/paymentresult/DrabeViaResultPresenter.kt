/*
 * Presenter for the screen shown after an express payment, choosing between a success view and a
 * failure view. initShowTicketData must run before onFirstViewAttach, because showTicketData is
 * lateinit and both branches read it. If the benefit use case is ready for an order, the result is
 * shown at once and the benefit cache is cleared. Otherwise the order is fetched from the server
 * and mapped, showTicketData is replaced with the mapped order, and the result is shown.
 * showResult picks success or failure only from showTicketData.isAlreadyPayment.
 */
package io.welleria.android.timetable.presentation.express.paymentresult

import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.checkout.PaymentInteractor
import app.drawer.BaseDrawerScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import app.mapper.OrderTicketMapper2
import app.model2.ShowTicketData
import app.model2.toShowTicketData
import moxy.InjectViewState
import app.order.model.TicketsTab
import paymentresult.DrabeViaResultView
import rail.ticket.PassengerType
import io.reactivex.android.schedulers.AndroidSchedulers
import timber.log.Timber

@InjectViewState
class DrabeViaResultPresenter(

        private val expressUseCase: ExpressUseCase,
        private val benefitUseCase: BenefitsUseCase,
        private val paymentUseCase: PaymentInteractor,
        private val router: BaseDrawerScreen,
        private val analytics: TicketAnalyticsReporter,

) : BasePresenter<DrabeViaResultView>() {

    private val orderTicketMapper = OrderTicketMapper2()
    /**
     * Becomes true when the status request is subscribed and false in doFinally, and each change
     * is passed to viewState.showProgress.
     */
    private var paymentInProgress = false

    /**
     * Reading this before initShowTicketData has run throws UninitializedPropertyAccessException.
     */
    private lateinit var showTicketData: ShowTicketData

    override fun attachView(view: DrabeViaResultView) {
        super.attachView(view)
        expressUseCase.updateData(force = false)
    }

    fun navigateBack() {
        router.exit()
    }

    fun initShowTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        if (benefitUseCase.isReadyForOrder()) {
            // A ready order gives BENEFICIARY_HELPER when benefit data is loaded, and BENEFICIARY
            // otherwise.
            val passengerType = if (benefitUseCase.isDataLoaded())
                PassengerType.BENEFICIARY_HELPER
            else
                PassengerType.BENEFICIARY

            showResult(passengerType)
            // The cache is cleared only after showResult has run.
            benefitUseCase.clearCache()

        } else {
            checkOrderStatus()
        }
    }

    private fun showResult(passengerType: PassengerType = PassengerType.STANDARD) {
        if (showTicketData.isAlreadyPayment) {
            analytics.reportDrabeViaSuccessScreen()

            // The success screen takes its booking data and passenger list from the express use
            // case's price model, not from showTicketData.
            val bookingData = expressUseCase.getPriceModel()

            viewState.showPaymentSuccess(bookingData, bookingData.passengers)

        } else {
            analytics.reportDrabeViaFailedScreen()
            // On failure, express data is refreshed with reset = true before the failed state is
            // shown.
            expressUseCase.updateData(force = false, reset = true)
            viewState.showPaymentFailed()
        }
    }

    private fun checkOrderStatus() {

        // The status request runs first, but its value is discarded: flatMap then loads the full
        // order with the same orderId. The mapped order is delivered on the main thread, and the
        // progress indicator is shown on subscribe and hidden on both success and error.
        val disposable = paymentUseCase
            .getOrderStatusById(showTicketData.orderId)
            .flatMap { paymentUseCase.getOrder(showTicketData.orderId) }
            .map(orderTicketMapper::fromOrder)
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { paymentInProgress = true; viewState.showProgress(paymentInProgress) }
            .doFinally { paymentInProgress = false; viewState.showProgress(paymentInProgress) }
            .subscribe(
                { order ->

                    showTicketData = order.toShowTicketData(TicketsTab.ACTIVE)

                    // Actually, showResult() uses showTicketData.alreadyPayment
                    showResult()
                    if (order.isAlreadyPayment())
                        Timber.tag("ThanksBuying").d("Order status: already payment")
                },
                { Timber.tag("ThanksBuying").e(it, "Failed check order status") }
            )
        // The subscription is registered with the base presenter through addDisposable.
        addDisposable(disposable)

    }

    companion object
}
