/*
 * Parcelable wrapper around a suspending function that takes no arguments. Nothing is written to
 * the parcel, so an instance read back through CREATOR holds a null action, and only the in-memory
 * instance keeps the function.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuspendAction implements Parcelable {

    public final Function1<Continuation<? super Unit>, Object> action;

    public static final Parcelable.Creator<SuspendAction> CREATOR = new ParcelCreator();

    public SuspendAction(Function1<? super Continuation<? super Unit>, ? extends Object> action) {
        // This unchecked cast narrows the wildcard types, and nothing is checked at run time.
        this.action = (Function1<Continuation<? super Unit>, Object>) (Function1) action;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            return new SuspendAction(null);
        }

        @Override
        public final Object[] newArray(int size) {
            // Returns an array of nulls of the requested size, as the Parcelable.Creator contract
            // expects.
            return new SuspendAction[size];
        }
    }
}
