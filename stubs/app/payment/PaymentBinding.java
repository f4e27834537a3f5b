// Stand-in for the SberPay SDK's app.payment.PaymentBinding (not served): the SDK's copied internals need it to compile.
package app.payment;

import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;

/** The view binding of spay_layout_otp (the one-time password screen, PaymentFragment). */
public final class PaymentBinding implements ViewBinding {
    public final LinearLayoutCompat root;
    public final AppCompatTextView spaySlotpTvTitle;
    public final TextInputEditText spaySlotpTietCode;
    public final AppCompatTextView spaySlotpTvError;
    public final AppCompatButton spaySlotpBtnConfirm;

    public PaymentBinding(LinearLayoutCompat root, AppCompatTextView title, TextInputEditText code,
                          AppCompatTextView error, AppCompatButton confirm) {
        this.root = root;
        this.spaySlotpTvTitle = title;
        this.spaySlotpTietCode = code;
        this.spaySlotpTvError = error;
        this.spaySlotpBtnConfirm = confirm;
    }

    @Override
    public final View getRoot() {
        return root;
    }
}
