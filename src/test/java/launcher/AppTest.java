package launcher;

import app.di.ComponentRegistry;
import app.di2.AppDependencies;
import app.di2.TutorialInjector;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;

/**
 * Base of the tests that run the app from its start: Robolectric creates App from the manifest
 * before each test, so the stand-in backend is started before the class's first test (and the
 * app's base URLs point at it). Start the main screen with AppStart.launch(). While App is not
 * compiled, the tests are skipped (AppTestRunner).
 */
@RunWith(AppTestRunner.class)
@Config(qualifiers = "w411dp-h1000dp")
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.startIfPresent();
    }

    /**
     * ComponentRegistry is process-wide, and Robolectric keeps it from one test's App to the next:
     * drop the components cached over the previous test's root, so this test's App is used.
     */
    @Before
    public void dropCachedComponents() {
        ComponentRegistry.INSTANCE.clearAll();
        ComponentRegistry.INSTANCE.clearComponent(AppDependencies.class);
        ComponentRegistry.INSTANCE.clearComponent(TutorialInjector.class);
    }
}
