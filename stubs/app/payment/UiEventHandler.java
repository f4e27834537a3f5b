// Stand-in for the SberPay SDK's app.payment.UiEventHandler (not served): the SDK's copied internals need it to compile.
package app.payment;

/** A view model that takes the UiState2 a screen's buttons send. */
public interface UiEventHandler {
    void handleEvent(UiState2 state);
}
