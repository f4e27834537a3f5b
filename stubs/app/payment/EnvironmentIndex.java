// Stand-in for the SberPay SDK's app.payment.EnvironmentIndex (not served): the SDK's copied internals need it to compile.
package app.payment;

/** The switch index of an SDK environment (its ordinal). */
public final class EnvironmentIndex {
    private EnvironmentIndex() {
    }

    public static int of(SdkEnvironment environment) {
        return environment.ordinal();
    }
}
