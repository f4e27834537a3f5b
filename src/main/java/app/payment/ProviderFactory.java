package app.payment;

/**
 * Each get() wraps the current SdkStore in a new SdkConfig, so separate calls never share an
 * instance.
 */
public final class ProviderFactory implements id.d_2 {

    public final si.a_2<SdkStore> provider;

    public ProviderFactory(si.a_2<SdkStore> provider) {
        this.provider = provider;
    }

    @Override
    public Object get() {
        return new SdkConfig(this.provider.get());
    }
}
