/*
 * Static helpers that write dependencies straight into an AgreementPresenter's fields, one method
 * per field. Each method only assigns, so it must run before the presenter first reads that field.
 * Calling a method again replaces the earlier value.
 */
package agreementitem;

import android.content.res.Resources;

import app.drawer.DrawerScreenController;
import app.share.ResourceProvider;
import app.storage.FileLoggingHandler;
import io.welleria.android.timetable.data.entity.DeviceInfo;
import io.welleria.android.timetable.presentation.agreements.item.AgreementPresenter;

/** Sets the @Inject fields of the legal document presenter. */
public final class AgreementPresenterInjector {
  /** Assigns the router. */
  public static void injectRouter(AgreementPresenter instance, DrawerScreenController router) {
    instance.router = router;
  }

  public static void injectResources(AgreementPresenter instance, Resources resources) {
    instance.resources = resources;
  }

  public static void injectDeviceInfo(AgreementPresenter instance, DeviceInfo deviceInfo) {
    instance.deviceInfo = deviceInfo;
  }

  /** Assigns loggingRepository, the log files a support mail attaches. */
  public static void injectAuthStorage(AgreementPresenter instance, FileLoggingHandler loggingRepository) {
    instance.loggingRepository = loggingRepository;
  }

  public static void injectResourceHelper(AgreementPresenter instance, ResourceProvider rm) {
    instance.rm = rm;
  }
}
