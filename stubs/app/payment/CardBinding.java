// Stand-in for the SberPay SDK's app.payment.CardBinding (not served): the SDK's copied internals need it to compile.
package app.payment;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import spay.sdk.view.CardLogoCompositeView;

/** The binding CardSelectionAdapter builds for a card (ViewBinding2 under the adapter's name). */
public final class CardBinding extends ViewBinding2 {
    public CardBinding(CardView root, CardLogoCompositeView imageLogo, ConstraintLayout cardContainer, CardView cardView,
                       AppCompatImageView imageStatus, AppCompatTextView textName, AppCompatTextView textNumber) {
        super(root, imageLogo, cardContainer, cardView, imageStatus, textName, textNumber);
    }
}
