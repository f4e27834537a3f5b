package app.timetable.stationsearch;

import app.checkout.StationsInteractor;
import app.drawer.DrawerScreenController;

import io.welleria.android.timetable.presentation.info.lateness.getnew.choosedate.GetNewLatenessChooseDatePresenter;

/** Sets the @Inject fields of the lateness date-choice presenter. */
public final class GetNewLatenessChooseDateInjector {
  /** Assigns stationsUseCase, the station search the presenter runs. */
  public static void injectStationsUseCase(GetNewLatenessChooseDatePresenter instance, StationsInteractor stationsUseCase) {
    instance.stationsUseCase = stationsUseCase;
  }

  public static void injectRouter(GetNewLatenessChooseDatePresenter instance, DrawerScreenController router) {
    instance.router = router;
  }
}
