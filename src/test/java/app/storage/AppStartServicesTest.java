package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import launcher.AppTest;
import timber.log.Timber;

/**
 * From the app's start: App installs the crash handler and runs the start-up migration (the file
 * logger it plants: FileLoggingHandlerTest).
 */
public class AppStartServicesTest extends AppTest {

    @Test
    public void crashHandlerAndStartUpMigrationAreInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().endsWith("App$CrashReporter"));
        assertEquals(true, app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getBoolean("bms_to_library_migration", false));
        Timber.uprootAll();
    }
}
