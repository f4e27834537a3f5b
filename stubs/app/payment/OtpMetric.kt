// Stand-in for the SberPay SDK's app.payment.OtpMetric (not served): the SDK's copied internals need it to compile.
package app.payment

/** Metric events of the SDK's OTP screen and its gateway calls. */
enum class OtpMetric(override val eventName: String) : Labeled {
    RQ_CONFIRM_OTP("RQConfirmOtp"),
    RQ_CREATE_OTP("RQCreateOtp"),
    RQ_FAIL_CONFIRM_OTP("RQFailConfirmOtp"),
    RQ_FAIL_CREATE_OTP("RQFailCreateOtp"),
    RQ_GOOD_CONFIRM_OTP("RQGoodConfirmOtp"),
    RQ_GOOD_CREATE_OTP("RQGoodCreateOtp"),
    RS_FAIL_CONFIRM_OTP("RSFailConfirmOtp"),
    RS_FAIL_CREATE_OTP("RSFailCreateOtp"),
    RS_GOOD_CONFIRM_OTP("RSGoodConfirmOtp"),
    RS_GOOD_CREATE_OTP("RSGoodCreateOtp");
}
