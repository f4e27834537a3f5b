// Stand-in for the SberPay SDK's app.payment.ProcessingPaymentViewBinderHolder (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

/** The view binding of spay_layout_processing_payment (the payment still being processed). */
public final class ProcessingPaymentViewBinderHolder implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView processingTextView;
    public final CardView understoodButton;

    public ProcessingPaymentViewBinderHolder(FrameLayout root, AppCompatTextView processingTextView, CardView understoodButton) {
        this.root = root;
        this.processingTextView = processingTextView;
        this.understoodButton = understoodButton;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
