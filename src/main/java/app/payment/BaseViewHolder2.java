package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseViewHolder2<T> extends RecyclerView.ViewHolder {

    public final ViewBinding binding;
    /** The same binding, under the name the card holder reads it by. */
    public final ViewBinding itemViewBinding;

    public BaseViewHolder2(ViewBinding itemViewBinding) {
        // Java requires super() to run first, so itemViewBinding.getRoot() runs before the k_2.f check
        // below.
        super(itemViewBinding.getRoot());
        Intrinsics.checkNotNullParameter(itemViewBinding, "itemViewBinding");
        this.binding = itemViewBinding;
        this.itemViewBinding = itemViewBinding;
    }

    public abstract void bind(T item);
}
