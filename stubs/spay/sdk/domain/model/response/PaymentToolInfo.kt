// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.PaymentToolInfo (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** One payment tool (card) of the client's list. */
data class PaymentToolInfo(
    val paymentId: Int = 0,
    val cardNumber: String? = null,
    val paymentSystemType: String? = null,
    val cardLogoUrl: String? = null,
    val countAdditionalCards: Int? = null,
    val priorityCard: Boolean = false,
)
