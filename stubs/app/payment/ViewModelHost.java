// Stand-in for the SberPay SDK's app.payment.ViewModelHost (not served): the SDK's copied internals need it to compile.
package app.payment;

/** A screen that hands out its view model (DebouncedClickListener2 reads it through this). */
public interface ViewModelHost {
    Object getViewModel();
}
