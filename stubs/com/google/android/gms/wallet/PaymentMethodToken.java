// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

public final class PaymentMethodToken {
    private final String token;

    PaymentMethodToken(String token) { this.token = token; }

    public String getToken() { return token; }
}
