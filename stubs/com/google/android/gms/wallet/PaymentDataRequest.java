// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.List;

public final class PaymentDataRequest {
    /**
     * Values are read through public fields here, whereas Google Pay's class offers getters such
     * as getTransactionInfo.
     */
    public TransactionInfo transactionInfo;
    public final List<Integer> allowedPaymentMethods = new ArrayList<>();
    public CardRequirements cardRequirements;
    public PaymentMethodTokenizationParameters tokenizationParameters;

    private PaymentDataRequest() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final PaymentDataRequest r = new PaymentDataRequest();

        public Builder setTransactionInfo(TransactionInfo info) { r.transactionInfo = info; return this; }

        public Builder addAllowedPaymentMethod(int method) { r.allowedPaymentMethods.add(method); return this; }

        public Builder setCardRequirements(CardRequirements req) { r.cardRequirements = req; return this; }

        public Builder setPaymentMethodTokenizationParameters(PaymentMethodTokenizationParameters p) { r.tokenizationParameters = p; return this; }

        public PaymentDataRequest build() { return r; }
    }
}
