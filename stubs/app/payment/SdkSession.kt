// Stand-in for the SberPay SDK's app.payment.SdkSession (not served): the SDK's copied internals need it to compile.
package app.payment

/**
 * The SDK's session of one payment as SdkSessionFactory puts it together: the merchant's data
 * (store), the reducer, the flow's state and its metrics (config).
 */
class SdkSession(
    val sPayDataContract: SdkStore,
    val sPaySdkReducer: ActionDispatcher,
    val sPayStorage: ScreenContract,
    val dynatraceUtil: SdkConfig,
)
