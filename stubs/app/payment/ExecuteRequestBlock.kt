// Stand-in for the SberPay SDK's app.payment.ExecuteRequestBlock (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * The auth request for a merchant's order (SdkRepositoryAction): passes the auth data, or the
 * error state, to the reducer; the no-internet state retries the same request.
 */
internal class ExecuteRequestBlock(
    private val useCase: SdkRepositoryAction,
    private val request: GetAuthWithOrderIdParams,
    private val dispatcher: CoroutineDispatcher,
) : EffectBlock() {
    constructor(useCase: SdkRepositoryAction, request: GetAuthWithOrderIdParams, dispatcher: CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, request, dispatcher)

    override suspend fun invoke() {
        val event = when (val result = useCase.repository.getAuthWithOrderId(request.authorization, request.authWithOrderIdRequestBody)) {
            is ContentResponse.Failure -> when (val error = result.error) {
                is ErrorEntity.ApiError -> PaymentEvent.HandleExceptionEvent(PayFlowState.ShowPayResultError(error))
                ErrorEntity.NoInternet -> PaymentEvent.HandleExceptionEvent(
                    NoInternetConnectionError(onRetry = { useCase.execute(request, dispatcher) })
                )
                ErrorEntity.TimeOut -> PaymentEvent.HandleExceptionEvent(ErrorEffects.timeOutError())
                ErrorEntity.Unknown -> PaymentEvent.HandleExceptionEvent(ErrorEffects.unknownError())
                else -> PaymentEvent.HandleExceptionEvent(ErrorEffects.generalError())
            }
            is ContentResponse.Success -> PaymentEvent.HandleAuthDataEvent(result.data!!)
        }
        useCase.reducer.dispatch(event)
    }
}
