/*
 * Tracks one pending flag that starts true; clear() resets the storage contract and sets the flag
 * back to true, while markPending and clearPending change only the flag.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

public final class PendingFlagState implements PendingFlag {
    public final ScreenContract storage;
    public boolean pending = true;

    public PendingFlagState(ScreenContract sPayStorage) {
        Intrinsics.checkNotNullParameter(sPayStorage, "sPayStorage");
        this.storage = sPayStorage;
    }

    @Override
    public void clear() {
        this.storage.reset();
        this.pending = true;
    }

    @Override
    public void markPending() {
        this.pending = true;
    }

    @Override
    public boolean isPending() {
        return this.pending;
    }

    @Override
    public void clearPending() {
        // Only this method sets the flag to false.
        this.pending = false;
    }
}
