package app.fingerprint;

import model.RefreshOptions;

/** Drops a stored identifier value so that the next collection reads it again. */
public final class ValueRemover {
    private ValueRemover() {
    }

    public static void remove(StorageEntry<?> entry, RefreshOptions options) {
        if (options != null && options.isKeepStored()) {
            return;
        }
        entry.getStorage().write(entry.getSource(), null);
    }
}
