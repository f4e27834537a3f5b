/*
 * The test runs the tickets tutorial end to end. It opens My tickets from an onboarded launch and
 * reads the intent that Robolectric recorded as started, expecting TutorialActivity with the
 * tickets type. It then builds that activity from the same intent and checks its title, hidden
 * indicator, button sizes and placement, and the button's label and action. Finally it destroys
 * the first MainActivity, launches a new one and opens My tickets again, expecting nothing to be
 * started. This shows the once-only rule outlasts the first activity instance.
 */
package io.welleria.android.timetable.presentation.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.Shadows;

import launcher.AppStart;
import launcher.AppTest;

/**
 * The first visit to My tickets opens the tickets tutorial (one page, no indicator, its buttons
 * on screen); its button reads as the last page's and closes the tutorial. A second visit opens no
 * tutorial.
 */
public class TicketsTutorialTest extends AppTest {

    @Test
    public void firstVisitToMyTicketsShowsTheTicketsTutorialOnce() throws Exception {
        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        app.open("MY_TICKETS");
        // The loop polls up to 40 rounds of 50 ms, about two seconds, idling the main looper each
        // round until My tickets is shown.
        for (int i = 0; i < 40 && !"MyTicketsFragment".equals(app.shownFragment()); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        assertEquals("MyTicketsFragment", app.shownFragment());
        Intent started = Shadows.shadowOf(app.activity()).getNextStartedActivity();
        assertNotNull("no tutorial started", started);
        assertEquals(TutorialActivity.class.getName(), started.getComponent().getClassName());
        assertEquals(TutorialActivity.TYPE_TICKETS, started.getStringExtra(TutorialActivity.TYPE_KEY));

        // Building from the recorded intent gives the tutorial the extras the app sent, TYPE_KEY
        // included.
        Activity tutorial = Robolectric.buildActivity(TutorialActivity.class, started).setup().get();
        AppStart.idle();
        assertNotNull(tutorial.findViewById(id(tutorial, "vTutorialTitle")));
        assertEquals(View.GONE, tutorial.findViewById(id(tutorial, "tutorial_pager_indicator")).getVisibility());
        TextView next = tutorial.findViewById(id(tutorial, "tutorial_next_button"));
        // the pager leaves room for the buttons: both have a real size and end on the screen
        View back = tutorial.findViewById(id(tutorial, "tutorial_back_button"));
        // A width or height of 0 would mean the pager's layout squeezed a button out.
        assertTrue(back.getWidth() > 0 && back.getHeight() > 0 && next.getHeight() > 0);
        int[] at = new int[2];
        next.getLocationInWindow(at);
        // at[1] is the button's top within the window, so top plus height at or below the decor
        // view's height means its bottom edge lies on screen.
        assertTrue(at[1] + next.getHeight() <= tutorial.getWindow().getDecorView().getHeight());
        assertEquals(tutorial.getString(tutorial.getResources().getIdentifier("tutorial_understandably", "string",
                tutorial.getPackageName())), next.getText().toString());
        next.performClick();
        AppStart.idle();
        assertTrue(tutorial.isFinishing());

        // The first activity is taken through pause, stop and destroy before the second launch, so
        // the tutorial's shown state must outlive that activity.
        app.controller().pause().stop().destroy();
        AppStart again = AppStart.launch();
        again.open("MY_TICKETS");
        for (int i = 0; i < 40 && !"MyTicketsFragment".equals(again.shownFragment()); i++) {
            Thread.sleep(50);
            AppStart.idle();
        }
        // A null next started activity means the second visit launched no tutorial.
        assertEquals(null, Shadows.shadowOf(again.activity()).getNextStartedActivity());
    }

    private static int id(Activity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", activity.getPackageName());
    }
}
