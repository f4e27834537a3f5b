/*
 * Dagger factory that builds a new SPayService from the page-title API and SDK store providers on
 * each get call.
 */
package app.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SPayServiceFactory implements Factory {
    public final Provider<PageTitleApi> pageTitleApiProvider;
    public final Provider<SdkStore> sPayDataContractProvider;

    public SPayServiceFactory(PageTitleApiProvider pageTitleApiProvider, Provider sPayDataContractProvider) {
        this.pageTitleApiProvider = pageTitleApiProvider;
        this.sPayDataContractProvider = sPayDataContractProvider;
    }

    @Override
    public Object get() {
        // The providers are resolved when get is called, not in the constructor.
        return new SPayService(this.pageTitleApiProvider.get(), this.sPayDataContractProvider.get());
    }
}
