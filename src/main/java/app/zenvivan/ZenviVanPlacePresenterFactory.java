/*
 * Dagger factory for ZenviVanPlacePresenter. It keeps one provider per constructor argument, and
 * each get pulls a value from each provider and builds a new presenter through newInstance. The
 * static create and newInstance serve wiring code that has either providers or ready values.
 */
package app.zenvivan;

import app.checkout.ExpressUseCase;
import app.checkout.BenefitsUseCase;
import app.drawer.BaseDrawerScreen;

import io.welleria.android.timetable.presentation.express.benefithelperplace.ZenviVanPlacePresenter;

import javax.inject.Provider;
import dagger.internal.Factory;

public final class ZenviVanPlacePresenterFactory implements Factory<ZenviVanPlacePresenter> {
  private final Provider<ExpressUseCase> routerProvider;
  private final Provider<BenefitsUseCase> interactorProvider;
  private final Provider<BaseDrawerScreen> storeProvider;

  public ZenviVanPlacePresenterFactory(
      Provider<ExpressUseCase> routerProvider,
      Provider<BenefitsUseCase> interactorProvider,
      Provider<BaseDrawerScreen> storeProvider) {
    this.routerProvider = routerProvider;
    this.interactorProvider = interactorProvider;
    this.storeProvider = storeProvider;
  }

  @Override
  public ZenviVanPlacePresenter get() {
    // Providers are queried on every call, so whether arguments are shared between presenters
    // depends on the providers' scopes, not on this factory.
    return newInstance(routerProvider.get(), interactorProvider.get(), storeProvider.get());
  }

  public static ZenviVanPlacePresenterFactory create(
      Provider<ExpressUseCase> routerProvider,
      Provider<BenefitsUseCase> interactorProvider,
      Provider<BaseDrawerScreen> storeProvider) {
    return new ZenviVanPlacePresenterFactory(routerProvider, interactorProvider, storeProvider);
  }

  public static ZenviVanPlacePresenter newInstance(ExpressUseCase router,
      BenefitsUseCase interactor, BaseDrawerScreen store) {
    return new ZenviVanPlacePresenter(router, interactor, store);
  }
}
