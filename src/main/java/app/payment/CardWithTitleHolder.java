/*
 * View binding for a titled card: the root FrameLayout, its CardView and a title view, with the
 * frame reported as the root.
 */
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

public final class CardWithTitleHolder implements ViewBinding {
   public final FrameLayout root;
   public final CardView cardView;
   public final AppCompatTextView titleView;

   /**
    * The title view comes second here, before the card, unlike the field order.
    */
   public CardWithTitleHolder(FrameLayout root, AppCompatTextView titleView, CardView cardView) {
      this.root = root;
      this.cardView = cardView;
      this.titleView = titleView;
   }

   @Override
   public View getRoot() {
      return this.root;
   }
}
