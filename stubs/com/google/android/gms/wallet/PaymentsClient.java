// Stand-in for Google Pay (com.google.android.gms:play-services-wallet, not served here): no wallet
// is ready and no payment completes unless a test sets Wallet.standInReady / Wallet.standInToken.
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {
    private final Wallet.WalletOptions options;

    PaymentsClient(Wallet.WalletOptions options) { this.options = options; }

    public Task<Boolean> isReadyToPay(IsReadyToPayRequest request) {
        return Tasks.forResult(Wallet.standInReady);
    }

    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        if (Wallet.standInToken == null) return Tasks.forException(new ApiException(Status.RESULT_CANCELED));
        return Tasks.forResult(new PaymentData(new PaymentMethodToken(Wallet.standInToken)));
    }
}
