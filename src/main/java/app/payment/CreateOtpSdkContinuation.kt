package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import loading.CreateOtpLoadingScreen
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

private class CreateOtpSdkContinuation(
    private val useCase: SessionFlowHandler,
    private val params: CreateOtpSdkUseCaseParams,
    private val scope: @JvmSuppressWildcards CoroutineDispatcher
) {
    /**
     * Shows the OTP loading screen, requests an OTP, then dispatches exactly one result or error
     * event.
     */
    suspend operator fun invoke() {
        useCase.sPaySdkReducer.dispatch(
            event = PaymentEvent.ShowLoadingScreenEvent(
                errorCode = CreateOtpLoadingScreen(0)
            )
        )
        // On success the timer time comes from the params, not from the response.
        val event = when (
            val response =
                useCase.sPayRepository.createOtpSdk(
                    params.authorization,
                    params.createOtpSdkRequest
                )
        ) {
            is ContentResponse.Failure -> {
                // API errors go to the OTP-specific error event, not to a generic result error
                // screen.
                when (response.error) {
                    is ErrorEntity.ApiError ->
                        PaymentEvent.HandleCreateOtpSdkErrorEvent(
                            errorResponse = response.error
                        )

                    // Retry reruns the OTP request with the same params and dispatcher.
                    ErrorEntity.NoInternet ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = PayFlowState.NoInternetConnectionError(
                                callBack = { useCase.retry(params, scope) }
                            )
                        )

                    ErrorEntity.TimeOut ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = PayFlowState.TimeoutError()
                        )

                    ErrorEntity.Unknown ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = ErrorEffects.unknownError()
                        )

                    else ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = ErrorEffects.defaultError()
                        )
                }
            }

            is ContentResponse.Success ->
                PaymentEvent.HandleCreateOtpSdkResultEvent(
                    createOtpResult = response.data!!.toOneTimePasswordStatus(),
                    timerTime = params.timerTime
                )
        }
        useCase.sPaySdkReducer.dispatch(event)
    }
}
