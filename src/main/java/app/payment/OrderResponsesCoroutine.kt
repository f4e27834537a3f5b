/*
 * Passes its parameters and dispatcher straight to the interactor's getOrderScreenData and returns
 * once that suspending call completes.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher

internal suspend fun OrderScreenInteractor.orderResponsesCoroutine(
    requestParams: OrderScreenInteractorRequestParams,
    dispatcher: CoroutineDispatcher
) {
    getOrderScreenData(requestParams, dispatcher)
}
