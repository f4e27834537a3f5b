/*
 * Both tests launch MainActivity through AppStart and look it over with resource ids resolved by
 * name at run time. The first runs without marking the user onboarded and expects the tutorial
 * fragment in main_container. The second marks the user onboarded before launching. It then checks
 * the application and activity classes, checks that main_container holds some fragment, opens the
 * start drawer and checks that each title in DRAWER_TITLES appears among the screen texts. A
 * renamed resource makes getIdentifier return 0, so the test fails at run time rather than at
 * compile time.
 */
package io.welleria.android.timetable.presentation.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import launcher.AppStart;
import launcher.AppTest;
import launcher.ScreenTexts;

import org.junit.Test;

/**
 * The app starts and MainActivity shows its drawer with the nine items and the first screen
 * MainPresenter chooses: the tutorial on a first start, the start screen for a returning user.
 */
public class MainActivityStartTest extends AppTest {

    /**
     * These are string resource names, not texts: each one is resolved with getIdentifier and
     * getString, so the expected title follows the resource's current wording.
     */
    private static final String[] DRAWER_TITLES = {
            "menuScheduleName", "menuFavoriteName", "menuTicketName", "menuTicketsName", "passengers",
            "menuNewsName", "cash_back_title", "main_drawer_menu_item_about_app", "menuSettingsName"
    };

    @Test
    public void firstStartOpensTheTutorial() {
        // No markOnboarded call comes first, so this launch counts as a first start.
        Activity activity = AppStart.launch().activity();
        int containerId = activity.getResources().getIdentifier("main_container", "id", activity.getPackageName());
        // If main_container holds no fragment, findFragmentById returns null and getClass throws
        // before the comparison runs.
        assertEquals("io.welleria.android.timetable.presentation.tutorial.TutorialFragment",
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId)
                        .getClass().getName());
    }

    @Test
    public void appStartsAndDrawerShowsItsItems() {
        assertEquals("io.welleria.android.timetable.App",
                RuntimeEnvironment.getApplication().getClass().getName());

        AppStart.markOnboarded();
        AppStart app = AppStart.launch();
        Activity activity = app.activity();
        assertEquals(AppStart.MAIN_ACTIVITY, activity.getClass().getName());

        int containerId = activity.getResources().getIdentifier("main_container", "id", activity.getPackageName());
        // Only presence is checked, so any first screen MainPresenter picks for a returning user
        // passes.
        assertNotNull("MainPresenter opened no first screen",
                ((FragmentActivity) activity).getSupportFragmentManager().findFragmentById(containerId));

        int drawerId = activity.getResources().getIdentifier("drawer_layout", "id", activity.getPackageName());
        DrawerLayout drawer = activity.findViewById(drawerId);
        // The false argument opens the drawer without animation, so after idle it is already fully
        // open.
        drawer.openDrawer(GravityCompat.START, false);
        AppStart.idle();
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));

        List<String> shown = ScreenTexts.of(activity);
        for (String name : DRAWER_TITLES) {
            String title = activity.getString(
                    activity.getResources().getIdentifier(name, "string", activity.getPackageName()));
            // The check uses endsWith rather than equals because ScreenTexts entries can carry a
            // prefix before the text, such as the bracketed view id seen in the other tests.
            assertTrue("drawer lacks '" + title + "' in " + shown,
                    shown.stream().anyMatch(text -> text.endsWith(title)));
        }
    }
}
