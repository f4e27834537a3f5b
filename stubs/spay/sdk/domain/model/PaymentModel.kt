// Stand-in for the SberPay SDK's spay.sdk.domain.model.PaymentModel (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model

import app.payment.PayFlowState
import app.payment.PayTokenStatus
import app.payment.ScreenContract
import app.payment.SdkConfig
import app.payment.SdkStore

/**
 * What the order's payment (paymentOrder, after the bank-app sign-in) is asked with: the merchant's
 * authorization and login and the order of the flow's scenario (order id or purchase), and the
 * payment token the flow got (its PayTokenResult state; null before).
 */
class PaymentModel(
    val sdkConfig: SdkConfig,
    private val sdkStore: SdkStore,
    private val sPayStorage: ScreenContract,
) {
    val authorization: String
        get() = sdkStore.orderData?.authorization ?: sdkStore.purchaseData?.authorization ?: sdkStore.merchantToken.orEmpty()

    val merchantLogin: String?
        get() = sdkStore.orderData?.merchantLogin ?: sdkStore.purchaseData?.merchantLogin

    val orderId: String?
        get() = sdkStore.orderData?.orderId ?: sdkStore.purchaseData?.purchase?.orderNumber

    val paymentToken: String?
        get() = ((sPayStorage.state.state as? PayFlowState.PayTokenResult)?.payTokenStatus as? PayTokenStatus.Success)?.paymentToken
}
