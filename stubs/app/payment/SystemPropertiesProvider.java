// Stand-in for the SberPay SDK's app.payment.SystemPropertiesProvider (not served): the SDK's copied internals need it to compile.
package app.payment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Dagger factory of the access to Android's system properties (android.os.SystemProperties.get,
 * found by reflection; isAvailable false where it can't be found). A new one on every get().
 */
public final class SystemPropertiesProvider implements Factory<SystemProperties> {
    public final FingerprintSdkFactory module;

    public SystemPropertiesProvider(FingerprintSdkFactory module) {
        this.module = module;
    }

    @Override
    public SystemProperties get() {
        SystemProperties systemProperties = new SystemProperties();
        try {
            systemProperties.getPropertyMethod = Class.forName("android.os.SystemProperties").getMethod("get", String.class);
            systemProperties.isAvailable = true;
        } catch (ReflectiveOperationException e) {
            systemProperties.isAvailable = false;
        }
        return Preconditions.checkNotNullFromProvides(systemProperties);
    }
}
