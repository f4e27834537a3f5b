// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2;

public class SpaySdk {
    public static final int SPAY_NOT_SUPPORTED = 0;
    public static final int SPAY_NOT_READY = 1;
    public static final int SPAY_READY = 2;
    public static final int ERROR_USER_CANCELED = -7;
    public static final String EXTRA_ERROR_REASON = "errorReason";
    public static final String PARTNER_SERVICE_TYPE = "PartnerServiceType";

    public enum ServiceType { INAPP_PAYMENT, APP2APP }

    public enum Brand { VISA, MASTERCARD, AMERICANEXPRESS, DISCOVER, UNKNOWN_CARD }
}
