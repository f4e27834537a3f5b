package app.billing2;

/** Product type of a purchase: Play Billing's in-app and subscription products. */
public enum PurchaseType {
    INAPP,
    SUBS
}
