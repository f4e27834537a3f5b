package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class PaymentRetryUseCase(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: ActionDispatcher
) : BaseEffectHandler<GetPaymentOrderParams> (){
    /**
     * Reset at the start of each handle call, so each call allows at most three attempts.
     */
    private var retryCount = 0

    // Repeats the request at most three times; returns false once the limit is reached
    private suspend fun retryRequest(
        request: GetPaymentOrderParams,
        dispatcher: CoroutineDispatcher
    ) = retryCount < 3 && run {
        retryCount ++
        executeRequest(request, dispatcher)
        true
    }

    /**
     * Asks the gateway to pay the order with the payment token: paid, or refused (failure); a
     * failure without an answer of the gateway is retried (at most three times in all).
     */
    private suspend fun executeRequest(request: GetPaymentOrderParams, dispatcher: CoroutineDispatcher) {
        sPaySdkReducer.dispatch(PaymentEvent.ShowLoadingScreenEvent(loading.PaymentLoading(0)))
        when (val response = sPayRepository.getPaymentOrder(request.authorization, request.paymentOrderRequestBody)) {
            is spay.sdk.domain.model.response.ContentResponse.Success ->
                sPaySdkReducer.dispatch(PaymentEvent.HandlePayResultEvent(PayStatus.SUCCESS))
            is spay.sdk.domain.model.response.ContentResponse.Failure ->
                if (response.error is spay.sdk.domain.model.response.ErrorEntity.ApiError || !retryRequest(request, dispatcher)) {
                    sPaySdkReducer.dispatch(PaymentEvent.HandlePayResultEvent(PayStatus.FAILURE))
                }
        }
    }

    override suspend fun handle(request: GetPaymentOrderParams, dispatcher: CoroutineDispatcher) {
        // The fresh Job has no parent, so cancelling the caller's job does not cancel this
        // request.
        withContext(dispatcher + Job()) {
            retryCount = 0
            retryRequest(request, dispatcher)
        }
    }
}
