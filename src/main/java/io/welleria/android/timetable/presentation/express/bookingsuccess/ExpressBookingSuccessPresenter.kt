/*
 * Shows the screen after a successful express booking payment, with a fifteen-minute countdown
 * that shows the time left to pay and then reports expiry. Shared payment behaviour comes from
 * BasePaymentMethodsPresenter; this class overrides its order and payment hooks so that they open
 * drawer screens through expressRouter. The booking step is marked as paid on every view attach.
 * The timer starts once, on the first attach, and is cancelled when the presenter is destroyed.
 */
package io.welleria.android.timetable.presentation.express.bookingsuccess

import android.os.CountDownTimer

import app.analytics.TicketAnalyticsReporter
import app.cashback.CashbackManager
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.checkout.FavoritesInteractor
import app.checkout.OrderPaymentUseCase
import app.checkout.SettingsInteractor
import app.checkout.UserAuthorizer
import app.drawer.BaseDrawerScreen
import app.drawer.DrawerScreenController
import app.drawer.PaymentTypeDrawerScreen
import app.drawer.ShowTicketInfoDrawerScreen
import app.express.di.ExpressBookingSuccessView
import app.model2.ShowTicketData
import app.model2.toShowTicketData
import app.order.model.TicketsTab
import app.share.ResourceProvider
import io.welleria.android.timetable.data.entity.Order
import io.welleria.android.timetable.presentation.payments.base.BasePaymentMethodsPresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import moxy.InjectViewState
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

@InjectViewState
class ExpressBookingSuccessPresenter(
    private val expressUseCase: ExpressUseCase,
    private val expressRouter: BaseDrawerScreen,
    paymentMethodsUseCase: OrderPaymentUseCase,
    router: DrawerScreenController,
    rm: ResourceProvider,
    favoritesUseCase: FavoritesInteractor,
    analytics: TicketAnalyticsReporter,
    cashBackProvider: CashbackManager,
    agreementsUseCase: UserAuthorizer,
    settingsUseCase: SettingsInteractor,
    benefitUseCase: BenefitsUseCase
) : BasePaymentMethodsPresenter<ExpressBookingSuccessView>(
        paymentMethodsUseCase,
        router,
        rm,
        favoritesUseCase,
        analytics,
        cashBackProvider,
        agreementsUseCase,
        benefitUseCase,
        settingsUseCase
) {
    /**
     * Keeps the constructor's reporter as a field so the click and screen events below can use it.
     */
    private val analytics = analytics

    /**
     * Counts down 15 * 60000 ms, which is fifteen minutes, and ticks every 15 ms, so the shown
     * text changes once per second but onTick runs far more often.
     */
    private val countDownTimer = object : CountDownTimer(15L * 60000, 15) {
        override fun onFinish() {
            viewState.showTimeExpired()
        }

        override fun onTick(millisUntilFinished: Long) {
            // Formats minutes and leftover seconds; for example, 125000 ms gives 2 minutes and 125
            // - 120 = 5 seconds, shown as "02:05".
            val hms = String.format(
                "%02d:%02d",
                TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished),
                TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) - TimeUnit.MINUTES.toSeconds(
                    TimeUnit.MILLISECONDS.toMinutes(millisUntilFinished)
                )
            )
            viewState.showPayForTime(hms)
        }
    }

    /**
     * Builds ticket display data from the order using the base price calculator, marks it as an
     * active ticket, and opens the ticket info drawer.
     */
    override fun onOrderReady(currentOrder: Order) {
        val showTicketData = (
            getPriceCalculator().fromOrder(currentOrder)).toShowTicketData(
            TicketsTab.ACTIVE
        )
        expressRouter.navigateToScreen(ShowTicketInfoDrawerScreen(showTicketData))
    }

    override fun attachView(view: ExpressBookingSuccessView) {
        super.attachView(view)
        // Runs on every attach, including re-attaches after configuration changes, so the booking
        // step stays marked as paid.
        expressUseCase.setBookingStep(paymentSuccess = true)
    }

    fun onContinueClicked() {
        analytics.reportPaymentOkClick()

        // Cancels the booking without waiting for it. The result and any error are dropped, and
        // goBack runs at once, before the call completes.
        expressUseCase.cancelBooking()
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ /* no op */ }) { /* ignore errors */ }
        expressRouter.goBack()
    }

    fun onCloseClicked() {
        expressRouter.goBack()
    }

    override fun proceedToPayment(showTicketData: ShowTicketData, orderId: Long) {
        expressRouter.navigateToScreen(PaymentTypeDrawerScreen(showTicketData, orderId))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops the timer so that onTick and onFinish cannot reach the view state after the
        // presenter is gone.
        countDownTimer.cancel()
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportExpressBookingSuccessScreen()
        countDownTimer.start()
    }
}
