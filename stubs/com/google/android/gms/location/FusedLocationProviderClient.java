// Stands in for play-services-location FusedLocationProviderClient (not served on Maven Central):
// no location source, so no fix is ever delivered.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    public Task<Void> removeLocationUpdates(LocationCallback callback) { return Tasks.forResult(null); }
}
