package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext

internal class PaymentRetryUseCase(
    private val sPayRepository: SPayRepository,
    private val sPaySdkReducer: ActionDispatcher
) : BaseEffectHandler<GetPaymentOrderParams> (){
    /**
     * Never reset, so this instance allows at most three retries over all handle calls.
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

    override suspend fun handle(request: GetPaymentOrderParams, dispatcher: CoroutineDispatcher) {
        // The fresh Job has no parent, so cancelling the caller's job does not cancel this
        // request.
        withContext(dispatcher + Job()) {
            retryRequest(request, dispatcher)
        }
    }
}
