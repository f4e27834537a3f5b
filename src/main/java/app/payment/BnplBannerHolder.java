/*
 * A view-binding holder that keeps a banner's root frame layout, its card view and its title text
 * view, and returns the root from getRoot.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class BnplBannerHolder implements ViewBinding {
    public final FrameLayout root;
    public final CardView cardView;
    public final AppCompatTextView titleView;

    @Override
    public View getRoot() {
        return this.root;
    }

    /**
     * The title view comes before the card view here, unlike the field order, so callers must pass
     * the arguments in this order.
     */
    public BnplBannerHolder(FrameLayout root, AppCompatTextView titleView, CardView cardView) {
        this.root = root;
        this.cardView = cardView;
        this.titleView = titleView;
    }
}
