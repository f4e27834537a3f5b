package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Handler;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import launcher.AppStart;
import launcher.AppTest;
import timber.log.Timber;

/**
 * From the app's start: App plants the file logger and the crash tree, installs the crash handler
 * and runs the start-up migration.
 */
public class AppStartServicesTest extends AppTest {

    @Test
    public void startWritesItsLogLineToTodaysFile() throws Exception {
        AppStart.launch();
        FileLoggingHandler fileLogger = null;
        boolean crashTree = false;
        for (Timber.Tree tree : Timber.forest()) {
            if (tree instanceof FileLoggingHandler) fileLogger = (FileLoggingHandler) tree;
            crashTree |= tree instanceof CrashlyticsTree;
        }
        assertTrue(fileLogger != null && crashTree);

        Field field = FileLoggingHandler.class.getDeclaredField("handler");
        field.setAccessible(true);
        shadowOf(((Handler) field.get(fileLogger)).getLooper()).idle();
        File today = new File(new File(RuntimeEnvironment.getApplication().getFilesDir(), "logs"),
                LocalDate.now() + ".txt");
        String text = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.contains(" I AppLifecycle Application is running"));
        Timber.uprootAll();
    }

    @Test
    public void crashHandlerAndStartUpMigrationAreInPlace() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(Thread.getDefaultUncaughtExceptionHandler().getClass().getName().endsWith("App$CrashReporter"));
        assertEquals(true, app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE)
                .getBoolean("bms_to_library_migration", false));
        Timber.uprootAll();
    }
}
