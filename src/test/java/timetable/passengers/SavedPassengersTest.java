/*
 * Adds one adult passenger through the drawer's passengers screen and checks that the list then
 * shows that passenger. The settle helper alternates 100 ms sleeps with main-looper idles ten
 * times, about one second in all. This gives work on other threads time to post results back
 * before the next step.
 */
package timetable.passengers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.EditText;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * Saved passengers as a user keeps them: the drawer's passengers item, "add an adult", the
 * passenger form filled and saved; the list then shows the passenger from the app's database.
 */
public class SavedPassengersTest extends AppTest {

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    /**
     * Sets the text directly on the EditText. An unknown id name gives id 0, so findViewById
     * returns null and setText throws a NullPointerException.
     */
    private static void type(Activity a, String field, String text) {
        ((EditText) a.findViewById(id(a, field))).setText(text);
    }

    private static void settle() throws InterruptedException {
        for (int i = 0; i < 10; i++) {
            Thread.sleep(100);
            AppStart.idle();
        }
    }

    @Test
    public void aPassengerAddedThroughTheFormIsListed() throws Exception {
        // Called before launch, so it takes effect when the app starts.
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("PASSENGERS");
        Activity a = app.activity();
        a.findViewById(id(a, "firstActionCard")).performClick();
        // The form must be showing before any field is typed into, since the fields are looked up
        // on the activity.
        settle();
        assertEquals("PassengerDetailsFragment", app.shownFragment());

        type(a, "surname", "Иванов");
        type(a, "name", "Пётр");
        type(a, "midname", "Сергеевич");
        type(a, "birthday", "05.03.1980");
        type(a, "docNumber", "4510 123456");
        a.findViewById(id(a, "sexMale")).performClick();
        a.findViewById(id(a, "saveButton")).performClick();
        settle();

        assertEquals("PassengersFragment", app.shownFragment());
        List<String> shown = ScreenTexts.of(a);
        // Only the surname is checked, as part of any shown text, so the test does not depend on
        // how the row combines the name fields.
        assertTrue(shown.toString(), shown.stream().anyMatch(s -> s.contains("Иванов")));
    }
}
