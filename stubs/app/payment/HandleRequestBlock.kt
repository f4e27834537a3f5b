// Stand-in for the SberPay SDK's app.payment.HandleRequestBlock (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import loading.PaymentLoading
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * The payment token request for a merchant's order (SdkActionHandler): the token, or the gateway's
 * refusal, goes to the reducer as the pay token result; a failure without an answer becomes an
 * error state (no internet: retried with the same request).
 */
internal class HandleRequestBlock(
    private val useCase: SdkActionHandler,
    private val request: GetPaymentTokenWithOrderIdUseCaseRequestParams,
    private val dispatcher: CoroutineDispatcher,
) : EffectBlock() {
    constructor(useCase: SdkActionHandler, request: GetPaymentTokenWithOrderIdUseCaseRequestParams, dispatcher: CoroutineDispatcher, completion: kotlin.coroutines.Continuation<*>?) :
        this(useCase, request, dispatcher)

    override suspend fun invoke() {
        useCase.reducer.dispatch(PaymentEvent.ShowLoadingScreenEvent(PaymentLoading(0)))
        val event = when (val response = useCase.repository.getPaymentTokenWithOrderId(request.authorization, request.paymentTokenWithOrderIdRequestBody)) {
            is ContentResponse.Success -> PaymentEvent.HandlePayTokenResultEvent(PaymentTokenResult2.Success(response.data!!, false))
            is ContentResponse.Failure -> when (val error = response.error) {
                is ErrorEntity.ApiError -> PaymentEvent.HandlePayTokenResultEvent(PaymentTokenResult2.Failure(error))
                ErrorEntity.NoInternet -> PaymentEvent.HandleExceptionEvent(
                    NoInternetConnectionError(onRetry = { useCase.handle(request, dispatcher) })
                )
                ErrorEntity.TimeOut -> PaymentEvent.HandleExceptionEvent(ErrorEffects.timeOutError())
                ErrorEntity.Unknown -> PaymentEvent.HandleExceptionEvent(ErrorEffects.unknownError())
                else -> PaymentEvent.HandleExceptionEvent(ErrorEffects.defaultError())
            }
        }
        useCase.reducer.dispatch(event)
    }
}
