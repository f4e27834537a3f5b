// Stand-in for the SberPay SDK's app.payment.ApiServiceProvider (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.content.Context;

import java.util.List;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

/**
 * Dagger factory of the SDK client's TLS set-up: the trust of the gateway's certificates, read
 * from the raw resources the list names.
 */
public final class ApiServiceProvider implements Factory<SslInteractor> {
    public final ApiModule module;
    public final Provider<Context> contextProvider;
    public final Provider<List<Integer>> certsResourceIdsProvider;

    public ApiServiceProvider(ApiModule module, Provider<Context> contextProvider, Provider<List<Integer>> certsResourceIdsProvider) {
        this.module = module;
        this.contextProvider = contextProvider;
        this.certsResourceIdsProvider = certsResourceIdsProvider;
    }

    @Override
    public SslInteractor get() {
        this.module.getClass();
        return Preconditions.checkNotNullFromProvides(
                new ResourceCertsChecker(this.contextProvider.get(), this.certsResourceIdsProvider.get()));
    }
}
