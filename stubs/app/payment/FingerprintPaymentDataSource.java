// Stand-in for the SberPay SDK's app.payment.FingerprintPaymentDataSource (not served): the SDK's copied internals need it to compile.
package app.payment;

import java.util.LinkedHashMap;

import app.fingerprint.ScheduleStationJoinDao;
import fingerprint.SdkFactory;
import kotlin.jvm.internal.Intrinsics;

/**
 * The SDK's device data: the device fingerprint library's component (made by the SDK factory when
 * none is given) and the device check from Android's system properties (a debuggable or insecure
 * build fails it; the failing properties are named with their values).
 */
public final class FingerprintPaymentDataSource implements PaymentDataSource {
    public final SdkFactory fingerprintSdkFactory;
    public final SystemProperties systemProperties;

    public FingerprintPaymentDataSource(SdkFactory fingerprintSdkFactory, SystemProperties systemProperties) {
        Intrinsics.checkNotNullParameter(fingerprintSdkFactory, "fingerprintSdkFactory");
        Intrinsics.checkNotNullParameter(systemProperties, "systemProperties");
        this.fingerprintSdkFactory = fingerprintSdkFactory;
        this.systemProperties = systemProperties;
    }

    @Override
    public Object fetch(ScheduleStationJoinDao join) {
        return join != null ? join : fingerprintSdkFactory.createRoot().newComponent();
    }

    @Override
    public DeviceCheckResult getState() {
        LinkedHashMap<String, String> notSuccessParams = new LinkedHashMap<>();
        check(notSuccessParams, "ro.debuggable", "0");
        check(notSuccessParams, "ro.secure", "1");
        return new DeviceCheckResult(notSuccessParams.isEmpty(), notSuccessParams);
    }

    /** Names the property with its value when it is set to something other than the expected value. */
    private void check(LinkedHashMap<String, String> notSuccessParams, String name, String expected) {
        String value = property(name);
        if (value != null && !value.isEmpty() && !value.equals(expected)) notSuccessParams.put(name, value);
    }

    private String property(String name) {
        if (!systemProperties.isAvailable || systemProperties.getPropertyMethod == null) return null;
        try {
            return (String) systemProperties.getPropertyMethod.invoke(null, name);
        } catch (ReflectiveOperationException | RuntimeException e) {
            return null;
        }
    }
}
