/*
 * A view binding for a list row that holds a LinearLayoutCompat root and a title text view.
 * getRoot returns the root layout, so a RecyclerView holder can use it as its item view.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.viewbinding.ViewBinding;

public final class ListItemBinding implements ViewBinding {

    public final LinearLayoutCompat rootLayout;
    public final AppCompatTextView titleView;

    public ListItemBinding(LinearLayoutCompat rootLayout, AppCompatTextView titleView) {
        this.rootLayout = rootLayout;
        this.titleView = titleView;
    }

    @Override
    public View getRoot() {
        return this.rootLayout;
    }
}
