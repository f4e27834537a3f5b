/*
 * Checks that NetworkChangingWorker's subscribers complete once connectivity returns, using the
 * app's own WorkManager and Robolectric's ConnectivityManager. setUp starts each test offline.
 * setOnline rewrites the active network's capabilities and connection state, replays the change to
 * every registered network callback, and runs the main looper. queued lists the work tagged
 * network_changing_worker, and resetWorkManager clears WorkManagerImpl's delegate after each test.
 * The test cancels one waiting request, enqueues another with two subscribers, waits until a
 * network callback is registered, goes online, and then polls until all subscribers complete.
 */
package io.welleria.android.timetable.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;
import launcher.AppTest;

/**
 * A task waiting for the network resumes when the network constraint of the running app's
 * WorkManager (initialized by the app's own start-up provider) is met.
 */
public class NetworkChangingWorkerTest extends AppTest {

    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        setOnline(false);
    }

    private void setOnline(boolean online) {
        Network network = connectivity.getActiveNetwork();
        // Capabilities start empty, and only the online case adds INTERNET and VALIDATED, so
        // offline means a network with neither.
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(
                online ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        // Each registered callback is called by hand so that listeners see the change:
        // onCapabilitiesChanged when online, onLost when offline.
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) {
                callback.onCapabilitiesChanged(network, capabilities);
            } else {
                callback.onLost(network);
            }
        }
        // Runs any work that those callbacks posted to the main thread before the caller
        // continues.
        ShadowLooper.idleMainLooper();
    }

    @After
    public void resetWorkManager() {
        // Clearing the delegate keeps the next test from reusing this test's WorkManager instance.
        androidx.work.impl.WorkManagerImpl.setDelegate(null);
    }

    private List<WorkInfo> queued() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("network_changing_worker").get();
    }

    @Test
    public void waitingSubscribersCompleteOnceTheNetworkIsBack() throws Exception {
        // stop() cancels the waiting request; its subscriber stays in the list.
        TestObserver<Void> cancelled = NetworkChangingWorker.Companion.subscribe().test();
        NetworkChangingWorker.Companion.stop();
        // Cancellation takes effect asynchronously, so the test polls up to 100 times, 50 ms
        // apart, running the main looper each time.
        for (int i = 0; i < 100 && !queued().stream().allMatch(info -> info.getState() == WorkInfo.State.CANCELLED); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(queued().toString(),
                queued().stream().allMatch(info -> info.getState() == WorkInfo.State.CANCELLED));
        cancelled.assertNotComplete();

        CompletableSubject first = NetworkChangingWorker.Companion.subscribe();
        TestObserver<Void> firstObserver = first.test();
        CompletableSubject second = NetworkChangingWorker.Companion.subscribe();
        TestObserver<Void> secondObserver = second.test();

        // The second subscriber joins the request still waiting for a connection.
        List<WorkInfo> waiting = queued().stream().filter(info -> info.getState() == WorkInfo.State.ENQUEUED)
                .collect(Collectors.toList());
        // A single ENQUEUED request shows that both subscribe() calls share it and that no
        // duplicate was enqueued.
        assertEquals(1, waiting.size());

        // WorkManager starts watching the network for the waiting request.
        for (int i = 0; i < 100 && shadowOf(connectivity).getNetworkCallbacks().isEmpty(); i++) {
            // The main looper is not run here; the test only waits, up to about five seconds, for
            // the callback list to fill.
            Thread.sleep(50);
        }
        firstObserver.assertNotComplete();
        setOnline(true);

        // WorkManager starts the worker through the main thread.
        for (int i = 0; i < 200 && !firstObserver.isTerminated(); i++) {
            // Up to 200 rounds of 50 ms each, about ten seconds.
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        firstObserver.assertComplete();
        secondObserver.assertComplete();
        // The subscriber left from the cancelled request completes along with the others, so
        // completion reaches every subscriber in the list, not only those of the request that ran.
        cancelled.assertComplete();
    }
}
