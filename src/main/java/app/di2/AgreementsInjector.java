package app.di2;

import io.welleria.android.timetable.presentation.agreements.AgreementsPresenter;

/**
 * Injector built by AgreementsComponent; ComponentRegistry caches it under this type.
 */
public interface AgreementsInjector {

    void inject(AgreementsPresenter presenter);
}
