// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2;

import android.content.Context;
import android.os.Bundle;

public class SamsungPay extends SpaySdk {
    /** Set by a test's own call only: the status reported to getSamsungPayStatus. */
    public static int standInStatus = SPAY_NOT_SUPPORTED;

    private final Context context;
    private final PartnerInfo partnerInfo;

    public SamsungPay(Context context, PartnerInfo partnerInfo) {
        this.context = context;
        this.partnerInfo = partnerInfo;
    }

    public void getSamsungPayStatus(StatusListener listener) {
        listener.onSuccess(standInStatus, new Bundle());
    }

    public void goToUpdatePage() {}

    public void activateSamsungPay() {}
}
