package app.tracker.init;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The tracker initialization builds the fingerprint component, registers its tracker and reports success. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class InitializerBuilderTest {

    @Test
    public void initializationRegistersTheTrackerAndReportsSuccess() {
        final int[] initialized = {0};
        final String[] failure = {null};
        ComponentProvider provider = new InitializerBuilder(RuntimeEnvironment.getApplication(), new FavoritesDao() {
        }, new Router() {
        }).setListener(new InitializationListener() {
            @Override
            public void onInitialized() {
                initialized[0]++;
            }

            @Override
            public void onInitializationFailed(String msg) {
                failure[0] = msg;
            }
        }).build();

        assertEquals(1, initialized[0]);
        assertNull(failure[0]);
        TrackerProvider tracker = provider.getComponent();
        assertNotNull(tracker);
        assertSame(tracker, provider.getComponent());
        assertSame(tracker, tracker.getTracker().getComponents().getInstance(TrackerProvider.class));
    }
}
