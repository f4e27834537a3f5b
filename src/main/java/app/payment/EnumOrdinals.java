package app.payment;

/** The switch index of an SDK environment (its ordinal). */
public final class EnumOrdinals {
    private EnumOrdinals() {
    }

    public static int ordinal(SdkEnvironment environment) {
        return EnvironmentIndex.of(environment);
    }
}
