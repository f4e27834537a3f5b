package launcher;

import androidx.startup.InitializationProvider;
import androidx.work.impl.WorkManagerImpl;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
     * Android runs the app's start-up provider (which starts WorkManager) when the process starts;
     * Robolectric runs no provider of the manifest by itself. WorkManager keeps its instance in a
     * static, so it is let go after each test for the next App to start it again.
     */
    @Before
    public void startStartupProvider() {
        if (AppTestRunner.appCompiled()) {
            Robolectric.setupContentProvider(InitializationProvider.class, "io.welleria.android.timetable.androidx-startup");
        }
    }

    @After
    public void releaseWorkManager() {
        WorkManagerImpl.setDelegate(null);
    }

    /**
     * Material's SnackbarManager is one per process: a snackbar still current when a test ends
     * (its timeout left with that test's looper) would hold back every snackbar of the next tests.
     */
    @After
    public void forgetSnackbars() throws ReflectiveOperationException {
        Class<?> manager = Class.forName("com.google.android.material.snackbar.SnackbarManager");
        Method getInstance = manager.getDeclaredMethod("getInstance");
        getInstance.setAccessible(true);
        Object instance = getInstance.invoke(null);
        for (String record : new String[] {"currentSnackbar", "nextSnackbar"}) {
            Field field = manager.getDeclaredField(record);
            field.setAccessible(true);
            field.set(instance, null);
        }
    }

    /**
     * The app's component registry lives as long as the process; Robolectric creates a new App for
     * each test in the same process, so all the components built for this test's App are dropped (clearAll keeps two).
     */
    @After
    public void dropComponents() throws ReflectiveOperationException {
        if (AppTestRunner.appCompiled()) {
            Class<?> registry = Class.forName(AppStart.COMPONENT_REGISTRY);
            Object instance = registry.getField("INSTANCE").get(null);
            registry.getMethod("clearAll").invoke(instance);
            for (String kept : new String[] {"app.di2.AppDependencies", "app.di2.TutorialInjector"}) {
                registry.getMethod("clearComponent", Class.class).invoke(instance, Class.forName(kept));
            }
        }
    }
}
