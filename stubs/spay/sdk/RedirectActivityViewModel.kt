// Stand-in for the SberPay SDK's spay.sdk.RedirectActivityViewModel (not served): the SDK's copied internals need it to compile.
package spay.sdk

import androidx.lifecycle.viewModelScope
import app.payment.ActionDispatcher
import app.payment.BaseViewModel
import app.payment.FeatureHandlers
import app.payment.GetAuthWithOrderIdParams
import app.payment.GetAuthWithPurchaseParams
import app.payment.IpAddressUseCase
import app.payment.PaymentOrderCoroutine
import app.payment.PaymentRetryUseCase
import app.payment.PaymentStateEffect
import app.payment.SdkAuthCoroutine
import app.payment.SdkRepository
import app.payment.SdkRepositoryAction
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
import spay.sdk.domain.model.PaymentModel
import spay.sdk.domain.model.request.AuthWithOrderIdRequestBody
import spay.sdk.domain.model.request.AuthWithPurchaseRequestBody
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

    /** The payer's IP address, sent with the sign-in and the order's payment. */
    internal val ipAddressProvider = IpAddressUseCase(sdkStore)

    /** The bank-app sign-in's toggles: with the user's sign-in on, the stored merchant credentials pay. */
    val authSettingsState = FeatureHandlers()

    /** The merchant's data of the flow (scenario, order id, credentials). */
    val sdkRepository = SdkRepository(sdkStore)

    /** Pays the order with the flow's payment token (the gateway's paymentOrder). */
    internal val paymentOrderUseCase = PaymentRetryUseCase(paymentTokenUseCase.repository, sPaySdkReducer)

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

    /**
     * The bank-app sign-in's steps (the running flow's reducer signs the order in by itself and
     * hands the token to the app, which pays): sign the merchant's order in by the flow's scenario,
     * and pay the order with the token ([model]).
     */
    suspend fun getSdkAuth() = SdkAuthCoroutine(this, null).getSdkAuth()

    suspend fun paymentOrder(model: PaymentModel) = PaymentOrderCoroutine(this, model).paymentOrder()

    internal suspend fun authWithOrderId() {
        val order = sdkStore.orderData
        val ip = ipAddressProvider.fetchIpAddress(Dispatchers.IO)
        SdkRepositoryAction(paymentTokenUseCase.repository, reducer).execute(
            GetAuthWithOrderIdParams(order?.authorization.orEmpty(), AuthWithOrderIdRequestBody(order?.merchantLogin, order?.orderId, ip)),
            Dispatchers.IO
        )
    }

    internal suspend fun authWithPurchase() {
        val purchase = sdkStore.purchaseData
        val ip = ipAddressProvider.fetchIpAddress(Dispatchers.IO)
        PaymentStateEffect(paymentTokenUseCase.repository, reducer).execute(
            GetAuthWithPurchaseParams(
                purchase?.authorization.orEmpty(),
                AuthWithPurchaseRequestBody(
                    purchase?.merchantLogin, purchase?.purchase?.orderNumber, purchase?.purchase?.amount,
                    purchase?.purchase?.currency, ip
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
