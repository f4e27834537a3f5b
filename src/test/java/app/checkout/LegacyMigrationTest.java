/*
 * Runs the app's start-up migration under Robolectric against legacy preferences and a legacy
 * database written by hand, then reads the results back through the stores the app's component
 * provides. setUp takes the stores from the registry's AppComponent and the migration from the
 * App, and clears the bonus step's done flag. The first test seeds the old database and three
 * legacy preference files. The second seeds no database and shows that only the bonus step runs,
 * and that its done flag keeps a second run from copying again.
 */
package app.checkout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import app.di.ComponentRegistry;
import app.di2.AppComponent;
import app.repository.AppSettingsRepository;
import app.repository.PersonalDataStore;
import app.storage.PreferencesStore;
import io.welleria.android.timetable.App;
import launcher.AppTest;

/**
 * The app's start-up migration (App's own instance, run again as at the next start of an install
 * updated from the legacy app) moves old preferences, stores the personal data encrypted and
 * deletes the old database.
 */
public class LegacyMigrationTest extends AppTest {

    private Application app;
    private PreferencesStore appPrefs;
    private AppSettingsRepository settings;
    private PersonalDataStore personalData;
    private LegacyMigration migration;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppComponent component = ComponentRegistry.INSTANCE.getComponent(AppComponent.class);
        appPrefs = component.preferencesStore();
        settings = component.settingsRepository();
        personalData = component.personalDataStore();
        // The cast needs the Robolectric application to be App; any other application class fails
        // here with a ClassCastException.
        migration = ((App) app).getBigMigrationUseCase();
        // App's start found no legacy files and marked its bonus step done; an updated install has neither.
        prefs("AppPreferences").edit().remove("bms_to_library_migration").commit();
    }

    private SharedPreferences prefs(String name) {
        return app.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    @Test
    public void legacyInstallMovesPreferencesAndDeletesTheOldDatabase() {
        // Creating and closing an empty database is enough to make the file exist, and the second
        // test shows that without it the preference moves do not run.
        app.openOrCreateDatabase("virtualcheckout.db", Context.MODE_PRIVATE, null).close();
        prefs("AppPrefs").edit().putInt("START_POINT", 2).putBoolean("REGISTERED", true)
                .putBoolean("SALES_AGREEMENT_ACCEPTED", true).commit();
        prefs("BuyTicket").edit().putString("FIRST_NAME", "Ivan").putString("LAST_NAME", "Petrov")
                .putString("EMAIL", "ivan@example.org").commit();
        // Of these three keys, the test expects only "42" and "42count" to be copied; "x42" stays
        // behind.
        prefs("SharedPrefs").edit().putString("42", "route").putInt("42count", 3).putString("x42", "skip").commit();

        migration.run();

        assertFalse(app.getDatabasePath("virtualcheckout.db").exists());
        // The legacy int 2 is expected to come back as the start point "MY_TICKETS".
        assertEquals("MY_TICKETS", settings.getStartPoint());
        assertTrue(settings.isRegistered());
        assertTrue(settings.isAgreementsAccepted());
        // No legacy key sets the tutorial flag, so it keeps its default false.
        assertFalse(settings.isTutorialShown());
        assertEquals("Ivan", personalData.getPersonalData().getFirstName());
        assertEquals("ivan@example.org", personalData.getEmail());
        // The app's personal data store keeps the e-mail encrypted.
        String stored = appPrefs.getString("email", null);
        // The stored value is the failure message, and the null check comes first so contains is
        // never called on null.
        assertTrue(stored, stored != null && !stored.contains("ivan@example.org"));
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

        // Without the database, START_POINT 1 is not moved, so the start point stays null.
        assertEquals(null, settings.getStartPoint());
        assertTrue(prefs("CashBackPreferences").getBoolean("registered_to_bonus_program", false));

        // Resetting the copied flag makes a second copy visible: the first run set the done flag,
        // so the second run must leave this false.
        prefs("CashBackPreferences").edit().putBoolean("registered_to_bonus_program", false).commit();
        migration.run();
        assertFalse(prefs("CashBackPreferences").getBoolean("registered_to_bonus_program", false));
    }
}
