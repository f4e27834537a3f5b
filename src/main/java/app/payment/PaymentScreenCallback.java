/*
 * Callback contract that takes an OkHttp Response and builds a description from a flag.
 */
package app.payment;

import app.payment.ScreenEvent;

public interface PaymentScreenCallback {
    void accept(okhttp3.Response response);

    String describe(boolean flag);
}
