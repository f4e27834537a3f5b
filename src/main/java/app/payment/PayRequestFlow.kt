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
            is ContentResponse.Failure -> when (val error = response.error) {
                is ErrorEntity.ApiError -> collector.emit(PayFlowState.ShowPayResultError(error))
                ErrorEntity.TimeOut -> collector.emit(PayFlowState.TimeoutError())
                ErrorEntity.Unknown -> collector.emit(ErrorEffects.unknownError())
                else -> collector.emit(ErrorEffects.defaultError())
            }
            is ContentResponse.Success -> collector.emit(PayFlowState.BnplResult(response.data!!))
        }
    }
}
