/*
 * Runs a card-registration form. It keeps the date picked in the picker and checks name, then
 * date, then email, showing a snackbar for only the first failure. It then sends the registration,
 * shows loading while the request runs, and closes the screen on success. Failures show the status
 * message and are logged.
 */
package ru.lorririx.cashback.ui.registration

import app.cashback2.CashbackRegistrationInteractor
import logging.Logger
import messages.RegistrationMessages
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import org.threeten.bp.LocalDate
import app.cardregistration.CardRegistrationView
import cashback2.ApiResult
import ru.lorririx.cashback.ui.BasePresenter
import util.InputValidator
import util.formatLocalDate

@InjectViewState
class CardRegistrationPresenter(
    private val cashBackUseCase: CashbackRegistrationInteractor,
    private val router: Router
) : BasePresenter<CardRegistrationView>() {

  /**
   * Stays null until onDateSet runs, and submitRegistration refuses to submit while it is null.
   */
  private var selectedDate: LocalDate? = null

  fun onBackClick() {
    viewState.dismissKeyboard()
  }

  fun showDatePicker() {
    viewState.showDatePicker(selectedDate)
  }

  fun openRules() {
    viewState.dismissDatePicker()
  }

  fun onDateSet(year: Int, month: Int, day: Int) {
    // The picker's month is zero-based, so a month of 0 becomes January.
    selectedDate = LocalDate.of(year, month + 1, day)
    viewState.showMessage(formatLocalDate(selectedDate, "dd.MM.yyyy"))
  }

  fun submitRegistration(firstName: String, email: String) {
    if (firstName.isBlank()) {
      viewState.showSnackbar(RegistrationMessages.ENTER_FIRST_NAME)
      return
    }

    if (selectedDate == null) {
      viewState.showSnackbar(RegistrationMessages.SELECT_DATE)
      return
    }

    if (!InputValidator.isValidEmail(email)) {
      viewState.showSnackbar(RegistrationMessages.INVALID_EMAIL)
      return
    }

    registerCard(firstName, email)
  }

  private fun registerCard(firstName: String, email: String) {
    val formattedDate = formatLocalDate(selectedDate, "dd.MM.yyyy")
    // If formatting gives null, nothing is sent and no message is shown.
    if (formattedDate == null) {
      return
    }

    cashBackUseCase
        .registration(firstName, email, formattedDate)
        .doOnSubscribe { viewState.setLoading(true) }
        .doFinally { viewState.setLoading(false) }
        .subscribe(
            { result ->
              when {
                result.isSuccess -> router.exit()
                // A failed result carries a status whose message is shown, and its exception is
                // logged.
                result.isFailure -> {
                  val statusCode = result.failureOrNull()
                  if (statusCode != null) {
                    viewState.showSnackbar(statusCode.status.messageId)
                    Logger.e(statusCode.exception)
                  }
                }
              }
            },
            { error ->
              val statusCode = ApiResult.statusOf(error)
              viewState.showSnackbar(statusCode.messageId)
              Logger.e(error)
            })
        .also(this::addDisposable)
  }

  override fun onFirstViewAttach() {
    super.onFirstViewAttach()

    val savedPhone = cashBackUseCase.getSavedPhone()
    if (InputValidator.isValidEmail(savedPhone)) {
      viewState.setInputText(savedPhone)
    }

    viewState.focusFirstName()
  }

}
