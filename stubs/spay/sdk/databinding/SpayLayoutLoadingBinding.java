// Stand-in for the SberPay SDK's spay.sdk.databinding.SpayLayoutLoadingBinding (not served): the SDK's copied internals need it to compile.
package spay.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import spay.sdk.R;

/** The view binding of spay_layout_loading (the SberPay flow's loading screen). */
public final class SpayLayoutLoadingBinding implements ViewBinding {
    public final FrameLayout root;
    public final AppCompatTextView spayTvLoadingText;

    public SpayLayoutLoadingBinding(FrameLayout root, AppCompatTextView spayTvLoadingText) {
        this.root = root;
        this.spayTvLoadingText = spayTvLoadingText;
    }

    public static SpayLayoutLoadingBinding inflate(LayoutInflater inflater) {
        View view = inflater.inflate(R.layout.spay_layout_loading, null, false);
        return new SpayLayoutLoadingBinding((FrameLayout) view, view.findViewById(R.id.spay_tv_loading_text));
    }

    @Override
    public View getRoot() {
        return root;
    }
}
