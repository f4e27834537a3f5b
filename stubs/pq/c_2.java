// Stands in for the BMS SDK itself, which the code names pq.c_2 (the SDK is not served): an SDK
// created from a context, its settings and dependencies, offering nothing.
package pq;

import android.content.Context;

public class c_2 {
    public final Context context;

    public c_2(Context context) {
        this.context = context;
    }
}
