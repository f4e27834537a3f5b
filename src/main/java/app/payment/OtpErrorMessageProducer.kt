/*
 * Returns the description when the one-time-password screen reports exhausted confirm or create
 * attempts; any other state yields null.
 */
package app.payment

class OtpErrorMessageProducer {

    operator fun invoke(outcome: ScreenOutcome) = when (val state = outcome.state) {
        is PayFlowState.OneTimePassword -> when (val otpState = state.state) {
            is OtpResult.ConfirmAttemptsExhausted -> otpState.description
            is OtpResult.CreateOtpAttemptsExhausted -> otpState.description
            else -> null
        }

        else -> null
    }
}
