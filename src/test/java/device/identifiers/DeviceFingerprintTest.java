/*
 * Checks, once the app has started, that the tracker component the initializer exposes is the one
 * its own component registry returns. It then reads identifiers from that registry's
 * IdentifierStorage with the cache TTL. Model and system name must be present, while phone number,
 * SIM id and location hash must be null. Finally the secondary event log must hold both codes -2
 * and -3.
 */
package device.identifiers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Build;

import org.junit.Test;

import java.util.Set;
import java.util.stream.Collectors;

import api.EventLog;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.ProviderSingletons;
import app.fingerprint.StorageEntry;
import app.fingerprint.StringHelper;
import app.tracker.init.TrackerProvider;
import launcher.AppTest;
import model.IdentifierType;
import network.NetworkInitializer;

/**
 * From the app's start: the fingerprint tracker is registered and holds the identifiers the device
 * gives; the ones it does not give (no phone permissions, no location service) are logged as
 * unavailable.
 */
public class DeviceFingerprintTest extends AppTest {

    @Test
    public void startCollectsTheIdentifiersTheDeviceGives() {
        TrackerProvider tracker = NetworkInitializer.getTracker().getComponent();
        // assertSame requires the registry to return the very object the initializer exposes, not
        // merely an equal one.
        assertSame(tracker, tracker.getTracker().getComponents().getInstance(TrackerProvider.class));
        IdentifierStorage identifiers = tracker.getTracker().getComponents().getInstance(IdentifierStorage.class);

        // The stored model is Build.MODEL passed through StringHelper.capitalize, so the expected
        // value applies the same transform instead of comparing the raw string.
        assertEquals(StringHelper.capitalize(Build.MODEL), identifiers.get(IdentifierType.DeviceModel, StorageEntry.CACHE_TTL));
        assertEquals("Android", identifiers.get(IdentifierType.DeviceSystemName, StorageEntry.CACHE_TTL));
        assertNull(identifiers.get(IdentifierType.PhoneNumber, StorageEntry.CACHE_TTL));
        assertNull(identifiers.get(IdentifierType.SIM_ID, StorageEntry.CACHE_TTL));
        assertNull(identifiers.get(IdentifierType.LocationHash, StorageEntry.CACHE_TTL));

        // Only the entries' codes are collected, and the set's toString is the failure message, so
        // a missing code shows which codes were logged.
        Set<Integer> codes = ProviderSingletons.getSecondary().getEntries().stream()
                .map(EventLog.Entry::getCode).collect(Collectors.toSet());
        assertTrue(codes.toString(), codes.contains(-2) && codes.contains(-3));
    }
}
