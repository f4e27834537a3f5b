/*
 * Exposes a LinearLayoutCompat as a ViewBinding whose root is that same layout, with no other
 * views bound.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ViewWrapper implements ViewBinding {
    public final LinearLayoutCompat root;

    public ViewWrapper(LinearLayoutCompat layoutCompat) {
        this.root = layoutCompat;
    }

    @Override
    public final View getRoot() {
        return root;
    }

}
