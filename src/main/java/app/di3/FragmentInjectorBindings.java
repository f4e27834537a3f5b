/*
 * Member injector for ExpressShowTicketFragment; its Builder produces one from each fragment
 * instance.
 */
package app.di3;

import dagger.android.AndroidInjector;
import app.ticket.ExpressShowTicketFragment;

public interface FragmentInjectorBindings extends AndroidInjector<ExpressShowTicketFragment> {

  interface Builder extends AndroidInjector.Factory<ExpressShowTicketFragment> {}
}
