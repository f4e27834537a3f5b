package timetable.passengers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * Editing a saved passenger: a passenger added through the drawer's passengers screen is opened
 * from its row; the form comes filled from the database, a name the form's rule refuses is
 * marked, a corrected one is saved over the same passenger.
 */
public class SavedPassengerEditTest extends AppTest {

    private static int id(Activity a, String name) {
        return a.getResources().getIdentifier(name, "id", a.getPackageName());
    }

    private static EditText field(Activity a, String name) {
        return (EditText) a.findViewById(id(a, name));
    }

    @Test
    public void aSavedPassengerIsEditedInPlace() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("PASSENGERS");
        Activity a = app.activity();
        a.findViewById(id(a, "firstActionCard")).performClick();
        AppStart.settle(1000);
        field(a, "surname").setText("Иванов");
        field(a, "name").setText("Пётр");
        field(a, "birthday").setText("05.03.1980");
        field(a, "docNumber").setText("4510 123456");
        a.findViewById(id(a, "sexMale")).performClick();
        a.findViewById(id(a, "saveButton")).performClick();
        AppStart.settle(1000);
        assertEquals("PassengersFragment", app.shownFragment());

        // the row opens the form in edit mode, filled from the database
        View row = AppStart.findText(a.getWindow().getDecorView(), "Иванов Пётр ");
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        row.performClick();
        AppStart.settle(1000);
        assertEquals("PassengerDetailsFragment", app.shownFragment());
        assertEquals("Иванов", field(a, "surname").getText().toString());
        assertEquals("4510 123456", field(a, "docNumber").getText().toString());
        assertEquals(View.VISIBLE, a.findViewById(id(a, "deleteButton")).getVisibility());

        // a surname with a digit breaks the form's name rule: marked, nothing saved
        field(a, "surname").setText("Петров2");
        a.findViewById(id(a, "saveButton")).performClick();
        AppStart.settle(300);
        assertEquals("PassengerDetailsFragment", app.shownFragment());
        assertEquals(View.VISIBLE, a.findViewById(id(a, "fio_valid_error")).getVisibility());

        field(a, "surname").setText("Петров");
        a.findViewById(id(a, "saveButton")).performClick();
        AppStart.settle(1000);
        assertEquals("PassengersFragment", app.shownFragment());
        List<String> shown = ScreenTexts.of(a);
        assertTrue(shown.toString(), shown.contains("[full_name] Петров Пётр "));
        assertFalse(shown.toString(), shown.stream().anyMatch(s -> s.contains("Иванов")));
    }
}
