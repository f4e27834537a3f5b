package app.di2;

import io.welleria.android.timetable.presentation.agreements.item.AgreementPresenter;

/**
 * Injector built by AgreementComponent; ComponentRegistry caches it under this type.
 */
public interface AgreementInjector {

    void inject(AgreementPresenter presenter);
}
