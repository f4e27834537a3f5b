/*
 * Fetches authorization-with-purchase through the use case's repository, turns the response into
 * one PaymentEvent and hands it to the use case's reducer. Failures are sorted by ErrorEntity kind
 * into HandleExceptionEvent variants, and a success becomes HandleAuthDataEvent carrying the
 * response data.
 */
package app.payment

import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * Запрашивает авторизацию с покупкой и передаёт полученное событие в reducer.
 */
internal class AuthWithPurchaseCoroutine(
    private val useCase: PaymentStateEffect,
    private val request: GetAuthWithPurchaseParams,
    private val resultChannel: kotlinx.coroutines.CoroutineDispatcher,
) : EffectBlock() {
    /**
     * This constructor accepts a completion continuation but drops it, so the instance is built
     * from the other three arguments only.
     */
    constructor(useCase: PaymentStateEffect, request: GetAuthWithPurchaseParams, resultChannel: kotlinx.coroutines.CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, request, resultChannel)

    override suspend fun invoke() {
        val event = when (val result = useCase.repository.getAuthWithPurchase(request.authorization, request.authWithPurchaseRequestBody)) {
            is ContentResponse.Failure -> {
                when (val error = result.error) {
                    is ErrorEntity.ApiError -> {
                        PaymentEvent.HandleExceptionEvent(
                            PayFlowState.ShowPayResultError(error)
                        )
                    }

                    // The no-connection error carries a retry callback that runs the use case
                    // again with the same request and dispatcher, so a retry repeats the whole
                    // request rather than resuming this block.
                    ErrorEntity.NoInternet -> PaymentEvent.HandleExceptionEvent(
                            NoInternetConnectionError(
                                onRetry = { useCase.invoke(request, resultChannel) }
                            )
                        )

                    ErrorEntity.TimeOut -> PaymentEvent.HandleExceptionEvent(ErrorEffects.timeOutError())

                    ErrorEntity.Unknown -> PaymentEvent.HandleExceptionEvent(ErrorEffects.unknownError())

                    else -> PaymentEvent.HandleExceptionEvent(ErrorEffects.generalError())
                }
            }

            is ContentResponse.Success -> {
                PaymentEvent.HandleAuthDataEvent(result.data!!)
            }
        }
        // Each branch above yields exactly one event, and it is dispatched here only after the
        // request has returned.
        useCase.reducer.dispatch(event)
    }
}
