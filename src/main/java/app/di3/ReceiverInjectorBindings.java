package app.di3;

import app.brarovia.BraroViaTicketFragment2;
import dagger.android.AndroidInjector;

/**
 * Member injector for BraroViaTicketFragment2; Builder creates one per fragment instance.
 */
public interface ReceiverInjectorBindings extends AndroidInjector<BraroViaTicketFragment2> {

  interface Builder extends AndroidInjector.Factory<BraroViaTicketFragment2> {}
}
