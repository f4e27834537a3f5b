package app.payment;

/**
 * Declares no members; only the PARAM and RESPONSE type parameters.
 */
public abstract class UseCase<PARAM, RESPONSE> {
}
