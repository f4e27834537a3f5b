/*
 * Holds a frame root and two card views as a view binding, so callers reach both cards directly
 * and hand the frame out as the binding's root view.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardLayoutHolder implements ViewBinding {
    public final FrameLayout root;

    public final CardView firstCard;

    public final CardView secondCard;

    public CardLayoutHolder(FrameLayout root,
                            CardView firstCard, CardView secondCard) {
        this.root = root;
        this.firstCard = firstCard;
        this.secondCard = secondCard;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
