package launcher;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Method;

/**
 * Starts the app the way its users do under Robolectric: the manifest's App is created by the
 * test runner, then MainActivity is launched with its launcher intent and brought to the
 * resumed, visible state. Shared by the launcher and by the tests of every part.
 *
 * Classes of the app are reached by name so that this helper compiles while parts of the app are
 * still being joined.
 */
public final class AppStart {
    public static final String MAIN_ACTIVITY = "io.welleria.android.timetable.presentation.main.MainActivity";
    public static final String DRAWER_ITEM = "app.timetable.main.DrawerItem";
    public static final String COMPONENT_REGISTRY = "app.di.ComponentRegistry";
    public static final String APP_COMPONENT = "app.di2.AppComponent";

    private final ActivityController<? extends Activity> controller;

    private AppStart(ActivityController<? extends Activity> controller) {
        this.controller = controller;
    }

    /** Launches MainActivity with the launcher intent and runs the main looper until idle. */
    public static AppStart launch() {
        return launch(null);
    }

    /** Launches MainActivity with the given intent (extras, data) or the launcher intent. */
    @SuppressWarnings("unchecked")
    public static AppStart launch(Intent intent) {
        Class<? extends Activity> mainActivity;
        try {
            mainActivity = (Class<? extends Activity>) Class.forName(MAIN_ACTIVITY);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("MainActivity is not compiled yet", e);
        }
        Intent start = intent != null ? intent
                : new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                        .setClass(RuntimeEnvironment.getApplication(), mainActivity);
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(mainActivity, start);
        controller.setup();
        idle();
        return new AppStart(controller);
    }

    /**
     * Marks the tutorial as shown and the agreements as accepted through the app's own settings
     * repository (the root component's), as a user who has been through them. Call before
     * launch(): MainPresenter then opens the start screen and fills the drawer.
     */
    public static void markOnboarded() {
        try {
            Class<?> registryClass = Class.forName(COMPONENT_REGISTRY);
            Object registry = registryClass.getField("INSTANCE").get(null);
            Object component = registryClass.getMethod("getComponent", Class.class)
                    .invoke(registry, Class.forName(APP_COMPONENT));
            Method repository = Class.forName(APP_COMPONENT).getMethod("settingsRepository");
            Object settings = repository.invoke(component);
            repository.getReturnType().getMethod("setTutorialShown", boolean.class).invoke(settings, true);
            repository.getReturnType().getMethod("setAgreementsAccepted", boolean.class).invoke(settings, true);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot reach the app's settings repository", e);
        }
    }

    public Activity activity() {
        return controller.get();
    }

    public ActivityController<? extends Activity> controller() {
        return controller;
    }

    /** The simple name of the fragment shown in MainActivity's main_container, or "-". */
    public String shownFragment() {
        Activity activity = activity();
        int container = activity.getResources().getIdentifier("main_container", "id", activity.getPackageName());
        if (!(activity instanceof androidx.fragment.app.FragmentActivity) || container == 0) {
            return "-";
        }
        androidx.fragment.app.Fragment fragment = ((androidx.fragment.app.FragmentActivity) activity)
                .getSupportFragmentManager().findFragmentById(container);
        return fragment == null ? "-" : fragment.getClass().getSimpleName();
    }

    /** Runs everything posted to the main looper. */
    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /**
     * Lets the app's background work (RxJava io threads, HTTP calls to the stand-in backend) finish:
     * runs the main looper, waits a little, for the given milliseconds in all.
     */
    public static void settle(long millis) {
        for (long waited = 0; waited <= millis; waited += 100) {
            idle();
            try {
                Thread.sleep(100);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
        idle();
    }

    /**
     * Opens a screen through the app's own navigation. A DrawerItem name (SCHEDULE, NEWS, ...)
     * clicks that row of the drawer; a class name (app.drawer.InfoScreen) is created with its
     * no-argument constructor and handed to the main router's navigateToScreen.
     */
    public void open(String screen) {
        if (screen.contains(".")) {
            openByRouter(screen);
        } else {
            clickDrawerItem(screen);
        }
        idle();
    }

    /** Clicks the drawer row whose title is the given DrawerItem's title. */
    public void clickDrawerItem(String itemName) {
        Activity activity = activity();
        String title;
        try {
            Class<?> drawerItem = Class.forName(DRAWER_ITEM);
            Object item = drawerItem.getMethod("valueOf", String.class).invoke(null, itemName);
            int titleRes = (Integer) drawerItem.getMethod("getTitle").invoke(item);
            title = activity.getString(titleRes);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("No drawer item " + itemName, e);
        }
        View row = findText(activity.getWindow().getDecorView(), title);
        if (row == null) {
            throw new IllegalStateException("The drawer shows no row '" + title + "'");
        }
        row.performClick();
    }

    private void openByRouter(String screenClass) {
        try {
            Object presenter = activity().getClass().getField("presenter").get(activity());
            Object router = presenter.getClass().getMethod("getRouter").invoke(presenter);
            Object screen = Class.forName(screenClass).getDeclaredConstructor().newInstance();
            Method navigate = null;
            for (Method m : router.getClass().getMethods()) {
                if (m.getName().equals("navigateToScreen") && m.getParameterCount() == 1) {
                    navigate = m;
                }
            }
            if (navigate == null) {
                throw new IllegalStateException("The router has no navigateToScreen");
            }
            navigate.invoke(router, screen);
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot open " + screenClass, e);
        }
    }

    /** The first view under root showing exactly this text, or null. */
    public static TextView findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
