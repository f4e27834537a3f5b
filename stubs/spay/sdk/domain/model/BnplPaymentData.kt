// Stand-in for the SberPay SDK's spay.sdk.domain.model.BnplPaymentData (not served): the SDK's copied internals need it to compile.
package spay.sdk.domain.model

/** The instalment (BNPL) choice of the current payment. */
data class BnplPaymentData(val isBnplSelected: Boolean = false) {
    companion object {
        @JvmStatic
        fun getBnplPaymentData(): BnplPaymentData = BnplPaymentData()
    }
}
