/*
 * Static setters that Dagger calls to fill the router, Resources and settings use case fields of
 * TutorialPresenter. Each writes one field directly, with no checks. The SettingsUseCase goes into
 * the field named tutorialUseCase.
 */
package tutorial;

import android.content.res.Resources;

import app.checkout.SettingsUseCase;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.tutorial.TutorialPresenter;

/** Sets the @Inject fields of the intro tutorial presenter. */
public final class TutorialPresenterInjector {
  public static void injectRouter(TutorialPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectResources(TutorialPresenter instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectTutorialUseCase(TutorialPresenter instance, SettingsUseCase tutorialUseCase) {
    instance.tutorialUseCase = tutorialUseCase;
  }
}
