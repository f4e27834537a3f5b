package app.di2;

import io.welleria.android.timetable.presentation.showticket.info.InfoTicketPresenter;

/**
 * Injector built by InfoTicketComponent; ComponentRegistry caches it under this type.
 */
public interface InfoTicketInjector {

    void inject(InfoTicketPresenter presenter);
}
