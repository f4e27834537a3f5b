package app.payment;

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
        fj.k_2.f(widget, "widget");
        ((PaymentEventHandler) this.host.getViewModel()).onEvent(new SdkEvent.Redirect(this.code, this.payload));
    }

    @Override
    public final void updateDrawState(TextPaint ds) {
        fj.k_2.f(ds, "ds");
        BnplOrderFragment bnplOrderFragment = this.host;
        int spay_main_bank_green_color = R.color.spay_main_bank_green_color;
        fj.k_2.f(bnplOrderFragment, "<this>");
        ds.setColor(ResourcesCompat.getColor(bnplOrderFragment.getResources(), spay_main_bank_green_color, null));
        ds.setUnderlineText(false);
    }
}
