/*
 * Holds one purchase record: its type, sku, token and purchase time in final fields, plus a send
 * time in the one mutable field. toString renders all five values as one string.
 */
package app.billing2;

public class BillingInfo {
    public final PurchaseType type;
    public final String sku;
    public final String purchaseToken;
    public final long purchaseTime;
    /**
     * This is the only non-final field, so the send time can be updated on an existing instance
     * while the purchase fields stay fixed.
     */
    public long sendTime;

    public BillingInfo(PurchaseType type,
                       String sku,
                       String purchaseToken,
                       long purchaseTime,
                       long sendTime) {
        this.type = type;
        this.sku = sku;
        this.purchaseToken = purchaseToken;
        this.purchaseTime = purchaseTime;
        this.sendTime = sendTime;
    }

    @Override
    public String toString() {
        return "BillingInfo{" +
                "type=" + type +
                "sku='" + sku + '\'' +
                "purchaseToken='" + purchaseToken + '\'' +
                "purchaseTime=" + purchaseTime +
                "sendTime=" + sendTime +
                '}';
    }
}
