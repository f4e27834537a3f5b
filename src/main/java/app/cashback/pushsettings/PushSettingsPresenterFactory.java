/*
 * Turns two providers into a PushSettingsPresenter: get() reads the settings interactor, then the
 * analytics, and passes both to newInstance, which calls the constructor. create() only stores the
 * providers, and newInstance serves callers that already hold both objects.
 */
package app.cashback.pushsettings;

import app.cashback2.CashbackPushSettingsInteractor;
import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.ui.pushsettings.PushSettingsPresenter;
import tracking.Analytics;

/**
 * Builds PushSettingsPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class PushSettingsPresenterFactory implements Factory<PushSettingsPresenter> {
  private final Provider<CashbackPushSettingsInteractor> settingsUseCaseProvider;
  private final Provider<Analytics> analyticsProvider;

  public PushSettingsPresenterFactory(Provider<CashbackPushSettingsInteractor> settingsUseCaseProvider, Provider<Analytics> analyticsProvider) {
    this.settingsUseCaseProvider = settingsUseCaseProvider;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public PushSettingsPresenter get() {
    // Every call builds a new presenter. A provider that throws stops the call before
    // construction, and the second provider is not read if the first one fails.
    return newInstance(settingsUseCaseProvider.get(), analyticsProvider.get());
  }

  public static PushSettingsPresenterFactory create(Provider<CashbackPushSettingsInteractor> settingsUseCaseProvider, Provider<Analytics> analyticsProvider) {
    return new PushSettingsPresenterFactory(settingsUseCaseProvider, analyticsProvider);
  }

  public static PushSettingsPresenter newInstance(CashbackPushSettingsInteractor settingsUseCase, Analytics analytics) {
    return new PushSettingsPresenter(settingsUseCase, analytics);
  }
}
