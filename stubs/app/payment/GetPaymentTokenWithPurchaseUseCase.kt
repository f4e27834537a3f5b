// Stand-in for the SberPay SDK's app.payment.GetPaymentTokenWithPurchaseUseCase (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * The payment token request for a merchant's purchase (the purchase scenario): the loading screen,
 * the gateway's call, its outcome to the reducer (paymentTokenWithPurchase). A refusal while BNPL
 * was on is asked once more without it (isBnplFailed).
 */
class GetPaymentTokenWithPurchaseUseCase internal constructor(
    internal val sPayRepository: SPayRepository,
    val sPaySdkReducer: ActionDispatcher,
) : BaseEffectHandler<GetPaymentTokenWithPurchaseUseCaseRequestParams>() {

    /** True once the request was repeated without BNPL. */
    var isBnplFailed = false

    override suspend fun execute(params: GetPaymentTokenWithPurchaseUseCaseRequestParams, dispatcher: CoroutineDispatcher) =
        executeRequest(params, dispatcher)

    suspend fun executeRequest(params: GetPaymentTokenWithPurchaseUseCaseRequestParams, dispatcher: CoroutineDispatcher) =
        withContext(dispatcher) { paymentTokenWithPurchase(params, dispatcher) }

    /** Repeats a refused BNPL request without BNPL; false (nothing repeated) otherwise. */
    suspend fun retryRequest(params: GetPaymentTokenWithPurchaseUseCaseRequestParams, dispatcher: CoroutineDispatcher): Boolean {
        val body = params.request
        if (isBnplFailed || !body.isBnplEnabled) return false
        isBnplFailed = true
        executeRequest(GetPaymentTokenWithPurchaseUseCaseRequestParams(params.authorization, body.copy(isBnplEnabled = false)), dispatcher)
        return true
    }
}
