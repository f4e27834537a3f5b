package app.payment;

import dagger.internal.Factory;

import si.a_2;

public final class SPayServiceFactory implements Factory {
    public final a_2<PageTitleApi> pageTitleApiProvider;
    public final a_2<SdkStore> sPayDataContractProvider;

    public SPayServiceFactory(PageTitleApiProvider pageTitleApiProvider, a_2 sPayDataContractProvider) {
        this.pageTitleApiProvider = pageTitleApiProvider;
        this.sPayDataContractProvider = sPayDataContractProvider;
    }

    /**
     * Each call asks both providers again and builds a new SPayService, fetching the page title
     * API first.
     */
    @Override
    public Object get() {
        return new SPayService(this.pageTitleApiProvider.get(), this.sPayDataContractProvider.get());
    }
}
