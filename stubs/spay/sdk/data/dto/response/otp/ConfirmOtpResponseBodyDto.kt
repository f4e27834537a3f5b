// Stand-in for the SberPay SDK's spay.sdk.data.dto.response.otp.ConfirmOtpResponseBodyDto (not served): the SDK's copied internals need it to compile.
package spay.sdk.data.dto.response.otp

import spay.sdk.data.dto.response.DataDtoInterface

import spay.sdk.domain.model.response.otp.ConfirmOtpResponseBody

/** JSON body of the gateway answer that becomes ConfirmOtpResponseBody. */
data class ConfirmOtpResponseBodyDto(
    val sessionId: String? = null,
    val confirmed: Boolean? = null,
) : DataDtoInterface<ConfirmOtpResponseBody> {
    override fun toModel() = ConfirmOtpResponseBody(sessionId, confirmed)
}
