// Stand-in for the SberPay SDK's app.payment.GetListOfCardsWithOrderIdUseCase (not served): the SDK's copied internals need it to compile.
package app.payment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import spay.sdk.domain.model.response.ContentResponse

/**
 * The client's cards for the merchant's order id (the order-id sibling of PaymentUseCase): a flow
 * of the loading state (unless the cards were loaded already) and then the card list or the
 * request's error state.
 */
class GetListOfCardsWithOrderIdUseCase internal constructor(
    internal val sPayRepository: SPayRepository,
    val sPayDataContract: SdkStore,
    val sPaySdkReducer: ActionDispatcher,
) : UseCase<GetListOfCardsWithOrderIdParams, Flow<PayFlowState>>() {

    override fun execute(param: Any?): Flow<PayFlowState> = flow {
        val p = param as GetListOfCardsWithOrderIdParams
        if (!sPayDataContract.isLoadingSkipped()) {
            emit(PayFlowState.Loading(LoadingStatus.CARDS))
        }
        when (val response = sPayRepository.getListOfCardsWithOrderId(p.authorization, p.listOfCardsWithOrderIdRequestBody)) {
            is ContentResponse.Failure -> emit(response.error.toFlowState())
            is ContentResponse.Success -> emit(PayFlowState.ListOfCardsResult(response.data!!))
        }
    }
}
