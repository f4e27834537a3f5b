package spay.sdk.domain.model

/** The instalment (BNPL) choice of the current payment. */
data class BnplPaymentData(val isBnplSelected: Boolean = false) {
    companion object {
        @JvmStatic
        fun getBnplPaymentData(): BnplPaymentData = BnplPaymentData()
    }
}
