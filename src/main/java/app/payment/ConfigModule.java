package app.payment;

/**
 * Dagger module of the payment SDK component; declares no members, only the type itself is used.
 */
public final class ConfigModule {
}
