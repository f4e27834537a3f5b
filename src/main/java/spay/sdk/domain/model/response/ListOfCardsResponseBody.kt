package spay.sdk.domain.model.response

/** The client's cards for the session. */
data class ListOfCardsResponseBody(
    val sessionId: String? = null,
    val userInfo: UserInfo = UserInfo(),
    val paymentToolInfo: List<PaymentToolInfo>? = null,
    val additionalCards: Boolean? = null,
)
