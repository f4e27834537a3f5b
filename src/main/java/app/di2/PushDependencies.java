package app.di2;

import io.welleria.android.timetable.presentation.info.pushhistory.PushHistoryPresenter;

/**
 * Injector built by PushHistoryComponent; ComponentRegistry caches it under this type.
 */
public interface PushDependencies {

    void inject(PushHistoryPresenter presenter);
}
