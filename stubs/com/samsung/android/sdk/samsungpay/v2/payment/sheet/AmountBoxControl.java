// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2.payment.sheet;

import java.util.LinkedHashMap;
import java.util.Map;

public class AmountBoxControl extends SheetControl {
    private final String currencyCode;
    private final Map<String, Double> items = new LinkedHashMap<>();
    private double amountTotal;
    private String totalFormat;

    public AmountBoxControl(String controlId, String currencyCode) {
        super(controlId);
        this.currencyCode = currencyCode;
    }

    public void addItem(String id, String title, double price, String extraPrice) { items.put(id, price); }

    public void updateValue(String id, double price) { items.put(id, price); }

    public void setAmountTotal(double price, String format) {
        this.amountTotal = price;
        this.totalFormat = format;
    }

    public double getAmountTotal() { return amountTotal; }
}
