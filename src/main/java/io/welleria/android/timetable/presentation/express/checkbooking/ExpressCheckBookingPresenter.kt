/*
 * Shows the booking check step. On first attach it reports the screen to analytics, prices the
 * booking for a benefit level and passes the ticket info and passengers to the view. Every attach
 * marks the booking step as CHECK_BOOKING. The back and continue buttons each report to analytics,
 * then exit or open a PlaceholderScreen.
 */
package io.welleria.android.timetable.presentation.express.checkbooking

import app.analytics.TicketAnalyticsReporter
import app.checkbooking.ExpressCheckBookingView
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.BaseDrawerScreen
import app.drawer.PlaceholderScreen
import rail.ticket.BookingStep
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.share.ResourceProvider

@InjectViewState
class ExpressCheckBookingPresenter(
    private val expressUseCase: ExpressUseCase,
    private val benefitUseCase: BenefitsUseCase,
    private val router: BaseDrawerScreen,
    private val analytics: TicketAnalyticsReporter,
    private val rm: ResourceProvider
) : BasePresenter<ExpressCheckBookingView>() {

    /**
     * The readiness check comes first, so notification only matters once the benefit is ready for
     * order: not ready gives 0, ready and notified gives 2, ready but not notified gives 1.
     */
    private fun benefitLevel(): Int = when {
        !benefitUseCase.isReadyForOrder() -> 0
        benefitUseCase.isNotified() -> 2
        else -> 1
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportBookingCheckScreen()
        val bookingData = expressUseCase.calculatePriceForAdultsCount(benefitLevel())
        viewState.showTicketInfo(bookingData)
        viewState.showPassengers(bookingData.passengers)
    }

    /**
     * In Moxy this runs on every view attach, unlike onFirstViewAttach, so the step is set again
     * after each re-attach.
     */
    override fun attachView(view: ExpressCheckBookingView) {
        super.attachView(view)
        expressUseCase.setBookingStep(BookingStep.CHECK_BOOKING)
    }

    fun onBackClick() {
        analytics.reportBookingCheckCancelClick()
        router.exit()
    }

    fun onContinueClick() {
        analytics.reportBookTicketClick()
        router.navigateTo(PlaceholderScreen())
    }

    companion object
}
