// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import android.content.Intent;

public final class PaymentData {
    private static final String EXTRA_TOKEN = "com.google.android.gms.wallet.PaymentData.token";
    private final PaymentMethodToken paymentMethodToken;

    PaymentData(PaymentMethodToken token) { this.paymentMethodToken = token; }

    public PaymentMethodToken getPaymentMethodToken() { return paymentMethodToken; }

    void putIntoIntent(Intent intent) { intent.putExtra(EXTRA_TOKEN, paymentMethodToken.getToken()); }

    public static PaymentData getFromIntent(Intent intent) {
        String token = intent == null ? null : intent.getStringExtra(EXTRA_TOKEN);
        return token == null ? null : new PaymentData(new PaymentMethodToken(token));
    }
}
