package app.di2;

import io.welleria.android.timetable.presentation.thanksbuying.ThanksBuyingPresenter;

/**
 * Injector built by ThanksBuyingComponent; ComponentRegistry caches it under this type.
 */
public interface ThanksBuyingInjector {

    void inject(ThanksBuyingPresenter thanksBuyingPresenter);
}
