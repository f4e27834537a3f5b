package fingerprint;

/** The SberPay SDK's fingerprint feature: hands out the factory of the device fingerprint library. */
public interface FingerprintApi {
    SdkFactory getFingerprintSdkFactory();
}
