package app.payment;

import android.os.Parcel;
import android.os.Parcelable;

public final class SuspendAction implements Parcelable {

    public final ej.l_2<xi.d_2<? super ti.s_2>, Object> action;

    public static final Parcelable.Creator<SuspendAction> CREATOR = new ParcelCreator();

    public SuspendAction(ej.l_2<? super xi.d_2<? super ti.s_2>, ? extends Object> action) {
        this.action = (ej.l_2<xi.d_2<? super ti.s_2>, Object>) (ej.l_2) action;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel out, int flags) {
        fj.k_2.f(out, "out");
    }

    public static final class ParcelCreator implements Parcelable.Creator {
        @Override
        public final Object createFromParcel(Parcel parcel) {
            fj.k_2.f(parcel, "parcel");
            return new SuspendAction(null);
        }

        @Override
        public final Object[] newArray(int size) {
            return new SuspendAction[size];
        }
    }
}
