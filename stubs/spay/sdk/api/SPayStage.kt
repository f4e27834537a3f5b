// Stands in for spay.sdk.api.SPayStage (the SberPay SDK, not served on Maven Central).
package spay.sdk.api

enum class SPayStage {
    Prod,
    SandBox
}
