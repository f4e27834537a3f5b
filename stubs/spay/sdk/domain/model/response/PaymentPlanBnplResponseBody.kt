// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.PaymentPlanBnplResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** The instalment (BNPL) plan offered for the order. */
data class PaymentPlanBnplResponseBody(
    val buttonBnpl: Text? = null,
    val graphBnpl: Text? = null,
) {
    data class Text(val header: String? = null, val content: String? = null)
}
