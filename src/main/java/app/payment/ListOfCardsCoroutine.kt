package app.payment

import app.payment.PaymentUseCase as GetListOfCardsWithPurchaseUseCase
import kotlin.coroutines.Continuation
import kotlinx.coroutines.flow.FlowCollector
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity

suspend fun listOfCardsCoroutine(emit: FlowCollector<PayFlowState>, useCase: GetListOfCardsWithPurchaseUseCase, p: GetListOfCardsWithPurchaseParams) {
    // When loading is skipped, only the result state is emitted.
    if (!useCase.sPayDataContract.isLoadingSkipped()) {
        emit.emit(PayFlowState.Loading(LoadingStatus.CARDS))
    }

    when (val response = useCase.sPayRepository.getListOfCardsWithPurchase(p.authorization,p.requestBody)) {
        is ContentResponse.Failure -> when (val error = response.error) {
            is ErrorEntity.ApiError -> emit.emit(PayFlowState.ShowPayResultError(error))
            ErrorEntity.TimeOut -> emit.emit(PayFlowState.TimeoutError())
            ErrorEntity.Unknown -> emit.emit(ErrorEffects.unknownError())
            else -> emit.emit(ErrorEffects.defaultError())
        }
        is ContentResponse.Success -> emit.emit(PayFlowState.ListOfCardsResult(response.data!!))
    }
}

/** The flow body of PaymentUseCase.execute: [listOfCardsCoroutine] for the use case's params. */
class ListOfCardsCoroutine(
    private val useCase: GetListOfCardsWithPurchaseUseCase,
    private val params: GetListOfCardsWithPurchaseParams,
    completion: Continuation<*>?,
) : suspend (FlowCollector<in PayFlowState>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<in PayFlowState>) = listOfCardsCoroutine(collector, useCase, params)
}
