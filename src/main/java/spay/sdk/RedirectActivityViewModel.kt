package spay.sdk

import androidx.lifecycle.viewModelScope
import app.payment.ActionDispatcher
import app.payment.BaseViewModel
import app.payment.GetPaymentTokenWithOrderIdUseCaseRequestParams
import app.payment.GetPaymentTokenWithPurchaseUseCase
import app.payment.GetPaymentTokenWithPurchaseUseCaseRequestParams
import app.payment.Navigator
import app.payment.PayFlowState
import app.payment.PayTokenStatus
import app.payment.ScreenContract
import app.payment.SdkActionHandler
import app.payment.SdkStore
import app.payment.redirectPaymentToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import spay.sdk.api.MerchantError
import spay.sdk.api.PaymentTokenResult
import spay.sdk.domain.model.request.PaymentTokenWithOrderIdRequestBody
import spay.sdk.domain.model.request.PaymentTokenWithPurchaseRequestBody
import spay.sdk.domain.model.response.ErrorEntity
import spay.sdk.domain.model.response.PaymentToolInfo

/**
 * The view model of the SDK's RedirectActivity, kept for the whole flow: once the payer chose the
 * card (and confirmed the OTP) it asks the gateway for the payment token of the merchant's order,
 * remembers the flow's outcome, and when the flow ends hands it to the merchant's app
 * (SdkHolder.callback) as a PaymentTokenResult, once.
 */
class RedirectActivityViewModel(
    private val sdkStore: SdkStore,
    sPaySdkReducer: ActionDispatcher,
    private val sPayStorage: ScreenContract,
    private val paymentTokenUseCase: SdkActionHandler,
    private val paymentTokenWithPurchaseUseCase: GetPaymentTokenWithPurchaseUseCase,
    metricUtil: Navigator,
) : BaseViewModel(metricUtil, sdkStore, sPaySdkReducer) {

    private var outcome: PaymentTokenResult? = null

    /** Whether the payer pays in parts (the order screen's BNPL toggle of the pay asked for). */
    private var bnplEnabled = false
    private var delivered = false

    init {
        viewModelScope.launch {
            sPayStorage.observeState().collect { onState(it.state) }
        }
    }

    fun getSdkStore(): SdkStore = sdkStore

    private fun onState(state: PayFlowState) {
        when (state) {
            is PayFlowState.OnPerformPayOrderAction -> {
                bnplEnabled = state.bnplEnabled
                viewModelScope.launch { redirectPaymentToken(state.selectedPaymentToolInfo, false) }
            }
            is PayFlowState.PayTokenResult -> outcome = (state.payTokenStatus as? PayTokenStatus.Success)
                ?.let { PaymentTokenResult.Success(it.paymentToken.orEmpty()) }
            is PayFlowState.ShowPayResultError -> outcome = PaymentTokenResult.Error(merchantError(state.sPayApiError))
            is PayFlowState.Finished, is PayFlowState.Closed, is PayFlowState.Cancelled,
            is PayFlowState.Dismissed -> deliver()
            else -> Unit
        }
    }

    /** The payment token of the merchant's order (the order-id scenario), in the session the order was signed in with. */
    suspend fun payWithOrderIdScenario(paymentToolInfo: PaymentToolInfo, saveCard: Boolean) {
        val order = sdkStore.orderData
        paymentTokenUseCase.handle(
            GetPaymentTokenWithOrderIdUseCaseRequestParams(
                sdkStore.merchantToken.orEmpty(),
                PaymentTokenWithOrderIdRequestBody(
                    sdkStore.merchantToken, paymentToolInfo.paymentId.toString(), order?.merchantLogin,
                    order?.orderId, bnplEnabled
                )
            ),
            Dispatchers.IO
        )
    }

    /** The payment token of the merchant's purchase (the purchase scenario). */
    suspend fun payWithPurchaseScenario(paymentToolInfo: PaymentToolInfo, saveCard: Boolean) {
        val purchase = sdkStore.purchaseData
        paymentTokenWithPurchaseUseCase.execute(
            GetPaymentTokenWithPurchaseUseCaseRequestParams(
                sdkStore.merchantToken.orEmpty(),
                PaymentTokenWithPurchaseRequestBody(
                    sdkStore.merchantToken, paymentToolInfo.paymentId.toString(), purchase?.merchantLogin,
                    purchase?.purchase?.orderNumber, bnplEnabled
                )
            ),
            Dispatchers.IO
        )
    }

    /** The flow ended: the merchant's app gets its outcome (no token: the payer's cancel) once. */
    fun deliver() {
        if (delivered) return
        delivered = true
        val result = outcome ?: PaymentTokenResult.Error(MerchantError("CANCELLED", "The payer closed the payment"))
        SdkHolder.callback?.invoke(result)
    }

    override fun onCleared() {
        deliver()
        super.onCleared()
    }

    private fun merchantError(error: ErrorEntity): MerchantError = when (error) {
        is ErrorEntity.ApiError -> MerchantError(error.errorCode, error.description)
        else -> MerchantError(error.javaClass.simpleName, null)
    }
}
