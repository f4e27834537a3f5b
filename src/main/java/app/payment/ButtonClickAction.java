package app.payment;

import kotlin.jvm.internal.Lambda;

import ej.a_2;

import ti.s_2;

public final class ButtonClickAction extends Lambda implements a_2 {
    public final SdkMarker owner;

    public ButtonClickAction(SdkMarker sdkMarker) {
        super(0);
        this.owner = sdkMarker;
    }

    @Override
    public final Object invoke() {
        ((SdkMarkerImpl) this.owner).onAction.invoke();
        return s_2.a;
    }
}
