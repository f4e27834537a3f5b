// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.PaymentPlanBnplResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response

import spay.sdk.domain.model.response.PaymentPlanBnplResponseBody

/** JSON body of the gateway answer that becomes PaymentPlanBnplResponseBody. */
data class PaymentPlanBnplResponseBodyDto(
    val buttonBnpl: PaymentPlanBnplResponseBody.Text? = null,
    val graphBnpl: PaymentPlanBnplResponseBody.Text? = null,
) : DataDtoInterface<PaymentPlanBnplResponseBody> {
    override fun toModel() = PaymentPlanBnplResponseBody(buttonBnpl, graphBnpl)
}
