package app.di2;

import io.welleria.android.timetable.presentation.mytickets.MyTicketsPresenter;
import io.welleria.android.timetable.presentation.mytickets.item.TicketPagePresenter;

/**
 * Injector built by TicketsComponent; ComponentRegistry caches it under this type.
 */
public interface TicketsInjector {

    void inject(TicketPagePresenter presenter);

    void inject(MyTicketsPresenter presenter);
}
