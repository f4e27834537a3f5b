/*
 * Ends a child Process only if it has not exited yet; a null process is ignored.
 */
package device.identifiers;

final class ProcessCleaner {
    static void destroyProcess(final Process process) {

        // attempt to destroy the process if it is not terminated already
        if (process != null) {
            boolean terminateProcess;
            try {
                // exitValue throws IllegalThreadStateException while the process is still running,
                // so that exception is how liveness is detected.
                process.exitValue();
                terminateProcess = false;
            } catch (final IllegalThreadStateException e) {
                terminateProcess = true;
            }
            if (terminateProcess) {
                try {
                    // Any failure from destroy is swallowed, so this cleanup never throws.
                    process.destroy();
                } catch (final Throwable ignored) {
                }
            }
        }
    }
}
