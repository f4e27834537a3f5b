// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    public int tokenizationType;
    public final Bundle parameters = new Bundle();

    private PaymentMethodTokenizationParameters() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final PaymentMethodTokenizationParameters p = new PaymentMethodTokenizationParameters();

        public Builder setPaymentMethodTokenizationType(int type) { p.tokenizationType = type; return this; }

        public Builder addParameter(String name, String value) { p.parameters.putString(name, value); return this; }

        public PaymentMethodTokenizationParameters build() { return p; }
    }
}
