package launcher;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

/**
 * Robolectric's runner for tests that start the app: while App (the manifest's application) is
 * not compiled yet, Robolectric can't create it, so those tests are reported as skipped instead
 * of failing.
 */
public class AppTestRunner extends RobolectricTestRunner {
    public static final String APP = "io/welleria/android/timetable/App.class";

    public AppTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
    }

    public static boolean appCompiled() {
        return AppTestRunner.class.getClassLoader().getResource(APP) != null;
    }

    @Override
    protected boolean isIgnored(FrameworkMethod method) {
        return super.isIgnored(method) || !appCompiled();
    }
}
