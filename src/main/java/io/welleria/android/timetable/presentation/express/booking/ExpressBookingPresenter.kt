/*
 * Creates an express booking as soon as the screen first appears and moves on according to the
 * outcome. A saved benefit is sent only when the benefit use case reports a pending sync. On
 * success the same check runs again to build the order model for the order-creation screen.
 * Failures become a BookingFailedFragment error type for the error screen. Both outcomes replace
 * the current screen instead of adding one.
 */
package io.welleria.android.timetable.presentation.express.booking

import app.analytics.TicketAnalyticsReporter
import booking.express.ExpressBookingView
import app.presentation.bookingfailed.BookingFailedFragment
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.drawer.BaseDrawerScreen
import app.drawer.CreatingOrderScreen
import app.drawer.ErrorScreen
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.data.source.remote.RetrofitException
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import moxy.InjectViewState
import rail.ticket.BookingStep

@InjectViewState
class ExpressBookingPresenter
constructor(
  private val expressUseCase: ExpressUseCase,
  private val benefitUseCase: BenefitsUseCase,
  private val router: BaseDrawerScreen,
  private val analytics: TicketAnalyticsReporter
) : BasePresenter<ExpressBookingView>() {

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    analytics.reportExpressBookingScreen()
    makeBooking()
  }

  // This runs on every attach, so the step is set back to BOOKING each time the view returns.
  override fun attachView(view: ExpressBookingView) {
    super.attachView(view)
    expressUseCase.setBookingStep(menuItem = BookingStep.BOOKING, value = true, paymentSuccess = false)
  }

  private fun makeBooking() {
    // The pending flag is set by submitBenefit in BenefitsListPresenter; while it is unset, null
    // is sent even if a benefit was saved earlier.
    val benefit: BenefitsResponse? = if (benefitUseCase.isPendingSync()) benefitUseCase.getSavedBenefit() else null

    expressUseCase
      .createExpressBooking(benefit = benefit)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          onBookingSucceeded()
        },
        {
          // Only a RetrofitException carries a server error code; every other throwable becomes
          // ALREADY_BOOKED.
          when (it) {
            is RetrofitException -> {
              // A null errorResponse gives a null code, which matches no branch and falls to
              // ALREADY_BOOKED, as does any unlisted code such as 500.
              when (it.errorResponse?.code) {
                45 -> {
                  onBookingFailed(BookingFailedFragment.ErrorType.BENEFIT_USE_DUPLICATE)
                }
                3 -> {
                  onBookingFailed(BookingFailedFragment.ErrorType.NO_ACCOMPANYING)
                }
                97 -> {
                  onBookingFailed(BookingFailedFragment.ErrorType.LESS_10_MINUTES)
                }
                else -> {
                  onBookingFailed(BookingFailedFragment.ErrorType.ALREADY_BOOKED)
                }
              }
            }
            else -> {
              onBookingFailed(BookingFailedFragment.ErrorType.ALREADY_BOOKED)
            }
          }
        }
      ).let { addDisposable(it) }
  }

  private fun onBookingSucceeded() {
    // This reads the flag and the saved benefit again at success time instead of reusing the value
    // sent with the booking.
    val benefit: BenefitsResponse? = if (benefitUseCase.isPendingSync()) benefitUseCase.getSavedBenefit() else null

    router.replaceScreen(CreatingOrderScreen(creatingOrderModel = expressUseCase.getBuildCreateOrder(benefit = benefit)))
  }

  private fun onBookingFailed(error: BookingFailedFragment.ErrorType) {
    router.replaceScreen(ErrorScreen(errorType = error))
  }

  companion object
}
