// Stand-in for the SberPay SDK's spay.sdk.domain.model.Scenarios (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model

/** Which merchant data the payment runs on: a registered order id or a purchase. */
sealed class Scenarios {
    object OrderIdScenario : Scenarios()
    object PurchaseScenario : Scenarios()
}
