/*
 * Presenter for the express payment screen that turns the payment SDK's result into navigation.
 * Error and Cancel both exit the router, and Processing does nothing. Success passes backUrl to
 * checkPaymentUrl together with a block that calls handleSuccess and then openPaymentResult. Each
 * view attach also refreshes express data without forcing it.
 */
package io.welleria.android.timetable.presentation.express.payment

import app.analytics.TicketAnalyticsReporter
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.checkout.PaymentInteractor
import app.drawer.BaseDrawerScreen
import app.drawer.DrawerScreenController
import app.drawer.ShowTicketInfoDrawerScreen
import app.drabevia.DrabeViaView
import io.welleria.android.timetable.presentation.payments.payment.base.BasePaymentPresenter
import moxy.InjectViewState
import spay.sdk.api.PaymentResult

@InjectViewState
class DrabeViaPresenter(

        private val expressUseCase: ExpressUseCase,
        private val benefitUseCase: BenefitsUseCase,
        private val expressRouter: BaseDrawerScreen,

        paymentUseCase: PaymentInteractor,
        router: DrawerScreenController,
        analytics: TicketAnalyticsReporter

) : BasePaymentPresenter<DrabeViaView>(paymentUseCase, router, analytics) {

    override fun attachView(view: DrabeViaView) {
        super.attachView(view)
        expressUseCase.updateData(force = false)
    }

    override fun openPaymentResult() {
        // The back listener is cleared before navigating away to the ticket info screen.
        router.clearBackListener()
        // isAlreadyPayment is set to true only when the benefit order is ready. Otherwise
        // showTicketData keeps whatever flag value it already had.
        if (benefitUseCase.isReadyForOrder())
            showTicketData.isAlreadyPayment = true

        expressRouter.navigateTo(ShowTicketInfoDrawerScreen(showTicketData))
    }

    fun handlePaymentResult(paymentResult: PaymentResult, backUrl: String) {
        when (paymentResult) {
            is PaymentResult.Error -> router.exit()

            is PaymentResult.Processing -> {} // do nothing

            is PaymentResult.Success -> checkPaymentUrl(backUrl) { handleSuccess(); openPaymentResult() }

            is PaymentResult.Cancel -> router.exit()
        }
    }
}
