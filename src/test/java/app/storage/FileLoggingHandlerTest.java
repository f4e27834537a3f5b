/*
 * Exercises the file logger through Timber, either as the instance the app's start planted,
 * fetched from the root component, or as one built directly in secure mode with a freshly
 * generated RSA public key. The logger queues its writes on the looper of its private Handler,
 * which the test reaches by reflection, so each test drains that looper before reading the files.
 * Files live in filesDir/logs and are named by today's date, with .txt for plain and .log for
 * secure output. Timber's trees are uprooted after each test so that a logger planted by one test
 * does not keep receiving the next test's lines.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.threeten.bp.LocalDate;

import java.io.File;
import java.io.RandomAccessFile;
import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.interfaces.RSAPublicKey;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.di.ComponentRegistry;
import app.di2.AppComponent;
import app.error.TimetableApi;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import app.share.CryptoHelper;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import launcher.AppStart;
import launcher.AppTest;
import timber.log.Timber;

/**
 * Log lines of the running app reach its log files, which rotate at their size and count; in secure
 * mode (which App's own start does not take) entries are encrypted.
 */
public class FileLoggingHandlerTest extends AppTest {

    private Context context;
    private PreferencesStore prefs;
    /**
     * Holds one file per day, named LocalDate's ISO year-month-day text plus an extension.
     */
    private File logDir;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        prefs = new PreferencesStore(context.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE));
        logDir = new File(context.getFilesDir(), "logs");
    }

    @After
    public void tearDown() {
        Timber.uprootAll();
    }

    /**
     * Every call on the api proxy throws UnsupportedOperationException, and personal data goes to
     * a HashMap behind the StringStore, so none of it outlives this handler.
     */
    private FileLoggingHandler handler(boolean secure, String modulus, String exponent) {
        TimetableApi api = (TimetableApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TimetableApi.class}, (p, m, a) -> { throw new UnsupportedOperationException(); });
        Map<String, String> values = new HashMap<>();
        StringStore store = new StringStore() {
            @Override public void putValue(String key, String value) { values.put(key, value); }
            @Override public String getValue(String key) { return values.get(key); }
        };
        return new FileLoggingHandler(context, prefs, new CryptoHelper(), new KeyPairManager(context),
                modulus, exponent, new PersonalDataStore(store), new AppSettingsRepository(api, prefs),
                new DeviceInfo(context, prefs), secure);
    }

    /**
     * Reads the private field "handler" by reflection; the looper of that Handler is where the
     * logger's writes are queued.
     */
    private static Looper looper(FileLoggingHandler handler) throws Exception {
        Field field = FileLoggingHandler.class.getDeclaredField("handler");
        field.setAccessible(true);
        return ((Handler) field.get(handler)).getLooper();
    }

    private static void drain(FileLoggingHandler handler) throws Exception {
        // Runs each task due on that looper; until it does, a line logged through Timber may not
        // yet be in the file.
        shadowOf(looper(handler)).idle();
    }

    private File todaysFile(String ext) {
        return new File(logDir, LocalDate.now() + ext);
    }

    /** The file logger that App's start planted (the root component's). */
    private static FileLoggingHandler appLogger() {
        return ComponentRegistry.INSTANCE.getComponent(AppComponent.class).loggingRepository();
    }

    @Test
    public void appStartWritesItsEntriesThatPassTheFilterToTodaysFile() throws Exception {
        // Marking the app onboarded before launching lets App's start run and plant its logger.
        AppStart.markOnboarded();
        AppStart.launch();
        Timber.tag("AppSystem").d("kept debug line");
        // The assertions below show the filter: a debug line tagged Other is dropped, while
        // AppSystem's debug line and any info line are kept.
        Timber.tag("Other").d("dropped debug line");
        Timber.tag("Other").i("kept info line");
        drain(appLogger());

        String text = new String(Files.readAllBytes(todaysFile(".txt").toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("User info ["));
        assertTrue(text.contains(" I AppLifecycle Application is running"));
        assertTrue(text.contains(" D AppSystem kept debug line"));
        assertTrue(text.contains(" I Other kept info line"));
        assertFalse(text.contains("dropped debug line"));
    }

    @Test
    public void oversizedFileIsStartedAnewAndOnlyTheNewestFiveOthersAreKept() throws Exception {
        FileLoggingHandler handler = appLogger();
        // Draining first lets the writes queued by the app's start land before the test lays out
        // its own files.
        drain(handler);
        // Seven dated files for the past days plus today's make eight files before rotation.
        for (int day = 1; day <= 7; day++) {
            assertTrue(new File(logDir, LocalDate.now().minusDays(day) + ".txt").createNewFile());
        }
        File today = todaysFile(".txt");
        try (RandomAccessFile big = new RandomAccessFile(today, "rw")) {
            // setLength makes the file 5,100,000 bytes long without writing content; the test
            // expects that size to trigger a new file.
            big.setLength(5_100_000L);
        }

        Timber.tag("AppSystem").i("after rotation");
        // After this drain the test expects six files: the restarted today's file, under 100,000
        // bytes, and the files for days 1 to 5.
        drain(handler);
        // The oversized file is deleted; the five newest of the others stay beside the new one.
        assertEquals(6, logDir.listFiles().length);
        assertFalse(new File(logDir, LocalDate.now().minusDays(6) + ".txt").exists());
        assertTrue(today.length() < 100_000);
        String text = new String(Files.readAllBytes(today.toPath()), StandardCharsets.UTF_8);
        assertTrue(text.startsWith("User info ["));
        assertTrue(text.contains("after rotation"));
    }

    /** A write that fails (the day's file can't be opened) is reported once, not logged back into the file again and again. */
    @Test
    public void aFailingWriteIsNotLoggedBackIntoTheFile() throws Exception {
        FileLoggingHandler handler = appLogger();
        drain(handler);
        File today = todaysFile(".txt");
        // A directory in place of today's file makes opening it for writing fail.
        assertTrue(today.delete() && today.mkdir());
        // While the looper is paused, tasks run only when the loop below steps them one at a time.
        shadowOf(looper(handler)).pause();
        Timber.tag("AppSystem").i("a line");
        // If each failed write queued another entry, the queue would never empty and the loop
        // would stop after 20 tasks with the looper still busy.
        for (int i = 0; i < 20 && !shadowOf(looper(handler)).isIdle(); i++) {
            shadowOf(looper(handler)).runOneTask();
        }
        assertTrue("each failed write queued another", shadowOf(looper(handler)).isIdle());
    }

    @Test
    public void secureModeEncryptsEntriesUnderAKeyWrappedForTheExternalKey() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        KeyPair external = generator.generateKeyPair();
        RSAPublicKey publicKey = (RSAPublicKey) external.getPublic();

        // The public key's modulus and exponent are passed as hex strings.
        FileLoggingHandler handler = handler(true, publicKey.getModulus().toString(16),
                publicKey.getPublicExponent().toString(16));
        Timber.plant(handler);
        Timber.tag("Payment").w("secret line");
        drain(handler);

        // Secure mode writes to the .log file of the day.
        List<String> lines = Files.readAllLines(todaysFile(".log").toPath(), StandardCharsets.UTF_8);
        // header, user info, then the entries: the app's other threads may log beside the test's line
        assertTrue(lines.toString(), lines.size() >= 3);
        for (String line : lines) {
            assertFalse(line.contains("secret line"));
        }
        CryptoHelper crypto = new CryptoHelper();
        String aesKey = crypto.decryptRsa(lines.get(0), external.getPrivate());
        assertTrue(crypto.decryptAes(aesKey, lines.get(1)).startsWith("User info ["));
        assertTrue(lines.subList(2, lines.size()).stream()
                .anyMatch(line -> crypto.decryptAes(aesKey, line).endsWith(" W Payment secret line")));
        assertNotNull(prefs.getString("encrypted_logging_key", null));
    }
}
