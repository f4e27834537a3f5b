// Stand-in for the SberPay SDK's app.payment.SdkFlow (not served): the SDK's copied internals need it to compile.
package app.payment

/**
 * One payment flow of the SDK as SdkFlowFactory puts it together: the flow's metrics (config),
 * store, reducer and state, with the bank sign-in (AuthHandler) and the gateway's session cookies.
 */
class SdkFlow(
    val dynatraceUtil: SdkConfig,
    val sPayDataContract: SdkStore,
    val sPaySdkReducer: ActionDispatcher,
    val sPayStorage: ScreenContract,
    val bankSelector: AuthHandler,
    val bmsConfig: CookieHandler,
)
