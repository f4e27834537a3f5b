// Stand-in for the SberPay SDK's app.payment.ProvidedUseCase (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * The use case the SDK's UseCaseModule provides without dependencies (ProvidedUseCaseFactory
 * builds a new one for each call); its callers use no members of it.
 */
public final class ProvidedUseCase {
}
