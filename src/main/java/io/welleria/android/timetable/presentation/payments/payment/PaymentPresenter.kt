/*
 * Plugs the shared card payment flow of BasePaymentPresenter into PaymentDetailsView. It adds only
 * the step taken after a payment is confirmed.
 */
package io.welleria.android.timetable.presentation.payments.payment

import app.analytics.TicketAnalyticsReporter
import app.checkout.PaymentInteractor
import app.drawer.DrawerScreenController
import app.drawer.ThanksBuyingScreen
import app.payment.view.PaymentDetailsView
import io.welleria.android.timetable.presentation.payments.payment.base.BasePaymentPresenter
import javax.inject.Inject
import moxy.InjectViewState

/**
 * Card payment of a suburban ticket; a paid order opens the thanks screen.
 */
@InjectViewState
class PaymentPresenter @Inject constructor(
    paymentUseCase: PaymentInteractor,
    router: DrawerScreenController,
    analytics: TicketAnalyticsReporter,
) : BasePaymentPresenter<PaymentDetailsView>(paymentUseCase, router, analytics) {

    /**
     * Called from onPageFinished after handleSuccess has marked showTicketData as paid. The thanks
     * screen therefore receives the paid ticket data, opened through replaceScreen.
     */
    override fun openPaymentResult() {
        router.replaceScreen(ThanksBuyingScreen(showTicketData))
    }
}
