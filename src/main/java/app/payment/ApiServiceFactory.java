/*
 * Dagger factory for the payment API. Each get call resolves all four providers, then returns a
 * LocalPaymentApi built from the context and hash utility when SdkEnvironment.mode equals 5, and
 * an SPayApiDelegate over the SDK and IP service APIs otherwise.
 */
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

public final class ApiServiceFactory implements Factory {

    public final PresenterModule module;

    public final Provider<Context> contextProvider;

    public final Provider<SdkApi> sPayApiProvider;

    public final Provider<IpServiceApi> ipServiceApiProvider;

    public final Provider<HashUtility> hashUtilityProvider;

    public ApiServiceFactory(PresenterModule module, Factory provider, Provider<SdkApi> provider2, Provider<IpServiceApi> provider3, HashUtilityFactory provider4) {
        this.module = module;
        this.contextProvider = provider;
        this.sPayApiProvider = provider2;
        this.ipServiceApiProvider = provider3;
        this.hashUtilityProvider = provider4;
    }

    @Override
    public Object get() {
        PresenterModule presenterModule = this.module;
        Context context = this.contextProvider.get();
        SdkApi sPayApi = this.sPayApiProvider.get();
        IpServiceApi ipServiceApi = this.ipServiceApiProvider.get();
        HashUtility hashUtility = this.hashUtilityProvider.get();
        // null check on the module
        presenterModule.getClass();
        // The mode is read on every call rather than at construction, so changing it affects the
        // next get; the unused providers are still resolved.
        return Preconditions.checkNotNullFromProvides(SdkEnvironment.mode == 5 ? new LocalPaymentApi(context, hashUtility) : new SPayApiDelegate(sPayApi, ipServiceApi));
    }
}
