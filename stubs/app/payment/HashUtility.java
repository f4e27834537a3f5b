// Stand-in for the SberPay SDK's app.payment.HashUtility (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * Hashes text for the ids the LOCAL environment's LocalPaymentApi makes up (HashUtil's hash, seed 0,
 * factor 1).
 */
public final class HashUtility {
    public int hash(String text) {
        return HashUtil.computeHash(text, 0, 1);
    }
}
