package app.payment;

/**
 * Every get() creates a new FingerprintPaymentDataSource.
 */
public final class FingerprintFactory implements id.d_2 {
    public final FingerprintSdkFactory module;
    public final si.a_2<jq.c_2> sdkFactoryProvider;
    public final si.a_2<SystemProperties> systemPropertiesProvider;

    public FingerprintFactory(FingerprintSdkFactory module,
                                FingerprintSdkProvider sdkFactoryProvider,
                                SystemPropertiesProvider systemPropertiesProvider) {
        this.module = module;
        this.sdkFactoryProvider = sdkFactoryProvider;
        this.systemPropertiesProvider = systemPropertiesProvider;
    }

    @Override
    public Object get() {
        // Both providers are read before either value is checked. The order of these calls
        // therefore decides which provider is consulted first.
        jq.c_2 sdkFactory = this.sdkFactoryProvider.get();
        SystemProperties systemProperties = this.systemPropertiesProvider.get();
        fj.k_2.f(sdkFactory, "fingerprintSdkFactory");
        fj.k_2.f(systemProperties, "systemProperties");
        return (PaymentDataSource) id.i_2.f(new FingerprintPaymentDataSource(sdkFactory, systemProperties));
    }
}
