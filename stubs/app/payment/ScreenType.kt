// Stand-in for the SberPay SDK's app.payment.ScreenType (not served): the SDK's copied internals need it to compile.
package app.payment

/** The kind of screen the SDK shows now. */
enum class ScreenType { DEFAULT }
