package app.payment;

/**
 * Dagger module of the SDK's certificate checker (CertsCheckerFactory); declares no members, only
 * the type itself is used.
 */
public final class CertsCheckerModule {
}
