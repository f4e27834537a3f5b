/*
 * Records which entry codes appear in an event log as a bit set, encoded in Base64, and stores it
 * in the result map under BITSET_KEY.
 */
package app.fingerprint;

import android.util.Base64;

import java.util.BitSet;
import java.util.Iterator;

import api.EventLog;
import output.ResultMap;

public final class Base64BitSetWriter implements StatsWriter {
    static final String BITSET_KEY = AesStringCodec.decode(new byte[]{});

    private String encodeChannels(EventLog log) {
        BitSet channels = new BitSet(8);

        EventLog.Entry entry;
        // The loop's update clause sets the bit for each entry after it is fetched. For example,
        // codes 0 and 3 set bits 0 and 3, giving one byte 0x09. A negative code makes BitSet.set
        // throw.
        for (Iterator iterator = log.getEntries().iterator(); iterator.hasNext(); channels.set(entry.getCode())) {
            entry = (EventLog.Entry) iterator.next();
        }

        // Flag 0 is Base64.DEFAULT. An empty log gives an empty byte array and therefore an empty
        // string.
        return Base64.encodeToString(channels.toByteArray(), 0);
    }

    @Override
    public void write(ResultMap output, EventLog log) {
        String base64 = this.encodeChannels(log);
        output.put(BITSET_KEY, base64);
    }
}
