/*
 * Dagger factory that wraps the SdkStore from its provider in a new SdkConfig on every get() call.
 */
package app.payment;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ProviderFactory implements Factory {

    public final Provider<SdkStore> provider;

    public ProviderFactory(Provider<SdkStore> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new SdkConfig(this.provider.get());
    }
}
