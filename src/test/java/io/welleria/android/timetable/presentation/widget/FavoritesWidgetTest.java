/*
 * Tests the home-screen widget end to end: a route is starred in the app, a widget is created for
 * CalreTecProvider, and the list rows are taken from CalreTecService's factory. The row's
 * RemoteViews is applied into the widget's ListView through a one-row adapter. Its route and time
 * texts are compared with departuresAfterNow(102, 104), which is computed from the backend's
 * timetable. The row's fill-in intent is then sent through the list's click template, and the
 * activity it starts must show the route on the schedule screen.
 */
package io.welleria.android.timetable.presentation.widget;

import static io.welleria.android.timetable.presentation.favorites.FavoritesReorderDeleteTest.star;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.settle;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.shows;
import static io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;
import android.widget.TextView;

import backend.Data;

import java.util.ArrayList;
import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The home-screen widget with a saved route: its list service gives a row with the route and its
 * next departures, and a tap on the row opens MainActivity on the route's timetable.
 */
public class FavoritesWidgetTest extends AppTest {

    /** The stand-in backend keeps favourites by device id, which is the same in every test: start and end empty. */
    @Before
    @After
    public void forgetServerFavourites() {
        Data.get().favorites.clear();
    }

    @Test
    public void widgetListsTheSavedRouteAndOpensItsTimetable() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        star(app, app.activity(), "Oak", "Oak Park", "north", "Northgate");

        Application context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        // createWidget inflates the given layout for the provider and returns the new widget's id,
        // which the later lookups use.
        int widgetId = widgets.createWidget(CalreTecProvider.class, id(context, "widget_favorites", "layout"));
        settle();
        View widget = widgets.getViewFor(widgetId);
        ListView list = widget.findViewById(id(context, "favoritesListView", "id"));
        assertNotNull("the widget shows no list", list);

        // the launcher binds the list's RemoteViewsService and asks its factory for the rows
        Intent bind = new Intent(context, CalreTecService.class).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId);
        RemoteViewsService service = Robolectric.buildService(CalreTecService.class, bind).create().get();
        RemoteViewsService.RemoteViewsFactory factory = service.onGetViewFactory(bind);
        factory.onCreate();
        // The thread is joined, so the factory has loaded its rows before getCount is read.
        Thread binder = new Thread(factory::onDataSetChanged);   // the launcher asks on a binder thread
        binder.start();
        binder.join();
        assertEquals(1, factory.getCount());
        RemoteViews row = factory.getViewAt(0);
        // The flag is set on the row before the adapter applies it, so the inflated view carries
        // it.
        RemoteViews.class.getMethod("addFlags", int.class).invoke(row, 2);   // a collection item, as the launcher marks it
        // A one-row adapter applies the factory's row into the widget's own ListView, so the test
        // has a real inflated row to read and to click.
        list.setAdapter(new BaseAdapter() {
            @Override public int getCount() { return 1; }
            @Override public Object getItem(int position) { return row; }
            @Override public long getItemId(int position) { return factory.getItemId(position); }
            @Override public View getView(int position, View convertView, ViewGroup parent) {
                return row.apply(parent.getContext(), parent);
            }
        });
        // Measuring and laying out the list at 1000 by 1000 makes it create its child views;
        // without this, getChildAt(0) has nothing to return.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1000, 1000);
        View shown = list.getChildAt(0);
        assertEquals("Oak Park — Northgate", text(shown, "widgetRouteText"));
        // The expected times come from the same timetable at the same moment, so the check holds
        // at any time of day.
        List<String> next = io.welleria.android.timetable.presentation.schedule.TimetableSearchTest.departuresAfterNow(102, 104);
        String times = text(shown, "widgetTimesText");
        if (next.isEmpty()) {
            assertEquals(context.getString(id(context, "favoriteTodayNoTrains", "string")), times);
        } else {
            // At most the first four departures are expected, joined by two spaces; for example,
            // with five trains still to come today, the fifth is left out.
            assertEquals(String.join("  ", next.subList(0, Math.min(4, next.size()))), times);
        }

        // a tap on the row: the launcher sends the widget's click template filled with the row's extras
        app.controller().pause().stop().destroy();
        // The fill-in response is read from the tag that the applied row holds under the
        // framework's fillInIntent id, and its launch options supply the intent that is merged
        // into the list's PendingIntent template, which the list holds as its tag.
        RemoteViews.RemoteResponse response = (RemoteViews.RemoteResponse) shown.getTag(
                android.content.res.Resources.getSystem().getIdentifier("fillInIntent", "id", "android"));
        ((android.app.PendingIntent) list.getTag()).send(context, 0, response.getLaunchOptions(shown).first);
        settle();
        // The started activity is only recorded, so the test launches it itself below with the
        // intent the widget sent.
        Intent opened = shadowOf(context).getNextStartedActivity();
        assertNotNull("the widget's click opened nothing", opened);
        AppStart schedule = AppStart.launch(opened);
        Activity activity = schedule.activity();
        waitFor(() -> "ScheduleFragment".equals(schedule.shownFragment()) && shows(activity, "[toTime]"));
        List<String> screen = ScreenTexts.of(activity);
        assertTrue(screen.toString(), screen.contains("[dep_station] Oak Park") && screen.contains("[dest_station] Northgate"));
    }

    private static int id(Application context, String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Looks the TextView up by resource name inside the row; an absent view ends in a
     * NullPointerException at getText().
     */
    private static String text(View row, String name) {
        return ((TextView) row.findViewById(row.getResources().getIdentifier(name, "id", row.getContext().getPackageName()))).getText().toString();
    }
}
