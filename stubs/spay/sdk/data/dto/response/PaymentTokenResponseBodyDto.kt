// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.PaymentTokenResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.PaymentTokenResponseBody

/** JSON body of the gateway answer that becomes PaymentTokenResponseBody. */
data class PaymentTokenResponseBodyDto(
    val paymentToken: String? = null,
) : DataDtoInterface<PaymentTokenResponseBody> {
    override fun toModel() = PaymentTokenResponseBody(paymentToken)
}
