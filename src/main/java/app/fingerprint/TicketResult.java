package app.fingerprint;

import android.content.Context;

import java.io.IOException;

/** Package lists read from the app's assets; null when the asset is missing. */
final class TicketResult implements PackageSource {
    private final TrainCategoryComfortOptionDao_Impl reader;

    TicketResult(TrainCategoryComfortOptionDao_Impl reader) {
        this.reader = reader;
    }

    @Override
    public String read(Context context, String name) {
        try {
            return reader.readAsset(context, name);
        } catch (IOException e) {
            return null;
        }
    }
}
