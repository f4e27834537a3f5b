package app.payment;

/** The switch index of an SDK environment (its ordinal). */
public final class EnvironmentIndex {
    private EnvironmentIndex() {
    }

    public static int of(SdkEnvironment environment) {
        return environment.ordinal();
    }
}
