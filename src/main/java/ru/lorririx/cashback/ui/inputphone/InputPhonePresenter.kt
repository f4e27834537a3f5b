/*
 * Drives the phone-entry screen: the view reports the typed phone and whether it is valid through
 * setPhoneInput, and the agreement checkbox through setAgreementAccepted. validateAndProceed
 * checks both flags before asking the view for SMS permission. The continue, submit and retry
 * handlers each send the number from buildPhoneNumber to the registration interactor and show
 * progress while the request runs. On success the presenter navigates to PhoneRedirectScreen with
 * the stored callback screen. On a failed result or an error it scrolls the view to a status
 * position and logs, and each subscription is kept through addDisposable.
 */
package ru.lorririx.cashback.ui.inputphone

import agreement.PolicyType
import app.cashback.PermissionsHelper
import app.cashback2.CashbackRegistrationInteractor
import cashback2.ApiResult
import com.tbruyelle.rxpermissions2.Permission
import logging.Logger
import moxy.InjectViewState
import ru.lorririx.cashback.ui.BasePresenter
import screens.AppScreen
import screens.PhoneRedirectScreen
import screens.PolicyScreen
import io.reactivex.Observable
import cashback3.PartnerScreen
import inputphone.InputPhoneView
import ru.terrakok.cicerone.Router

@InjectViewState
class InputPhonePresenter(private val cashBackUseCase: CashbackRegistrationInteractor,
                          private val permissionsHelper: PermissionsHelper,
                          private val router: Router) : BasePresenter<InputPhoneView>() {

    /**
     * Digits as the view reported them, without the leading 7 that buildPhoneNumber adds; null
     * until the view first calls setPhoneInput.
     */
    private var phone: String? = null
    private var phoneValid = false
    private var agreementAccepted = false

    /**
     * Screen handed on to PhoneRedirectScreen after a successful send; it may stay null.
     */
    private var callback: AppScreen? = null

    fun checkPermission(permissionName: String): Observable<Permission> {
        return permissionsHelper.requestPermission(permissionName)
    }

    fun setCallback(callback: AppScreen?) {
        this.callback = callback
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.focusPhoneField()
    }

    fun getCallback(): AppScreen? {
        return this.callback
    }

    fun setPhoneInput(valid: Boolean, phone: String) {
        phoneValid = valid
        this.phone = phone
    }

    fun setAgreementAccepted(status: Boolean) {
        this.agreementAccepted = status
    }

    fun openAgreementProgram() {
        this.router.navigateTo(PolicyScreen(PolicyType.BMS_AGREEMENT_PROGRAM))
    }

    fun dismissDialog(){
        viewState.hideKeyboard()
    }

    fun onContinueClick(){
        sendPhone()
    }

    /**
     * Phone validity is checked before the agreement, so an invalid phone scrolls to
     * phoneInvalidError even when the agreement is also unchecked. Only when both pass is the view
     * asked for SMS permission; sending happens in the click handlers.
     */
    fun validateAndProceed() {

        if (!phoneValid) {
            viewState.scrollToPosition(PartnerScreen.phoneInvalidError)
            return
        }

        if (!agreementAccepted) {
            viewState.scrollToPosition(PartnerScreen.agreementRequiredError)
            return
        }

        viewState.requestSmsPermission()
    }

    /**
     * Progress turns on at subscription and off in doFinally, so it clears on success, on a failed
     * result and on an error alike. On success the number is built again, not reused, so a
     * setPhoneInput call during the request changes the number passed on.
     */
    private fun sendPhone() {
        cashBackUseCase.sendPhone(buildPhoneNumber())
            .doOnSubscribe { viewState.showProgress(true) }
            .doFinally { viewState.showProgress(false) }
            .subscribe({ data ->
                if (data.isSuccess) {
                    viewState.hideKeyboard()
                    val phoneNumber = buildPhoneNumber()
                    router.navigateTo(PhoneRedirectScreen(phoneNumber, getCallback()))
                } else {
                    // A failed result takes its position from getStatusCode2 on the failure
                    // payload, while a thrown error is mapped through
                    // ApiResult.statusOf(...).messageId.
                    data.failureOrNull()?.apply {
                        viewState.scrollToPosition(getStatusCode2())
                        Logger.d(exception)
                    }
                }
            }) {
                viewState.scrollToPosition(ApiResult.statusOf(it).messageId)
                Logger.d(it)
            }.also { addDisposable(it) }
    }

    // Phone numbers are sent with the country code prepended
    private fun buildPhoneNumber() = "7$phone"

    fun onSubmitClick() {
        sendPhone()
    }

    fun onRetryClick() {
        sendPhone()
    }
}
