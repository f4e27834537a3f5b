// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.PaymentOrderResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.PaymentOrderResponseBody

/** JSON body of the gateway answer that becomes PaymentOrderResponseBody. */
data class PaymentOrderResponseBodyDto(
    val orderId: String? = null,
    val status: String? = null,
) : DataDtoInterface<PaymentOrderResponseBody> {
    override fun toModel() = PaymentOrderResponseBody(orderId, status)
}
