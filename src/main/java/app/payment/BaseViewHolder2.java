package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import d1.a_2;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public final a_2 binding;

    public BaseViewHolder2(a_2 itemViewBinding) {
        // Java requires super() to run first, so itemViewBinding.a() runs before the k_2.f check
        // below.
        super(itemViewBinding.a());
        Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
        this.binding = itemViewBinding;
    }

    public abstract void bind(T item);
}
