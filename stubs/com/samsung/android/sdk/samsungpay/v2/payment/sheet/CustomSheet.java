// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class CustomSheet {
    private final Map<String, SheetControl> controls = new LinkedHashMap<>();

    public void addControl(SheetControl control) { controls.put(control.getControlId(), control); }

    public SheetControl getSheetControl(String controlId) { return controls.get(controlId); }

    public void updateControl(SheetControl control) { controls.put(control.getControlId(), control); }
}
