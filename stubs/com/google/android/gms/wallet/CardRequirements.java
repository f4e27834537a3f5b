// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class CardRequirements {
    public final List<Integer> allowedCardNetworks = new ArrayList<>();

    private CardRequirements() {}

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private final CardRequirements req = new CardRequirements();

        public Builder addAllowedCardNetworks(Collection<Integer> networks) { req.allowedCardNetworks.addAll(networks); return this; }

        public CardRequirements build() { return req; }
    }
}
