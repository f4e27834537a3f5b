// Stand-in for the SberPay SDK's app.payment.SdkEnvironment (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * The gateway environment the SDK talks to. Its ordinal picks the base URL (RetrofitFactory,
 * RetrofitProvider); LOCAL (5) answers from the SDK's own LocalPaymentApi. Production by default.
 */
public enum SdkEnvironment {
    PROD, PSI, IFT, MOCK, MOCK_BNPL, LOCAL, IFT2;

    public static SdkEnvironment current = PROD;

    /** The current environment's ordinal. */
    public static int mode = PROD.ordinal();

    public static void set(SdkEnvironment environment) {
        current = environment;
        mode = environment.ordinal();
    }
}
