// Stand-in for the SberPay SDK's app.payment.SdkMarkerImpl (not served): the SDK's copied internals need it to compile.
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tagged owner of a click action: ButtonClickAction runs its onAction when the button is pressed.
 */
public final class SdkMarkerImpl implements SdkMarker {
    public final Function0<Unit> onAction;

    public SdkMarkerImpl(Function0<Unit> onAction) {
        this.onAction = onAction;
    }
}
