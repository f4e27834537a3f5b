package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.IOException;
import java.lang.reflect.Proxy;
import java.util.HashMap;
import java.util.Map;

import app.error.TimetableApi;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import app.repository.StationDictionaryRepository;
import app.storage.PreferencesStore;
import app.storage.StringStore;
import io.reactivex.Single;
import io.welleria.android.timetable.data.source.db.DatabaseRepository_Impl;

/** The start-up migration moves old preferences and deletes the old database. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LegacyMigrationTest {

    private Application app;
    private PreferencesStore appPrefs;
    private AppSettingsRepository settings;
    private PersonalDataStore personalData;
    private LegacyMigration migration;
    private final Map<String, String> secure = new HashMap<>();

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        appPrefs = new PreferencesStore(app.getSharedPreferences("AppPreferences", Context.MODE_PRIVATE));
        // The station reload finds no network, which the migration only logs.
        TimetableApi api = (TimetableApi) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{TimetableApi.class}, (proxy, method, args) -> Single.error(new IOException("offline")));
        settings = new AppSettingsRepository(api, appPrefs);
        personalData = new PersonalDataStore(new StringStore() {
            @Override public void putValue(String key, String value) { secure.put(key, value); }
            @Override public String getValue(String key) { return secure.get(key); }
        });
        StationsInteractor stations = new StationsInteractor(app,
                new StationDictionaryRepository(api, appPrefs, new DatabaseRepository_Impl()), settings);
        migration = new LegacyMigration(app, settings, personalData, stations);
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void legacyInstallMovesPreferencesAndDeletesTheOldDatabase() {
        app.openOrCreateDatabase("virtualcheckout.db", Context.MODE_PRIVATE, null).close();
        prefs("AppPrefs").edit().putInt("START_POINT", 2).putBoolean("REGISTERED", true)
                .putBoolean("SALES_AGREEMENT_ACCEPTED", true).commit();
        prefs("BuyTicket").edit().putString("FIRST_NAME", "Ivan").putString("LAST_NAME", "Petrov")
                .putString("EMAIL", "ivan@example.org").commit();
        prefs("SharedPrefs").edit().putString("42", "route").putInt("42count", 3).putString("x42", "skip").commit();

        migration.run();

        assertFalse(app.getDatabasePath("virtualcheckout.db").exists());
        assertEquals("MY_TICKETS", settings.getStartPoint());
        assertTrue(settings.isRegistered());
        assertTrue(settings.isAgreementsAccepted());
        assertFalse(settings.isTutorialShown());
        assertEquals("Ivan", personalData.getPersonalData().getFirstName());
        assertEquals("ivan@example.org", personalData.getEmail());
        assertEquals("route", appPrefs.getString("42", null));
        assertEquals(3, appPrefs.getInt("42count", 0));
        assertFalse(appPrefs.contains("x42"));
        // The bonus step copies the migrated e-mail once and marks itself done.
        assertEquals("ivan@example.org", prefs("CashBackPreferences").getString("email_pref", null));
        assertTrue(prefs("AppPreferences").getBoolean("bms_to_library_migration", false));
    }

    @Test
    public void withoutTheOldDatabaseOnlyTheBonusStepRunsAndOnlyOnce() {
        prefs("AppPrefs").edit().putInt("START_POINT", 1).commit();
        prefs("AppPreferences").edit().putBoolean("registered_to_bonus_program", true).commit();

        migration.run();

        assertEquals(null, settings.getStartPoint());
        assertTrue(prefs("CashBackPreferences").getBoolean("registered_to_bonus_program", false));

        prefs("CashBackPreferences").edit().putBoolean("registered_to_bonus_program", false).commit();
        migration.run();
        assertFalse(prefs("CashBackPreferences").getBoolean("registered_to_bonus_program", false));
    }
}
