/*
 * Builds a payment order request and runs the payment order use case on the IO dispatcher. The
 * client IP is fetched first and sent in the field map. Login and authorization come from the
 * repository's merchant credentials only when merchantEnabled resolves BY_USER to true; otherwise
 * they come from the payment model.
 */
package app.payment

import java.util.UUID
import kotlinx.coroutines.Dispatchers
import spay.sdk.RedirectActivityViewModel
import spay.sdk.domain.model.PaymentModel
import spay.sdk.domain.model.request.PaymentOrderRequestBody

class PaymentOrderCoroutine(
            private val viewModel: RedirectActivityViewModel,
            private val model: PaymentModel) {

    suspend fun paymentOrder() {
        val ipAddress = viewModel.ipAddressProvider.fetchIpAddress(Dispatchers.IO)
        val field = mapOf("ip" to ipAddress)

        // A null merchantEnabled or a non-true result falls back to the model's values.
        val authorization = if (viewModel.authSettingsState.merchantEnabled?.resolve<Boolean>(AuthSettings.Key.BY_USER) == true)
            viewModel.sdkRepository.getMerchantCredentials().apiKey
        else
            model.authorization

        val merchantLogin = if (viewModel.authSettingsState.merchantEnabled?.resolve<Boolean>(AuthSettings.Key.BY_USER) == true)
            viewModel.sdkRepository.getMerchantCredentials().merchantLogin
        else
            model.merchantLogin


        // The rrn is a random UUID with its four dashes removed, giving 32 hex characters. The
        // repository's order id wins over the model's when it is present.
        val body = PaymentOrderRequestBody(
            rrn = UUID.randomUUID().toString().replace("-", ""),
            login = merchantLogin,
            orderId = viewModel.sdkRepository.getOrderId() ?: model.orderId,
            token = model.paymentToken,
            field = field,
        )

        viewModel.paymentOrderUseCase.execute(GetPaymentOrderParams(authorization, body), Dispatchers.IO)
    }
}
