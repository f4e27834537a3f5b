// Stand-in for the Samsung Pay SDK (not on Maven Central): Samsung Pay reports "not supported" and
// no payment completes unless a test sets SamsungPay.standInStatus / PaymentManager.standInCredential.
package com.samsung.android.sdk.samsungpay.v2.payment;

import com.samsung.android.sdk.samsungpay.v2.SpaySdk;
import com.samsung.android.sdk.samsungpay.v2.payment.sheet.CustomSheet;
import java.util.ArrayList;
import java.util.List;

public class CustomSheetPaymentInfo {
    public enum AddressInPaymentSheet { DO_NOT_SHOW, NEED_BILLING_SPAY, NEED_SHIPPING_SPAY }

    public String merchantName;
    public String merchantId;
    public String orderNumber;
    public AddressInPaymentSheet addressInPaymentSheet = AddressInPaymentSheet.DO_NOT_SHOW;
    public final List<SpaySdk.Brand> allowedCardBrands = new ArrayList<>();
    public boolean cardHolderNameEnabled;
    public boolean recurringEnabled;
    public CustomSheet customSheet;

    public CustomSheet getCustomSheet() { return customSheet; }

    public static class Builder {
        private final CustomSheetPaymentInfo info = new CustomSheetPaymentInfo();

        public Builder setMerchantName(String name) { info.merchantName = name; return this; }

        public Builder setMerchantId(String id) { info.merchantId = id; return this; }

        public Builder setOrderNumber(String number) { info.orderNumber = number; return this; }

        public Builder setAddressInPaymentSheet(AddressInPaymentSheet a) { info.addressInPaymentSheet = a; return this; }

        public Builder setAllowedCardBrands(List<SpaySdk.Brand> brands) { info.allowedCardBrands.addAll(brands); return this; }

        public Builder setCardHolderNameEnabled(boolean enabled) { info.cardHolderNameEnabled = enabled; return this; }

        public Builder setRecurringEnabled(boolean enabled) { info.recurringEnabled = enabled; return this; }

        public Builder setCustomSheet(CustomSheet sheet) { info.customSheet = sheet; return this; }

        public CustomSheetPaymentInfo build() { return info; }
    }
}
