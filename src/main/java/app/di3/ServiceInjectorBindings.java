package app.di3;

import app.brarovia.BraroViaTicketFragment;
import dagger.android.AndroidInjector;

/**
 * Member injector for BraroViaTicketFragment; Builder creates one per fragment instance.
 */
public interface ServiceInjectorBindings extends AndroidInjector<BraroViaTicketFragment> {

  interface Builder extends AndroidInjector.Factory<BraroViaTicketFragment> {}
}
