package app.tutorial;

import app.checkout.SettingsUseCase;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.tutorial.lateness.LatenessTutorialPresenter;

/** Sets the @Inject fields of the lateness tutorial presenter. */
public final class LatenessTutorialPresenterInjector {
  /** Assigns the router. */
  public static void injectPreferences(LatenessTutorialPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectTutorialUseCase(LatenessTutorialPresenter instance, SettingsUseCase tutorialUseCase) {
    instance.tutorialUseCase = tutorialUseCase;
  }
}
