/*
 * Loads card data for the order screen from either an order-id body or a purchase body, and
 * requires exactly one of them. When neither or both are present, it logs the case, writes an
 * error into the screen state and returns without making a request. Otherwise it builds the
 * matching card-list flow and runs ZipAndSubscribeWithBnplContinuation inside a coroutineScope,
 * passing the request, the flow, this interactor and the dispatcher. The scope makes this call
 * suspend until that block and any child coroutines finish.
 */
package app.payment

import logging.Logger
import spay.sdk.domain.model.request.ListOfCardsWithOrderIdRequestBody
import spay.sdk.domain.model.request.ListOfCardsWithPurchaseRequestBody
import kotlinx.coroutines.CoroutineDispatcher as b0
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers as u0

internal class OrderScreenInteractor(
    private val getListOfCardsWithOrderIdUseCase: GetListOfCardsWithOrderIdUseCase,
    private val getListOfCardsWithPurchaseUseCase: PaymentUseCase,
    internal val getPaymentPlanBnplUseCase: SPayUseCase,
    internal val sPayDataContract: SdkStore,
    internal val sPayStorage: ScreenContract,
) {

    internal suspend fun getOrderScreenData(requestParams: OrderScreenInteractorRequestParams, coroutineDispatchers: b0) {
        when {
            // оба null
            requestParams.listOfCardsWithOrderIdRequestBody == null &&
                    requestParams.listOfCardsWithPurchaseRequestBody == null -> {
                // Each invalid case copies the current state and replaces only its state field
                // with an error, so the other fields are kept.
                Logger.instance.log("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} is null")
                sPayStorage.state = sPayStorage.state.copy(state = ErrorEffects.error())
                return
            }
            // оба content
            requestParams.listOfCardsWithOrderIdRequestBody != null &&
                    requestParams.listOfCardsWithPurchaseRequestBody != null -> {
                Logger.instance.log("${ListOfCardsWithOrderIdRequestBody::class.java} and ${ListOfCardsWithPurchaseRequestBody::class.java} both are not null")
                sPayStorage.state = sPayStorage.state.copy(state = ErrorEffects.error())
                return
            }
        }

        // карты по orderId, иначе по purchase
        val listOfCardsFlow = requestParams.listOfCardsWithOrderIdRequestBody?.let { orderIdRequestBody ->
            u0.IO
            getListOfCardsWithOrderIdUseCase.execute(
                GetListOfCardsWithOrderIdParams(
                    requestParams.authorization,
                    orderIdRequestBody,
                )
            )
        } ?: run {
            u0.IO
            // The !! holds because the earlier checks return when both bodies are null, so the
            // purchase body is set whenever the order-id body is null.
            getListOfCardsWithPurchaseUseCase.execute(
                GetListOfCardsWithPurchaseParams(
                    requestParams.authorization,
                    requestParams.listOfCardsWithPurchaseRequestBody!!,
                )
            )
        }

        coroutineScope(
            ZipAndSubscribeWithBnplContinuation(
                requestParams,
                listOfCardsFlow,
                this,
                coroutineDispatchers,
            )
        )
    }

}
