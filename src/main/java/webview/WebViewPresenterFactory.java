/*
 * Dagger factory for WebViewPresenter: get builds a new presenter on each call from the device
 * info and resource helper its providers give at that time.
 */
package webview;

import dagger.internal.Factory;
import javax.inject.Provider;
import ru.lorririx.cashback.domain.DeviceInfo;
import ru.lorririx.cashback.ui.webview.WebViewPresenter;
import util.ResourceHelper;

/**
 * Builds WebViewPresenter from its constructor's providers, queried in constructor order on each get().
 */
public final class WebViewPresenterFactory implements Factory<WebViewPresenter> {
  private final Provider<DeviceInfo> deviceInfoProvider;
  private final Provider<ResourceHelper> rmProvider;

  /**
   * Both providers are kept and are only read when get is called.
   */
  public WebViewPresenterFactory(Provider<DeviceInfo> deviceInfoProvider, Provider<ResourceHelper> rmProvider) {
    this.deviceInfoProvider = deviceInfoProvider;
    this.rmProvider = rmProvider;
  }

  @Override
  public WebViewPresenter get() {
    // Device info is read before the resource helper, matching the constructor's parameter order.
    return newInstance(deviceInfoProvider.get(), rmProvider.get());
  }

  public static WebViewPresenterFactory create(Provider<DeviceInfo> deviceInfoProvider, Provider<ResourceHelper> rmProvider) {
    return new WebViewPresenterFactory(deviceInfoProvider, rmProvider);
  }

  /**
   * Builds the presenter straight from values, skipping providers.
   */
  public static WebViewPresenter newInstance(DeviceInfo deviceInfo, ResourceHelper rm) {
    return new WebViewPresenter(deviceInfo, rm);
  }
}
