/*
 * Dagger factory that builds a new SessionInteractor from the current AuthHandler and Navigator
 * providers on each get call and returns it without a non-null check.
 */
package app.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionInteractorFactory implements Factory {

    public final Provider<AuthHandler> networkProvider;

    public final Provider<Navigator> databaseProvider;

    public SessionInteractorFactory(Provider<AuthHandler> provider, Provider<Navigator> provider2) {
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
