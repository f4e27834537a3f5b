package app.di2;

import io.welleria.android.timetable.presentation.personaldata.PersonalDataPresenter;

/**
 * Injector built by PersonalDataComponent; ComponentRegistry caches it under this type.
 */
public interface PersonalDataInjector {

    void inject(PersonalDataPresenter presenter);
}
