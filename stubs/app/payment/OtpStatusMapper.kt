// Stand-in for the SberPay SDK's app.payment.OtpStatusMapper (not served): the SDK's copied internals need it to compile.
package app.payment

import spay.sdk.domain.model.response.otp.CreateOtpSdkResponseBody

/** The gateway's answer to an OTP request as the OTP screen's outcome: sent, or refused. */
fun CreateOtpSdkResponseBody.toOneTimePasswordStatus(): OtpResult =
    if (otpSent == true) OtpResult.CreateOtpSuccess("")
    else OtpResult.CreateOtpSystemOrInternalError(UiText.PlainText("Не удалось отправить код"), "")
