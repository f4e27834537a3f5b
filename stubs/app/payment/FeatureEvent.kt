// Stand-in for the SberPay SDK's app.payment.FeatureEvent (not served): the SDK's copied internals need it to compile.
package app.payment

/** An event that switches one of the SDK's feature toggles (see FeatureToggles.applyEvent). */
interface FeatureEvent
