// Stand-in for the SberPay SDK's app.payment.NoCardBinding (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The view binding of spay_layout_no_card (no card to pay with: back to the payment methods). */
public final class NoCardBinding implements ViewBinding {
    public final FrameLayout root;
    public final CardView toPaymentMethodsButton;

    public NoCardBinding(FrameLayout root, CardView toPaymentMethodsButton) {
        this.root = root;
        this.toPaymentMethodsButton = toPaymentMethodsButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
