package app.billing2;

/**
 * run() never throws: any Throwable from execute(), Errors included, is caught.
 */
public abstract class SafeRunnable implements Runnable {
    @Override
    public void run() {
        try {
            execute();
        } catch (Throwable ignore) {
            // Any failure of the task is deliberately swallowed.
        }
    }

    public abstract void execute();
}
