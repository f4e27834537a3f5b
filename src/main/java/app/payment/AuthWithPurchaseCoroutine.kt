package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * Запрашивает авторизацию с покупкой и передаёт полученное событие в reducer.
 */
internal class AuthWithPurchaseCoroutine(
    private val useCase: PaymentStateEffect,
    private val request: GetAuthWithPurchaseParams,
    private val resultChannel: yl.b0_2,
) {
    /**
     * Each call passes exactly one event to the reducer, unless success data is null.
     */
    suspend fun run() {
        val event = when (val result = useCase.repository.getAuthWithPurchase(request.authorization, request.authWithPurchaseRequestBody)) {
            is ContentResponse.Failure -> {
                // Error kinds not matched below become a general error.
                when (val error = result.error) {
                    is ErrorEntity.ApiError -> {
                        PaymentEvent.HandleExceptionEvent(
                            exceptionEffect = PayFlowState.ShowPayResultError(error)
                        )
                    }

                    ErrorEntity.NoInternet -> PaymentEvent.HandleExceptionEvent(
                            exceptionEffect = PayFlowState.NoInternetConnectionError(
                                retry = { useCase.invoke(request, resultChannel) }
                            )
                        )

                    ErrorEntity.TimeOut -> PaymentEvent.HandleExceptionEvent(exceptionEffect = ErrorEffects.timeOutError())

                    ErrorEntity.Unknown -> PaymentEvent.HandleExceptionEvent(exceptionEffect = ErrorEffects.unknownError())

                    else -> PaymentEvent.HandleExceptionEvent(exceptionEffect = ErrorEffects.generalError())
                }
            }

            is ContentResponse.Success -> {
                // A null payload throws NullPointerException here, and reduce is then skipped.
                PaymentEvent.HandleAuthDataEvent(result.data!!)
            }
        }
        useCase.reducer.reduce(event)
    }
}
