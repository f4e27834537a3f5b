// Stand-in for the SberPay SDK's app.payment.ErrorEffects (not served): the SDK's copied internals need it to compile.
package app.payment

/** The SDK's error states for failures that carry no answer of the gateway. */
object ErrorEffects {
    @JvmStatic
    fun error(): PayFlowState = PayFlowState.ExceptionError("Ошибка")

    @JvmStatic
    fun unknownError(): PayFlowState = PayFlowState.ExceptionError("Неизвестная ошибка")

    @JvmStatic
    fun defaultError(): PayFlowState = PayFlowState.ExceptionError("Что-то пошло не так")

    @JvmStatic
    fun generalError(): PayFlowState = defaultError()

    @JvmStatic
    fun otherError(): PayFlowState = defaultError()

    @JvmStatic
    fun timeOutError(): PayFlowState = PayFlowState.TimeoutError()
}
