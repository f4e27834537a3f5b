// Stand-in for the SberPay SDK's app.payment.SettingsStore (not served): the SDK's copied internals need it to compile.
package app.payment

/** The SDK's settings as SdkComponentFactory hands them to the flow's sheet view model (no arguments). */
class SettingsStore
