// Stand-in for the SberPay SDK's app.payment.PayRequestFlow (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

/**
 * The flow body of SPayUseCase: the BNPL plan of the request from the gateway, as BnplResult, or
 * the request's error state.
 */
class PayRequestFlow(
    private val useCase: SPayUseCase,
    private val request: SPayRequest,
    completion: Continuation<*>?,
) : suspend (FlowCollector<in PayFlowState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in PayFlowState>) {
        when (val response = useCase.sPayRepository.getBnplPayPlan(request.authorization, request.requestBody)) {
            is ContentResponse.Failure -> collector.emit(response.error.toFlowState())
            is ContentResponse.Success -> collector.emit(PayFlowState.BnplResult(response.data!!))
        }
    }
}

/** The flow state of a failed request of a use case's flow (as PaymentUseCase's card list maps it). */
internal fun ErrorEntity.toFlowState(): PayFlowState = when (this) {
    is ErrorEntity.ApiError -> PayFlowState.ShowPayResultError(this)
    ErrorEntity.TimeOut -> PayFlowState.TimeoutError()
    ErrorEntity.Unknown -> ErrorEffects.unknownError()
    else -> ErrorEffects.defaultError()
}
