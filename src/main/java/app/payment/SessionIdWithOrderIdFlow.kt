/*
 * Fetches a session identifier for an order as one block of effects. It dispatches a loading
 * screen, calls fetchSessionId, then requests the session ID with the order ID and request body,
 * and dispatches one resulting event to the reducer. On success it first updates the merchant
 * feature toggle with whether BNPL is enabled, then passes the body on. A failure becomes an error
 * event chosen by its kind, with a retry path when the connection is lost.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import app.payment.SdkAction as SessionIdRequest
import loading.PaymentLoading as SessionIdLoadingScreen
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

internal class SessionIdWithOrderIdFlow(
    private val useCase: SPayStateHandler,
    private val request: SessionIdRequest,
    private val scope: @JvmSuppressWildcards CoroutineDispatcher
) : EffectBlock() {
    constructor(useCase: SPayStateHandler, request: SessionIdRequest, scope: CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, request, scope)

    override suspend operator fun invoke(): Unit {
        useCase.sPaySdkReducer.dispatch(
            PaymentEvent.ShowLoadingScreenEvent(
                SessionIdLoadingScreen(0)
            )
        )
        // Its result is not read here; the call only has to run before the order request.
        useCase.sPayRepository.fetchSessionId()
        val event = when (
            val response =
                useCase.sPayRepository.getSessionIdWithOrderId(request.orderId, request.body)
        ) {
            is ContentResponse.Failure -> {
                // Unlike the one-time-password flow, an ApiError here is wrapped as a pay-result
                // error state rather than given a dedicated event.
                when (response.error) {
                    is ErrorEntity.ApiError ->
                        PaymentEvent.HandleExceptionEvent(
                            PayFlowState.ShowPayResultError(
                                response.error
                            )
                        )

                    ErrorEntity.NoInternet ->
                        PaymentEvent.HandleExceptionEvent(
                            NoInternetConnectionError(
                                onRetry = { useCase.retry(request, scope) }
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

            is ContentResponse.Success -> {
                val body = response.data!!
                // When merchantEnabled is null no toggle event is sent, and an isBnplEnabled value
                // of null counts as false.
                useCase.featuresHandler.merchantEnabled
                    ?.applyEvent(FeatureToggles.ToggleEvent.BankEnabled(body.isBnplEnabled == true))
                PaymentEvent.HandleSessionIdDataEvent(
                    body
                )
            }
        }
        // Exactly one result event is dispatched per run, after the loading event.
        useCase.sPaySdkReducer.dispatch(event)
    }
}
