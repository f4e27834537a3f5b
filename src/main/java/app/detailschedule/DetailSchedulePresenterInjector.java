/*
 * Three static methods each write one dependency into its own presenter field with no null check,
 * so their order does not matter.
 */
package app.detailschedule;

import app.checkout.PlaceholderUseCase;
import app.checkout.ScheduleLoader;
import app.checkout.SettingsInteractor;
import io.welleria.android.timetable.presentation.detailschedule.DetailSchedulePresenter;

/**
 * Assigns dependencies straight into DetailSchedulePresenter's lateinit fields.
 */
public final class DetailSchedulePresenterInjector {
    public static void injectPlaceholderUseCase(DetailSchedulePresenter presenter, PlaceholderUseCase useCase) {
        // The PlaceholderUseCase becomes commonUseCase.
        presenter.commonUseCase = useCase;
    }

    public static void injectScheduleLoader(DetailSchedulePresenter presenter, ScheduleLoader loader) {
        // The ScheduleLoader becomes detailScheduleUseCase.
        presenter.detailScheduleUseCase = loader;
    }

    public static void injectSettingsInteractor(DetailSchedulePresenter presenter, SettingsInteractor interactor) {
        // The SettingsInteractor becomes settingsUseCase.
        presenter.settingsUseCase = interactor;
    }
}
