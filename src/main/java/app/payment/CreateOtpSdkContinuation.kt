/*
 * Runs one one-time-password creation request as a block of effects. It first dispatches a
 * loading-screen event, then calls the repository with the stored authorization and request. It
 * maps the response to a single PaymentEvent and dispatches it to the reducer. A success carries
 * the converted password status and the timer value from params, while a failure is sorted by
 * error kind into a specific error event.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import loading.PaymentLoading as CreateOtpLoadingScreen
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class CreateOtpSdkContinuation(
    private val useCase: SessionFlowHandler,
    private val params: CreateOtpSdkUseCaseParams,
    private val scope: @JvmSuppressWildcards CoroutineDispatcher
) : EffectBlock() {
    constructor(useCase: SessionFlowHandler, params: CreateOtpSdkUseCaseParams, scope: CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, params, scope)

    override suspend operator fun invoke() {
        useCase.sPaySdkReducer.dispatch(
            PaymentEvent.ShowLoadingScreenEvent(
                CreateOtpLoadingScreen(0)
            )
        )
        // A Success whose data is null throws at the non-null assertion instead of producing an
        // event.
        val event = when (
            val response =
                useCase.sPayRepository.createOtpSdk(
                    params.authorization,
                    params.createOtpSdkRequest
                )
        ) {
            is ContentResponse.Failure -> {
                // ApiError gets its own handler event, NoInternet offers a retry, TimeOut and
                // Unknown map to fixed errors, and any other error falls back to the default
                // error.
                when (response.error) {
                    is ErrorEntity.ApiError ->
                        PaymentEvent.HandleCreateOtpSdkErrorEvent(
                            response.error
                        )

                    // The retry callback hands the same params and dispatcher back to
                    // useCase.retry, so the identical request is sent again.
                    ErrorEntity.NoInternet ->
                        PaymentEvent.HandleExceptionEvent(
                            NoInternetConnectionError(
                                onRetry = { useCase.retry(params, scope) }
                            )
                        )

                    ErrorEntity.TimeOut ->
                        PaymentEvent.HandleExceptionEvent(
                            PayFlowState.TimeoutError()
                        )

                    ErrorEntity.Unknown ->
                        PaymentEvent.HandleExceptionEvent(
                            ErrorEffects.unknownError()
                        )

                    else ->
                        PaymentEvent.HandleExceptionEvent(
                            ErrorEffects.defaultError()
                        )
                }
            }

            is ContentResponse.Success ->
                PaymentEvent.HandleCreateOtpSdkResultEvent(
                    response.data!!.toOneTimePasswordStatus(),
                    params.timerTime
                )
        }
        // Each run dispatches exactly one result event, after the loading event.
        useCase.sPaySdkReducer.dispatch(event)
    }
}
