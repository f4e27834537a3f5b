package app.di2;

import io.welleria.android.timetable.presentation.buyticket.BuyTicketPresenter;

/**
 * Injector built by BuyTicketComponent; ComponentRegistry caches it under this type.
 */
public interface BuyTicketInjector {

    void inject(BuyTicketPresenter presenter);
}
