/*
 * Unlike the other injectors, each method names its presenter instead of overloading inject, so
 * the call is chosen by method name rather than by argument type.
 */
package app.di2;

import io.welleria.android.timetable.presentation.tickettutorial.TicketTutorialPresenter;
import io.welleria.android.timetable.presentation.tutorial.TutorialPresenter;
import io.welleria.android.timetable.presentation.tutorial.lateness.LatenessTutorialPresenter;

/**
 * Injector built by TutorialComponent; ComponentRegistry caches it under this type.
 */
public interface TutorialInjector {

    void injectLatenessTutorialPresenter(LatenessTutorialPresenter latenessTutorialPresenter);

    void injectTicketTutorialPresenter(TicketTutorialPresenter ticketTutorialPresenter);

    void injectTutorialPresenter(TutorialPresenter tutorialPresenter);
}
