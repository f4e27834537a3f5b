// Stand-in for the SberPay SDK's app.payment.CardScreen (not served): the SDK's copied internals need it to compile.
package app.payment

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import spay.sdk.domain.model.request.ConfirmOtpRequestBody
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody

/**
 * The one-time password step of the flow, kept for the whole flow (RedirectActivity holds it, so
 * screen changes don't cancel its requests): when the flow asks for an OTP
 * (PayFlowState.PerformCreateOTPRequest) it has the gateway send the code (StartOtpFlowAction), the
 * OTP screen (PaymentFragment) hands it the code the payer typed, the gateway's answer goes to the
 * reducer, and a confirmed code runs the flow's next step (the request's actionOnSuccess).
 */
class CardScreen(
    dynatraceUtil: SdkConfig,
    sPayDataContract: SdkStore,
    sPaySdkReducer: ActionDispatcher,
    private val sPayStorage: ScreenContract,
    val navigator: Navigator,
    val sessionFlowHandler: SessionFlowHandler,
) : SdkReducerViewModel(dynatraceUtil, sPayDataContract, sPaySdkReducer) {

    /** As SdkStateProvider builds it (its analytics tracker is not used here). */
    constructor(
        dynatraceUtil: SdkConfig, sPayDataContract: SdkStore, sPaySdkReducer: ActionDispatcher,
        sPayStorage: ScreenContract, navigator: Navigator, sessionFlowHandler: SessionFlowHandler,
        analyticsTracker: Any?
    ) : this(dynatraceUtil, sPayDataContract, sPaySdkReducer, sPayStorage, navigator, sessionFlowHandler)

    /** The OTP request in progress: its session and what runs once the code is confirmed. */
    private var request: PayFlowState.PerformCreateOTPRequest? = null

    private val focusCode = MutableStateFlow<Boolean?>(null)

    /** True while the OTP screen should put the keyboard on its code field (CodeFieldFocusHandler). */
    val codeFieldFocus: StateFlow<Boolean?> = focusCode.asStateFlow()

    /** The OTP screen's message for the flow's OTP outcome (a wrong code, attempts used up), else null. */
    val otpMessage: StateFlow<UiText?> = sPayStorage.observeState()
        .map { otpMessageOf(it) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    init {
        viewModelScope.launch {
            sPayStorage.observeState().collect { outcome ->
                val state = outcome.state
                if (state is PayFlowState.PerformCreateOTPRequest && state !== request) createOtp(state)
                if (state is PayFlowState.OneTimePassword) focusCode.value = state.state !is OtpResult.ConfirmSuccess
            }
        }
    }

    /** Has the gateway send the code for the OTP request of the flow. */
    fun createOtp(state: PayFlowState.PerformCreateOTPRequest) {
        request = state
        StartOtpFlowAction(this, state.request).invoke()
    }

    /** Sends the code the payer typed; a confirmed code runs the request's next step. */
    fun confirmCode(code: String) {
        val current = request ?: return
        focusCode.value = false
        viewModelScope.launch { confirmOtp(current, code) }
    }

    private suspend fun confirmOtp(current: PayFlowState.PerformCreateOTPRequest, code: String) {
        val params = current.request
        val response = withContext(Dispatchers.IO) {
            sessionFlowHandler.sPayRepository.confirmOtpCode(
                params.authorization,
                ConfirmOtpRequestBody(params.createOtpSdkRequest.sessionId, code)
            )
        }
        val event = when (response) {
            is ContentResponse.Success -> PaymentEvent.HandleConfirmOtpResultEvent(
                (response.data as ConfirmOtpResponseBody).toOneTimePasswordStatus(), params.timerTime
            )
            is ContentResponse.Failure -> when (val error = response.error) {
                is ErrorEntity.ApiError -> PaymentEvent.HandleConfirmOtpErrorEvent(error)
                ErrorEntity.NoInternet -> PaymentEvent.HandleExceptionEvent(
                    NoInternetConnectionError(onRetry = { confirmOtp(current, code) })
                )
                ErrorEntity.TimeOut -> PaymentEvent.HandleExceptionEvent(ErrorEffects.timeOutError())
                ErrorEntity.Unknown -> PaymentEvent.HandleExceptionEvent(ErrorEffects.unknownError())
                else -> PaymentEvent.HandleExceptionEvent(ErrorEffects.defaultError())
            }
        }
        sPaySdkReducer.dispatch(event)
        if (event is PaymentEvent.HandleConfirmOtpResultEvent && event.result is OtpResult.ConfirmSuccess) {
            current.actionOnSuccess.invoke()
        }
    }
}

private fun otpMessageOf(outcome: ScreenOutcome): UiText? = when (val otp = (outcome.state as? PayFlowState.OneTimePassword)?.state) {
    is OtpResult.ConfirmWrongCode -> otp.description
    is OtpResult.ConfirmCodeLifetimeExpired -> otp.description
    is OtpResult.ConfirmValidationError -> otp.description
    is OtpResult.ConfirmSystemOrInternalError -> otp.description
    else -> OtpErrorMessageProducer().invoke(outcome)
}

/**
 * The gateway's answer to a typed code as the OTP screen's outcome: confirmed, or the wrong code
 * with the screen's message for it.
 */
fun ConfirmOtpResponseBody.toOneTimePasswordStatus(): OtpResult =
    if (confirmed == true) OtpResult.ConfirmSuccess("")
    else OtpResult.ConfirmWrongCode(UiText.ResourceText(spay.sdk.R.string.spay_otp_wrong_code, emptyList<Any>()), "")
