/*
 * Clickable text span that sends a redirect event with its code and payload to the host fragment's
 * view model when tapped, and draws its text in a fixed green colour without underline.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import spay.sdk.R;

public final class ClickableLinkSpan extends ClickableSpan {
    public final int code;
    public final BnplOrderFragment host;
    public final String payload;

    public ClickableLinkSpan(BnplOrderFragment host, int code, String payload) {
        super();
        this.host = host;
        this.code = code;
        this.payload = payload;
    }

    @Override
    public final void onClick(View widget) {
        // A tap wraps code and payload in SdkEvent.Redirect. The cast needs the host's view model
        // to implement PaymentEventHandler, otherwise it throws ClassCastException.
        Intrinsics.checkNotNullParameter(widget, "widget");
        ((PaymentEventHandler) this.host.getViewModel()).onEvent(new SdkEvent.Redirect(this.code, this.payload));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        Intrinsics.checkNotNullParameter(ds, "ds");
        BnplOrderFragment bnplOrderFragment = this.host;
        int spay_main_bank_green_color = R.color.spay_main_bank_green_color;
        Intrinsics.checkNotNullParameter(bnplOrderFragment, "<this>");
        // The colour comes from the host fragment's resources with a null theme, so the fragment
        // must be attached when the span is drawn.
        ds.setColor(ResourcesCompat.getColor(bnplOrderFragment.getResources(), spay_main_bank_green_color, null));
        ds.setUnderlineText(false);
    }
}
