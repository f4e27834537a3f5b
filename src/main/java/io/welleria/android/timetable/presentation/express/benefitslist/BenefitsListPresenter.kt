/*
 * Requests a benefits list for the saved passenger data and lets the user confirm a benefit. On
 * first attach it marks the booking step active and loads benefits by the saved birthday and snils
 * on a new thread, then shows the list or an error on the main thread. submitBenefit stores the
 * benefits field, flags the draft as pending sync, copies the saved passenger data into the first
 * passenger slot and returns to the passenger list.
 */
package io.welleria.android.timetable.presentation.express.benefitslist

import app.analytics.TicketAnalyticsReporter
import benefits.BenefitsListView
import app.checkout.BenefitsUseCase
import app.checkout.ExpressUseCase
import app.drawer.BaseDrawerScreen
import app.drawer.PassengersListDrawerScreen
import app.drawer.BuyTicketScreen
import io.welleria.android.timetable.data.entity.BenefitsResponse
import io.welleria.android.timetable.presentation.base.BasePresenter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import moxy.InjectViewState
import org.threeten.bp.LocalDate
import app.share.parseDate
import app.share.formatWithPattern

@InjectViewState
class BenefitsListPresenter
constructor(
  private val benefitUseCase: BenefitsUseCase,
  private val expressUseCase: ExpressUseCase,
  private val router: BaseDrawerScreen,
  private val analytics: TicketAnalyticsReporter

) : BasePresenter<BenefitsListView>() {

  // submitBenefit saves whatever this holds at that moment, null included; this presenter only
  // reads it.
  var benefits: BenefitsResponse? = null

  // Moxy calls onFirstViewAttach once per presenter, so reattaching the view, for example after
  // rotation, does not load the benefits again.
  override fun onFirstViewAttach() {
    super.onFirstViewAttach()
    requestBenefits()
  }

  private fun convertBirthday(inputStringDate: String): String =
    // convert date string in format "dd.MM.yyyy" to "yyyy-MM-dd", today's date if it can't be parsed
    (runCatching { parseDate(inputStringDate, "dd.MM.yyyy") }.getOrNull() ?: LocalDate.now()).atTime(0, 0).formatWithPattern("yyyy-MM-dd")

  private fun requestBenefits() {
    expressUseCase.setBookingStep(value = true, paymentSuccess = false)
    // With no saved data the birthday is an empty string, which convertBirthday turns into today's
    // date, and snils is sent empty; a saved "05.03.1990" is sent as "1990-03-05". The 2-second
    // timeout turns a slow reply into an error, which goes to showError.
    expressUseCase
      .loadBenefits(birthday = convertBirthday(benefitUseCase.getSavedData()?.birthday ?: ""), snils = benefitUseCase.getSavedData()?.snils ?: "")
      .timeout(2L, TimeUnit.SECONDS)
      .subscribeOn(Schedulers.newThread())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        { benefitList ->
          expressUseCase.setBookingStep(value = false, paymentSuccess = false)
          // The booking step flag is cleared only here; the error branch leaves it as set above.
          viewState.showBenefits(benefitList)
        },
        {
          viewState.showError()
        }
      ).let { addDisposable(it) }
  }

  fun openBooking() {
    router.navigateTo(BuyTicketScreen())
  }

  fun goBack() {
    router.exit()
  }

  fun submitBenefit() {
    //save selected benefit
    benefitUseCase.saveBenefit(response = benefits)
    // The express draft is complete once its benefit is chosen (isReadyForOrder reads this through
    // isCompleted; choosing the beneficiary again resets it).
    benefitUseCase.setPendingSync(true)

    // Replaces the passenger at index 0 with the saved data instead of adding a new item.
    expressUseCase.replacePassengerItems(position = 0, expressPersonalData = benefitUseCase.getSavedData())

    router.backTo(PassengersListDrawerScreen())
  }

  companion object
}
