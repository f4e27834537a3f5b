package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import loading.SessionIdLoadingScreen
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

private class SessionIdWithOrderIdFlow(
    private val useCase: SPayStateHandler,
    private val request: SessionIdRequest,
    private val scope: @JvmSuppressWildcards CoroutineDispatcher
) {
    /**
     * Shows the loading screen, requests the session id for the order, then dispatches exactly one
     * event, either the session data or an error state.
     */
    suspend operator fun invoke(): Unit {
        useCase.sPaySdkReducer.dispatch(
            event = PaymentEvent.ShowLoadingScreenEvent(
                errorCode = SessionIdLoadingScreen(0)
            )
        )
        // Its result is not read here. It always runs before the order-specific request.
        useCase.sPayRepository.fetchSessionId()
        val event = when (
            val response =
                useCase.sPayRepository.getSessionIdWithOrderId(request.orderId, request.body)
        ) {
            is ContentResponse.Failure -> {
                // Only API errors carry their details into the error screen. The other kinds map
                // to fixed states.
                when (response.error) {
                    is ErrorEntity.ApiError ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = PayFlowState.ShowPayResultError(
                                error = response.error
                            )
                        )

                    // Only the no-internet state offers a retry, which reruns this request on the
                    // same dispatcher.
                    ErrorEntity.NoInternet ->
                        PaymentEvent.HandleExceptionEvent(
                            paymentScreenState = PayFlowState.NoInternetConnectionError(
                                callBack = { useCase.retry(request, scope) }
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

            is ContentResponse.Success -> {
                // A success is expected to carry data; a null body throws here.
                val body = response.data!!
                // The toggle changes only when a merchant handler exists. A null isBnplEnabled
                // counts as false.
                useCase.featuresHandler.merchantEnabled
                    ?.applyEvent(FeatureToggles.ToggleEvent.BankEnabled(body.isBnplEnabled == true))
                PaymentEvent.HandleSessionIdDataEvent(
                    sessionIdData = body
                )
            }
        }
        // The toggle above is always applied before this dispatch.
        useCase.sPaySdkReducer.dispatch(event)
    }
}
