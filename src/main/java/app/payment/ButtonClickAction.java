/*
 * A Kotlin function object with no arguments. When invoked, it casts its owner to SdkMarkerImpl,
 * runs that object's onAction callback and returns Unit.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ButtonClickAction extends Lambda implements Function0 {
    public final SdkMarker owner;

    public ButtonClickAction(SdkMarker sdkMarker) {
        super(0);
        this.owner = sdkMarker;
    }

    @Override
    public final Object invoke() {
        ((SdkMarkerImpl) this.owner).onAction.invoke();
        return Unit.INSTANCE;
    }
}
