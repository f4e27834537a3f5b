package app.di2;

import io.welleria.android.timetable.presentation.qrscanner.QRScannerPresenter;

/**
 * Injector built by QRScannerComponent; ComponentRegistry caches it under this type.
 */
public interface QRScannerInjector {

    void inject(QRScannerPresenter qrScannerPresenter);
}
