package launcher;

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

    @Before
    public void resetComponents() {
        AppStart.resetComponents();
    }
}
