// Stand-in for the SberPay SDK's app.payment.LoadingStatus (not served): the SDK's copied internals need it to compile.
package app.payment

/** What the SDK is loading while its loading screen shows. */
enum class LoadingStatus { SESSION, CARDS, PAYMENT }
