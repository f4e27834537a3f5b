/*
 * Backs the booking-failed screen. On first attach it reports the screen to analytics and clears
 * the benefit cache once per presenter. Every attach marks the booking step active with no payment
 * success. goBack only exits through the router.
 */
package io.welleria.android.timetable.presentation.express.bookingfailed

import app.analytics.TicketAnalyticsReporter
import app.presentation.bookingfailed.BookingFailedView
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.drawer.BaseDrawerScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class ExpressBookingFailedPresenter
constructor(
  private val expressUseCase: ExpressUseCase,
  private val benefitUseCase: BenefitsUseCase,
  private val router: BaseDrawerScreen,
  private val analytics: TicketAnalyticsReporter

) : BasePresenter<BookingFailedView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    analytics.reportExpressBookingFailedScreen()
    benefitUseCase.clearCache()
  }

  override fun attachView(view: BookingFailedView) {
    super.attachView(view)
    expressUseCase.setBookingStep(value = true, paymentSuccess = false)
  }

  fun goBack() {
    router.exit()
  }

  companion object
}
