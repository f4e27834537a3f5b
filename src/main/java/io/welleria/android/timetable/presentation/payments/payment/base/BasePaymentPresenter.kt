package io.welleria.android.timetable.presentation.payments.payment.base

import app.analytics.TicketAnalyticsReporter
import app.checkout.PaymentInteractor
import app.drawer.DrawerScreenController
import app.error.Result
import app.model2.ShowTicketData
import app.payment.base.BasePaymentView
import io.reactivex.android.schedulers.AndroidSchedulers
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.base.BasePresenter
import timber.log.Timber

/**
 * Card payment: asks the server for the bank's pay page, shows it, and once the page returns to
 * the back address polls the order status until it is final. A paid order goes on to
 * openPaymentResult; a refused or cancelled one shows the code's message and leaves the screen.
 */
abstract class BasePaymentPresenter<V : BasePaymentView>(
    protected val paymentUseCase: PaymentInteractor,
    protected val router: DrawerScreenController,
    protected val analytics: TicketAnalyticsReporter,
) : BasePresenter<V>() {

    lateinit var showTicketData: ShowTicketData
        protected set
    private var paymentTypeId: Long = 0
    private var backUrl: String? = null
    private var checking = false

    fun start(showTicketData: ShowTicketData, paymentTypeId: Long) {
        this.showTicketData = showTicketData
        this.paymentTypeId = paymentTypeId
    }

    /** Where a paid or cancelled payment goes next. */
    protected abstract fun openPaymentResult()

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.setLoading(true)
        paymentUseCase.createPaymentResponse(showTicketData.orderId, paymentTypeId, false)
            .subscribe({ result ->
                viewState.setLoading(false)
                val response = result.orNull
                if (result.isSuccess && response != null) {
                    backUrl = response.backUrl ?: RETURN_URL
                    paymentUseCase.trackOrder(showTicketData.orderId.toString())
                    viewState.setBasePaymentGatewayResponse(response.payUrl)
                } else {
                    fail(result.failure?.errorType?.messageId ?: R.string.commonError)
                }
            }, { fail(Result.toErrorType(it).messageId) })
            .also(::addDisposable)
    }

    fun onPageFinished(url: String) {
        checkPaymentUrl(url) {
            handleSuccess()
            openPaymentResult()
        }
    }

    /** Polls the order status once the pay page returns to the back address. */
    protected fun checkPaymentUrl(url: String, onPaid: () -> Unit) {
        // The pay page returns either to the server's back address or to the one the request
        // appended (RETURN_URL).
        val returned = url.startsWith(RETURN_URL) || backUrl?.let(url::startsWith) == true
        if (checking || !returned) return
        checking = true
        viewState.setLoading(true)
        paymentUseCase.getOrderStatusById(showTicketData.orderId)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ status ->
                viewState.setLoading(false)
                if (status.isAlreadyPayment) {
                    onPaid()
                } else {
                    analytics.reportPaymentFailed(showTicketData.orderId.toString())
                    fail(R.string.ticket_payment_canceled)
                }
            }, { fail(Result.toErrorType(it).messageId) })
            .also(::addDisposable)
    }

    protected fun handleSuccess() {
        Timber.tag("Payment").d("Order %s paid", showTicketData.orderId)
        analytics.reportPaymentSucceeded(showTicketData.orderId.toString())
        showTicketData.isAlreadyPayment = true
    }

    private fun fail(messageId: Int) {
        checking = false
        viewState.setLoading(false)
        viewState.showMsg(if (messageId != 0) messageId else R.string.commonError)
        router.exit()
    }

    companion object {
        /** The back address PaymentInteractor appends when the server names none. */
        const val RETURN_URL = "https://app-return.example/"
    }
}
