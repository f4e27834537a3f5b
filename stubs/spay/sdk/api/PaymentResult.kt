// Stands in for spay.sdk.api.PaymentResult (the SberPay SDK, not served on Maven Central).
package spay.sdk.api

sealed class PaymentResult {
    class Success : PaymentResult()
    class Processing : PaymentResult()
    class Cancel : PaymentResult()
    class Error : PaymentResult()
}
