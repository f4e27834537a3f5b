/*
 * Reads the advertising identifier from a store that a background task fills. The task from
 * createTask asks the Play services advertising-ID client only when nothing is cached, and writes
 * the ID through storeValue. fetchValue then returns the cached string. When the cache is missing
 * or holds "0", fetchValue uses Play services availability to tell two failures apart: if the
 * services are available, the entry is cleared and LookupException is thrown; otherwise
 * ValueUnavailableException is thrown. Reads, writes and removal go through SerializableStore and
 * ValueRemover, which reach the backing storage via store().
 */
package device.identifiers;

import android.content.Context;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.io.Serializable;
import java.util.Set;

import app.fingerprint.AesStringCodec;
import app.fingerprint.IdentifierStorage;
import app.fingerprint.NameSource;
import app.fingerprint.SerializableStore;
import app.fingerprint.SetUtils;
import app.fingerprint.ValueRemover;
import model.IdentifierType;
import model.RefreshOptions;

class AdvertiserIdInfo extends IdentifierInfo<String> implements TaskProvider, NameSource {

    private final Context context;
    private final IdentifierStorage storage;

    AdvertiserIdInfo(final Context context, final IdentifierStorage storage) {
        super(IdentifierType.AdvertiserId);
        this.context = context;
        this.storage = storage;
    }

    @Override
    public Set<String> getNames() {
        return SetUtils.asSet(new String[]{});
    }

    @Override
    protected String fetchValue() throws ValueUnavailableException, LookupException {
        final String value = (String) getCachedValue();
        // A stored "0" is treated the same as no value at all.
        if (value == null || value.equals("0")) {
            final int code = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(this.context);
            if (code == ConnectionResult.SUCCESS) {
                // Clearing the entry here means the next task run finds no cached value and
                // queries the client again, instead of stopping early on the bad entry.
                removeValue(null);
                throw new LookupException(AesStringCodec.decode(new byte[]{}));
            } else {
                throw new ValueUnavailableException(AesStringCodec.decode(new byte[]{}));
            }
        }
        return value;
    }

    @Override
    public Serializable getCachedValue() {
        return SerializableStore.getStoredValue(this);
    }

    @Override
    public IdentifierStorage store() {
        return this.storage;
    }

    @Override
    public Serializable getCachedValueAt(final long millis) {
        return SerializableStore.readValue(this, millis);
    }

    @Override
    public TaskProvider.Task createTask(final RefreshOptions options) {
        return new TaskProvider.Task() {
            @Override
            public void run() {
                final Serializable cachedValue = getCachedValue();
                // Any cached value, including "0", ends the task, so the client is queried again
                // only after removeValue clears the entry.
                if (cachedValue != null) {
                    return;
                }
                try {
                    // getAdvertisingIdInfo is a blocking call. Its I/O and Play services errors
                    // are swallowed, so a failed attempt leaves the store unchanged and fetchValue
                    // reports the failure later.
                    final AdvertisingIdClient.Info adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
                    if (adInfo != null) {
                        final String value = adInfo.getId();
                        storeValue(value);
                    }
                } catch (final IOException | GooglePlayServicesNotAvailableException | GooglePlayServicesRepairableException ignored) {
                }
            }
        };
    }

    @Override
    public void removeValue(final RefreshOptions options) {
        ValueRemover.remove(this, options);
    }
    @Override
    public void storeValue(final Serializable value) {
        SerializableStore.writeValue(this, value);
    }
}
