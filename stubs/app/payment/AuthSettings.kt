// Stand-in for the SberPay SDK's app.payment.AuthSettings (not served): the SDK's copied internals need it to compile.
package app.payment

/** The bank-app sign-in's settings: whom a sign-in toggle (FeatureToggles.resolve) is resolved for. */
object AuthSettings {
    /** By the system (bank, merchant and SDK all on) or by the user's own choice. */
    object Key {
        @JvmField
        val BY_SYSTEM = FeatureToggles.ToggleSource.BY_SYSTEM

        @JvmField
        val BY_USER = FeatureToggles.ToggleSource.BY_USER
    }
}
