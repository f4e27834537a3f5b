package app.di2;

import io.welleria.android.timetable.presentation.settings.SettingsPresenter;
import io.welleria.android.timetable.presentation.settings.push.PushSettingsPresenter;
import io.welleria.android.timetable.presentation.settings.startpoint.StartPointPresenter;

/**
 * Injector built by SettingsComponent; ComponentRegistry caches it under this type.
 */
public interface PresenterScope {

    void inject(SettingsPresenter presenter);

    void inject(PushSettingsPresenter presenter);

    void inject(StartPointPresenter presenter);
}
