package app.payment

/**
 * The bank-app sign-in's result the full card list (GetFullEmissionUseCase) is asked after: the
 * last BankAuthResult handed over, or null before any sign-in.
 */
class SdkAuthDataService {
    @Volatile
    var authResult: Checkable<*>? = null
}
