/*
 * Requests a payment token for a purchase and turns the repository response into payment events. A
 * loading screen is dispatched first. A success carries the token body together with the current
 * isBnplFailed flag, and each failure kind maps to its own event. An API error is first handed to
 * retryRequest, and the failure is reported only when that call declines. A missing connection
 * produces an error whose action reruns executeRequest with the same parameters.
 */
package app.payment

import kotlinx.coroutines.CoroutineDispatcher
import app.payment.PaymentTokenResult2 as PaymentTokenResult
import loading.PaymentLoading
import spay.sdk.domain.model.response.ContentResponse
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PaymentTokenResponseBody

internal suspend fun GetPaymentTokenWithPurchaseUseCase.paymentTokenWithPurchase(
    requestParams: GetPaymentTokenWithPurchaseUseCaseRequestParams,
    dispatcher: CoroutineDispatcher
) {
    sPaySdkReducer.dispatch(PaymentEvent.ShowLoadingScreenEvent(PaymentLoading(0)))

    val response = sPayRepository.getPaymentTokenWithPurchase(
        requestParams.authorization,
        requestParams.request
    )
    when(response) {
        is ContentResponse.Success -> {
            // The cast throws if the success data is not a PaymentTokenResponseBody.
            val data = response.data as PaymentTokenResponseBody
            sPaySdkReducer.dispatch(
                PaymentEvent.HandlePayTokenResultEvent(
                    PaymentTokenResult.Success(data, isBnplFailed)
                )
            )
        }
        is ContentResponse.Failure -> {
            when(response.error) {
                is ErrorEntity.ApiError -> {
                    if(retryRequest(requestParams, dispatcher)) {
                        // After an accepted retry, the flag is set and the function returns
                        // without dispatching a failure.
                        isBnplFailed = true
                        return
                    }

                    sPaySdkReducer.dispatch(
                        PaymentEvent.HandlePayTokenResultEvent(
                            PaymentTokenResult.Failure(response.error)
                        )
                    )
                }
                is ErrorEntity.NoInternet -> sPaySdkReducer.dispatch(
                    PaymentEvent.HandleExceptionEvent(
                        NoInternetConnectionError { executeRequest(requestParams, dispatcher) }
                    )
                )
                is ErrorEntity.TimeOut -> sPaySdkReducer.dispatch(
                    PaymentEvent.HandleExceptionEvent(
                        PayFlowState.TimeoutError()
                    )
                )
                is ErrorEntity.Unknown -> sPaySdkReducer.dispatch(
                    PaymentEvent.HandleExceptionEvent(ErrorEffects.unknownError())
                )
                else -> sPaySdkReducer.dispatch(
                    PaymentEvent.HandleExceptionEvent(ErrorEffects.defaultError())
                )
            }
        }
    }
}
