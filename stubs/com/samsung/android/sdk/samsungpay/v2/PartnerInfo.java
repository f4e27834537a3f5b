// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public class PartnerInfo {
    private final String serviceId;
    private final Bundle data;

    public PartnerInfo(String serviceId, Bundle data) {
        this.serviceId = serviceId;
        this.data = data;
    }

    public String getServiceId() { return serviceId; }

    public Bundle getData() { return data; }
}
