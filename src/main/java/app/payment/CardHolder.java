/*
 * View binding for a card layout: holds the root FrameLayout and the CardView inside it, and
 * reports the frame as the root view.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardHolder implements ViewBinding {
   public final FrameLayout root;
   public final CardView cardView;

   public CardHolder(FrameLayout root, CardView cardView) {
      this.root = root;
      this.cardView = cardView;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
