// Stand-in for the SberPay SDK's app.payment.ViewBinding2 (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import spay.sdk.view.CardLogoCompositeView;

/** The views of one card of the card selection list (spay_rv_item_card_selection). */
public class ViewBinding2 implements ViewBinding {
    public final CardView root;
    public final CardLogoCompositeView imageLogo;
    public final ConstraintLayout cardContainer;
    public final CardView cardView;
    public final AppCompatImageView imageStatus;
    public final AppCompatImageView statusImage;
    public final AppCompatTextView textName;
    public final AppCompatTextView textNumber;

    public ViewBinding2(CardView root, CardLogoCompositeView imageLogo, ConstraintLayout cardContainer, CardView cardView,
                        AppCompatImageView imageStatus, AppCompatTextView textName, AppCompatTextView textNumber) {
        this.root = root;
        this.imageLogo = imageLogo;
        this.cardContainer = cardContainer;
        this.cardView = cardView;
        this.imageStatus = imageStatus;
        this.statusImage = imageStatus;
        this.textName = textName;
        this.textNumber = textNumber;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
