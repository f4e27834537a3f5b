/*
 * Drives DrawerNavigator through a Cicerone router built on a DrawerScreenController, inside a
 * bare Robolectric host activity. Host supplies a container with a fixed id, and the two screens
 * differ only in carrying a DrawerItem or null; both create a plain PageFragment. The test counts
 * back stack entries after each navigation and records every screen the navigator passes to its
 * callback.
 */
package app.drawer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import app.timetable.main.DrawerItem;
import kotlin.Unit;
import ru.terrakok.cicerone.Cicerone;

/**
 * The drawer's navigation rules: a drawer screen resets the stack and is reported, another screen
 * goes on top of it, and choosing the current drawer screen again returns to it alone.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DrawerNavigatorTest {

    public static class Host extends FragmentActivity {
        /**
         * The id is set in code because Host has no layout resource; the navigator and
         * findFragmentById must both use this same value.
         */
        static final int CONTAINER = 0x7f0f0001;

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            FrameLayout container = new FrameLayout(this);
            container.setId(CONTAINER);
            setContentView(container);
        }
    }

    public static class PageFragment extends Fragment {
    }

    public static class ScheduleTestScreen extends DrawerAppScreen {
        public ScheduleTestScreen() {
            // A non-null DrawerItem marks this as a drawer screen.
            super(DrawerItem.SCHEDULE, FragmentAnim.NONE);
        }

        @Override
        public Fragment createFragment() {
            return new PageFragment();
        }
    }

    public static class DetailTestScreen extends DrawerAppScreen {
        public DetailTestScreen() {
            // A null item marks a screen that is not in the drawer.
            super(null, FragmentAnim.NONE);
        }

        @Override
        public Fragment createFragment() {
            return new PageFragment();
        }
    }

    @Test
    public void drawerScreenResetsTheStackAndOtherScreensGoOnTop() {
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        List<DrawerAppScreen> reported = new ArrayList<>();
        Cicerone<DrawerScreenController> cicerone = Cicerone.create(new DrawerScreenController());
        // The callback returns Unit.INSTANCE because the navigator takes a Kotlin function; each
        // screen it reports is appended to the list.
        cicerone.getNavigatorHolder().setNavigator(new DrawerNavigator(host, Host.CONTAINER, screen -> {
            reported.add(screen);
            return Unit.INSTANCE;
        }));
        DrawerScreenController router = cicerone.getRouter();

        router.navigateToScreen(new ScheduleTestScreen());
        // Runs the main-thread work that is queued, so the fragment transaction has finished
        // before the checks.
        ShadowLooper.idleMainLooper();
        // A drawer screen replaces the content without adding a back stack entry.
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(1, reported.size());
        assertEquals(DrawerItem.SCHEDULE, reported.get(0).getItem());
        Fragment first = host.getSupportFragmentManager().findFragmentById(Host.CONTAINER);
        assertTrue(first instanceof PageFragment);

        router.navigateToScreen(new DetailTestScreen());
        ShadowLooper.idleMainLooper();
        // A screen with no item goes on top, adding one entry.
        assertEquals(1, host.getSupportFragmentManager().getBackStackEntryCount());

        router.navigateToScreen(new ScheduleTestScreen());
        ShadowLooper.idleMainLooper();
        // Choosing the drawer screen again pops back to zero entries, and the screen is reported
        // again.
        assertEquals(0, host.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals(DrawerItem.SCHEDULE, reported.get(reported.size() - 1).getItem());
    }
}
