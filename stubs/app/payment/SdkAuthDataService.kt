// Stand-in for the SberPay SDK's app.payment.SdkAuthDataService (not served): the SDK's copied internals need it to compile.
package app.payment

/**
 * The bank-app sign-in's data service that GetFullEmissionUseCase is built with (EventTrackerFactory
 * provides it); the full card list reads nothing from it.
 */
class SdkAuthDataService
