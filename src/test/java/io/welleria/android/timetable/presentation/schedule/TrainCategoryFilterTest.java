package io.welleria.android.timetable.presentation.schedule;

import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.*;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.widget.CheckBox;

import java.util.List;

import io.welleria.android.timetable.R;
import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * The schedule's category filter: between two stations served by two categories of train, the user
 * leaves one category checked and the list keeps only that category's trains.
 */
public class TrainCategoryFilterTest extends AppTest {

    @Test
    public void filterKeepsOnlyThePickedCategorysTrains() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        view(activity, "dep_station").performClick();
        AppStart.idle();
        pick(activity, "dep_station_edit_text", "Central", "Central Terminal");
        pick(activity, "dest_station_edit_text", "Market", "Market Square");
        waitFor(() -> "ScheduleFragment".equals(app.shownFragment()) && shows(activity, "[toTime]"));
        toFirstTrain(activity);
        // the Eastern line's trains leave Central Terminal at hh:15 every two hours: Express (7) at 08, 12, 16..., Comfort (12) at 06, 10, 14...
        List<String> before = ScreenTexts.of(activity);
        assertTrue(before.toString(), before.contains("[fromTime] 06:15") && before.contains("[fromTime] 08:15"));

        view(activity, "filter").performClick();
        settle();
        Dialog sheet = ShadowDialog.getLatestDialog();
        CheckBox express = (CheckBox) AppStart.findText(sheet.getWindow().getDecorView(), activity.getString(R.string.train_express_id_ui_name));
        express.performClick();
        sheet.findViewById(R.id.train_category_filter_apply_btn).performClick();
        settle();
        toFirstTrain(activity);

        List<String> shown = ScreenTexts.of(activity);
        assertTrue(shown.toString(), shown.contains("[fromTime] 06:15") && shown.contains("[fromTime] 10:15"));
        assertTrue(shown.toString(), !shown.contains("[fromTime] 08:15") && !shown.contains("[fromTime] 12:15"));
    }
}
