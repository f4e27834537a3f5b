package spay.sdk.domain.model

/** Which merchant data the payment runs on: a registered order id or a purchase. */
sealed class Scenarios {
    object OrderIdScenario : Scenarios()
    object PurchaseScenario : Scenarios()
}
