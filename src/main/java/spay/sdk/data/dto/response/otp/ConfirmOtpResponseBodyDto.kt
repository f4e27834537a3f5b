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
