/*
 * Requests a session id tied to a purchase and turns the outcome into one reducer event. invoke
 * dispatches a loading screen event, calls the repository's prepare and then
 * getSessionIdWithPurchase, and maps the response to a session data event or an error event.
 * Either result is dispatched through the same reducer as the loading event, after it.
 */
package app.payment

import app.payment.FeatureToggles.ToggleEvent
import app.payment.PaymentEvent.HandleExceptionEvent
import app.payment.PaymentEvent.HandleSessionIdDataEvent
import app.payment.PayFlowState.TimeoutError
import kotlinx.coroutines.CoroutineDispatcher as PurchaseData
import loading.PaymentLoading as ErrorCode
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.SessionIdResponseBody

internal class SessionIdWithPurchaseContinuation(
    private val useCase: SPayActionHandler,
    private val request: GetSessionIdWithPurchaseParams,
    private val purchase: PurchaseData
) : EffectBlock() {
    constructor(useCase: SPayActionHandler, request: GetSessionIdWithPurchaseParams, purchase: PurchaseData, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, request, purchase)

    override suspend operator fun invoke() {
        useCase.sPaySdkReducer.dispatch(
            PaymentEvent.ShowLoadingScreenEvent(
                ErrorCode(0)
            )
        )
        // Runs before the session id request; its result is not used
        useCase.sPayRepository.prepare()
        val response = useCase.sPayRepository.getSessionIdWithPurchase(
            request.authorization,
            request.requestBody
        )
        // The when is an expression: each branch evaluates to an event that also dispatches, so
        // any new branch must still yield an event.
        when (response) {
            is ContentResponse.Failure -> {
                // API errors carry their error entity into the result state, NoInternet gets a
                // retry callback, and TimeOut, Unknown and every other error map to fixed error
                // states.
                val actionEvent = when(response.error) {
                    is ErrorEntity.ApiError -> HandleExceptionEvent(
                        PayFlowState.ShowPayResultError(response.error)
                    )
                    // The retry passes the same request and purchase back to useCase.handleEffect,
                    // so a retried attempt uses identical inputs.
                    ErrorEntity.NoInternet -> HandleExceptionEvent(
                        NoInternetConnectionError(
                            onRetry = {
                                useCase.handleEffect(request, purchase)
                            }
                        )
                    )
                    ErrorEntity.TimeOut -> HandleExceptionEvent(
                        TimeoutError()
                    )
                    ErrorEntity.Unknown -> HandleExceptionEvent(
                        ErrorEffects.unknownError()
                    )

                    else -> HandleExceptionEvent(
                        ErrorEffects.otherError()
                    )
                }
                actionEvent
            }

            is ContentResponse.Success -> {
                val body: SessionIdResponseBody = response.data!!
                // A null isBnplEnabled counts as false, and nothing is applied when featureToggles
                // is null; this happens before the session data event is dispatched.
                useCase.featuresHandler.featureToggles?.applyEvent(
                    ToggleEvent.BankEnabled(body.isBnplEnabled ?: false)
                )
                HandleSessionIdDataEvent(body)
            }
        }.also { action ->
            useCase.sPaySdkReducer.dispatch(action)
        }
    }
}
