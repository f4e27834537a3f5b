// Stand-in for the SberPay SDK's spay.sdk.databinding.SpayLayoutRetryWithoutBnplBinding (not served): the SDK's copied internals need it to compile.
package spay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import spay.sdk.R;

/** The view binding of spay_layout_retry_without_bnpl (pay in full, or back to the payment methods). */
public final class SpayLayoutRetryWithoutBnplBinding implements ViewBinding {
    public final LinearLayout root;
    public final CardView spaySlrwbCvPayInFull;
    public final CardView spaySlrwbCvToPaymentMethods;

    public SpayLayoutRetryWithoutBnplBinding(LinearLayout root, CardView spaySlrwbCvPayInFull, CardView spaySlrwbCvToPaymentMethods) {
        this.root = root;
        this.spaySlrwbCvPayInFull = spaySlrwbCvPayInFull;
        this.spaySlrwbCvToPaymentMethods = spaySlrwbCvToPaymentMethods;
    }

    public static SpayLayoutRetryWithoutBnplBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.spay_layout_retry_without_bnpl, null, false);
        return new SpayLayoutRetryWithoutBnplBinding((LinearLayout) view,
                view.findViewById(R.id.spay_slrwb_cv_pay_in_full), view.findViewById(R.id.spay_slrwb_cv_to_payment_methods));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
