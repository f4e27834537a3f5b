// Stand-in for the SberPay SDK's spay.sdk.SdkRegistry (not served): the SDK's copied internals need it to compile.
package spay.sdk;

/** The SDK's registry, made once (under SdkCore's lock) when the payer logs out. */
public final class SdkRegistry {
    public static SdkRegistry instance;
}
