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

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.CompletableSubject;

/** A task waiting for the network resumes when WorkManager's network constraint is met. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NetworkChangingWorkerTest {

    private Application app;
    private ConnectivityManager connectivity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        Executor direct = Runnable::run;
        WorkManager.initialize(app, new Configuration.Builder().setExecutor(direct).setTaskExecutor(direct).build());
        setOnline(false);
    }

    private void setOnline(boolean online) {
        Network network = connectivity.getActiveNetwork();
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        if (online) {
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        }
        shadowOf(connectivity).setNetworkCapabilities(network, capabilities);
        shadowOf(connectivity.getActiveNetworkInfo()).setConnectionStatus(
                online ? android.net.NetworkInfo.State.CONNECTED : android.net.NetworkInfo.State.DISCONNECTED);
        for (ConnectivityManager.NetworkCallback callback : shadowOf(connectivity).getNetworkCallbacks()) {
            if (online) {
                callback.onCapabilitiesChanged(network, capabilities);
            } else {
                callback.onLost(network);
            }
        }
        ShadowLooper.idleMainLooper();
    }

    private List<WorkInfo> queued() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosByTag("network_changing_worker").get();
    }

    @Test
    public void waitingSubscribersCompleteOnceTheNetworkIsBack() throws Exception {
        CompletableSubject first = NetworkChangingWorker.Companion.subscribers();
        TestObserver<Void> firstObserver = first.test();
        CompletableSubject second = NetworkChangingWorker.Companion.subscribers();
        TestObserver<Void> secondObserver = second.test();

        // The second subscriber joins the request still waiting for a connection.
        assertEquals(1, queued().size());
        assertEquals(WorkInfo.State.ENQUEUED, queued().get(0).getState());
        firstObserver.assertNotComplete();

        setOnline(true);

        firstObserver.assertComplete();
        secondObserver.assertComplete();
        assertEquals(WorkInfo.State.SUCCEEDED, queued().get(0).getState());
    }

    @Test
    public void stopCancelsTheWaitingRequest() throws Exception {
        TestObserver<Void> observer = NetworkChangingWorker.Companion.subscribers().test();
        NetworkChangingWorker.Companion.stop();

        assertTrue(queued().stream().allMatch(info -> info.getState() == WorkInfo.State.CANCELLED));
        observer.assertNotComplete();
        assertFalse(queued().isEmpty());
    }
}
