package app.di3;

import dagger.android.AndroidInjector;
import showticket.ShowTicketFragment;

/**
 * Injects the members of {@link ShowTicketFragment}.
 */
public interface ScreenInjectorBinding extends AndroidInjector<ShowTicketFragment> {
    /**
     * Factory that dagger.android uses to create the member injector for each ShowTicketFragment.
     */
    interface Builder extends AndroidInjector.Factory<ShowTicketFragment> {
    }
}
