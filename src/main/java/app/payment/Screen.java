/*
 * Enumerates named screens, each paired with a fixed display string whose form differs from the
 * constant name, e.g. BNPL_VIEW carries BNPLView.
 */
package app.payment;

public enum Screen {
    NONE("None"),
    MERCHANT_VIEW("MerchantView"),
    AUTH_VIEW("AuthView"),
    PAY_VIEW("PayView"),
    LIST_CARD_VIEW("ListCardView"),
    BNPL_VIEW("BNPLView"),
    WEB_VIEW("WebView"),
    OTP_VIEW("OTPView"),
    STATUS_VIEW("StatusView"),
    PROFILE_VIEW("ProfileView");

    public final String displayName;

    Screen(String displayName) {
        this.displayName = displayName;
    }

}
