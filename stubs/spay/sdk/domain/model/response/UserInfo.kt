// Stand-in for the SberPay SDK's spay.sdk.domain.model.response.UserInfo (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model.response

/** The bank client's name and gender, as the gateway tells them. */
data class UserInfo(
    val firstName: String? = null,
    val lastName: String? = null,
    val gender: Int? = null,
) {
    fun toModel(): UserInfo = this
}
