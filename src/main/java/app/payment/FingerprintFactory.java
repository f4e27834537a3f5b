/*
 * Dagger factory that builds a PaymentDataSource backed by FingerprintPaymentDataSource from a
 * fingerprint SDK factory and SystemProperties, each fetched from its provider.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class FingerprintFactory implements Factory {
    public final FingerprintSdkFactory module;
    public final Provider<fingerprint.SdkFactory> sdkFactoryProvider;
    public final Provider<SystemProperties> systemPropertiesProvider;

    public FingerprintFactory(FingerprintSdkFactory module,
                                FingerprintSdkProvider sdkFactoryProvider,
                                SystemPropertiesProvider systemPropertiesProvider) {
        this.module = module;
        this.sdkFactoryProvider = sdkFactoryProvider;
        this.systemPropertiesProvider = systemPropertiesProvider;
    }

    @Override
    public Object get() {
        fingerprint.SdkFactory sdkFactory = this.sdkFactoryProvider.get();
        SystemProperties systemProperties = this.systemPropertiesProvider.get();
        Intrinsics.checkNotNullParameter(sdkFactory, "fingerprintSdkFactory");
        Intrinsics.checkNotNullParameter(systemProperties, "systemProperties");
        return (PaymentDataSource) Preconditions.checkNotNullFromProvides(new FingerprintPaymentDataSource(sdkFactory, systemProperties));
    }
}
