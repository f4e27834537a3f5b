// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

public final class IsReadyToPayRequest {
    private final String json;

    private IsReadyToPayRequest(String json) { this.json = json; }

    public static IsReadyToPayRequest fromJson(String json) { return new IsReadyToPayRequest(json); }

    public String toJson() { return json; }
}
