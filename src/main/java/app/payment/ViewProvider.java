/*
 * View binding whose root is the LinearLayoutCompat passed in; getRoot returns it directly, with
 * no inflation or lookup.
 */
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

public final class ViewProvider implements ViewBinding {
    public final LinearLayoutCompat layout;

    public ViewProvider(LinearLayoutCompat layout) {
        this.layout = layout;
    }

    @Override
    public final View getRoot() {
        return this.layout;
    }
}
