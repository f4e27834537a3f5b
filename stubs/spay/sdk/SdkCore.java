// Stand-in for the SberPay SDK's spay.sdk.SdkCore (not served): the SDK's copied internals need it to compile.
package spay.sdk;

/** The SDK's process-wide state: the running flow's session, guarded by the lock. */
public final class SdkCore {
    public static final Companion Companion = new Companion();

    private SdkCore() {
    }

    public static final class Companion {
        public final Object lock = new Object();

        /** The running flow's session; null when no flow runs (after a logout). */
        public Object session;

        private Companion() {
        }
    }
}
