package app.payment;

/**
 * Dagger module of the SDK's image loader (ImageLoaderFactory); declares no members, only the type
 * itself is used.
 */
public final class ContextModule {
}
