/*
 * Member injector for PaymentDetailsFragment; its Builder returns one from each fragment instance.
 */
package app.di3;

import app.payment.view.PaymentDetailsFragment;
import dagger.android.AndroidInjector;

public interface ProcessInjectorBindings extends AndroidInjector<PaymentDetailsFragment> {

  interface Builder extends AndroidInjector.Factory<PaymentDetailsFragment> {}
}
