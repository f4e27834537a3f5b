// Stand-in for the SberPay SDK's app.payment.SdkRepository (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.Scenarios

/**
 * The merchant's data of a flow as the bank-app sign-in and the order's payment read it (over the
 * flow's SdkStore): the scenario, the order id and the merchant's credentials.
 */
class SdkRepository(private val sdkStore: SdkStore) {

    /** The merchant's stored credentials: its key (the authorization it gave) and its login. */
    class MerchantCredentials(val apiKey: String, val merchantLogin: String?)

    fun getScenario(): Scenarios? = sdkStore.scenarios

    fun getOrderId(): String? = sdkStore.orderData?.orderId

    fun getMerchantCredentials(): MerchantCredentials = MerchantCredentials(
        sdkStore.orderData?.authorization ?: sdkStore.purchaseData?.authorization.orEmpty(),
        sdkStore.orderData?.merchantLogin ?: sdkStore.purchaseData?.merchantLogin,
    )
}
