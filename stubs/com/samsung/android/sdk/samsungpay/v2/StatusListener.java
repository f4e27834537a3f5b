// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2;

import android.os.Bundle;

public interface StatusListener {
    void onSuccess(int status, Bundle bundle);

    void onFail(int errorCode, Bundle bundle);
}
