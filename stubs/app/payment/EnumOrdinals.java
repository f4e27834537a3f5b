// Stand-in for the SberPay SDK's app.payment.EnumOrdinals (not served): the SDK's copied internals need it to compile.
package app.payment;

/** The switch index of an SDK environment (its ordinal). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(SdkEnvironment environment) {
        return EnvironmentIndex.of(environment);
    }
}
