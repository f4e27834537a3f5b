package app.payment;

import dagger.internal.Factory;

import si.a_2;

/**
 * Provider for SessionInteractor. Despite the field names, the first provider supplies the
 * AuthHandler and the second the Navigator, in the order SessionInteractor takes them.
 */
public final class SessionInteractorFactory implements Factory {

    public final a_2<AuthHandler> networkProvider;

    public final a_2<Navigator> databaseProvider;

    public SessionInteractorFactory(a_2<AuthHandler> provider, a_2<Navigator> provider2) {
        this.networkProvider = provider;
        this.databaseProvider = provider2;
    }

    @Override
    public Object get() {
        AuthHandler authHandler = this.networkProvider.get();
        Navigator navigator = this.databaseProvider.get();
        return new SessionInteractor(authHandler, navigator);
    }
}
