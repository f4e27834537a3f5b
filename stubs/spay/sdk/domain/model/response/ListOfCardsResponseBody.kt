// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.ListOfCardsResponseBody (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** The client's cards for the session. */
data class ListOfCardsResponseBody(
    val sessionId: String? = null,
    val userInfo: UserInfo = UserInfo(),
    val paymentToolInfo: List<PaymentToolInfo>? = null,
    val additionalCards: Boolean? = null,
    val orderInfo: OrderInfo? = null,
) {
    /** The order the cards are listed for, as the merchant registered it with the bank. */
    data class OrderInfo(
        val merchantName: String? = null,
        val orderNumber: String? = null,
        val amount: Long? = null,
        val currency: String? = null,
    )
}
