// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;

public class CardInfo {
    public SpaySdk.Brand getBrand() { return SpaySdk.Brand.UNKNOWN_CARD; }
}
