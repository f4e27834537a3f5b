/*
 * Static setters that put the dependencies into GetNewLatenessChooseTrainPresenter's fields. Each
 * writes one field directly with no checks, so the calls can come in any order and a null is
 * stored as given.
 */
package lateness;

import app.checkout.LatenessInteractor;
import app.checkout.StationsInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.lateness.getnew.choosetrain.GetNewLatenessChooseTrainPresenter;

/** Sets the @Inject fields of the lateness train-choice presenter. */
public final class GetNewLatenessChooseTrainInjector {
  /** Assigns travelRepository, the station interactor. */
  public static void injectDateProvider(GetNewLatenessChooseTrainPresenter instance, StationsInteractor travelRepository) {
    instance.travelRepository = travelRepository;
  }

  public static void injectLatenessInteractor(GetNewLatenessChooseTrainPresenter instance, LatenessInteractor latenessUseCase) {
    instance.latenessUseCase = latenessUseCase;
  }

  public static void injectRouter(GetNewLatenessChooseTrainPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }
}
