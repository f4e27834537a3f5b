/*
 * Holds the inflated no-internet layout's root FrameLayout and its two CardViews, and exposes that
 * root as the ViewBinding root.
 */
package app.payment;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBinding;

public final class ContentCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView firstCard;
    public final CardView secondCard;


    public ContentCardBinding(FrameLayout root, CardView firstCard, CardView secondCard) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    public final View getRoot() {
        return root;
    }

    /** Inflates spay_layout_no_internet: the cancel card, then the try-again card. */
    public static ContentCardBinding inflate(LayoutInflater inflater) {
        // The layout is inflated with no parent and attachToRoot false, so the caller must add the
        // returned root to a container. The cast requires the layout's top view to be a
        // FrameLayout.
        View view = inflater.inflate(spay.sdk.R.layout.spay_layout_no_internet, null, false);
        return new ContentCardBinding((FrameLayout) view, view.findViewById(spay.sdk.R.id.spay_slni_cv_cancel),
                view.findViewById(spay.sdk.R.id.spay_slni_cv_try_again));
    }
}
