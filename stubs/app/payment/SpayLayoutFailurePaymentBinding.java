// Stand-in for the SberPay SDK's app.payment.SpayLayoutFailurePaymentBinding (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

/** The view binding of spay_layout_failure_payment (the failed payment's screen). */
public final class SpayLayoutFailurePaymentBinding implements ViewBinding {
    public final LinearLayoutCompat root;

    public SpayLayoutFailurePaymentBinding(LinearLayoutCompat root) {
        this.root = root;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
