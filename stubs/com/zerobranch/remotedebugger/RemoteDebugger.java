// Stands in for com.zerobranch.remotedebugger.RemoteDebugger (android-remote-debugger, not served on
// Maven Central): only the on/off switch that the HTTP logging interceptor reads; off until enabled.
package com.zerobranch.remotedebugger;

public final class RemoteDebugger {
    private static volatile boolean enabled;

    private RemoteDebugger() {}

    public static boolean isEnabled() {
        return enabled;
    }

    public static void setEnabled(boolean value) {
        enabled = value;
    }
}
