package webview;

import javax.inject.Provider;
import ru.lorririx.cashback.ui.webview.WebViewPresenter;

/**
 * Writes the injected members into WebPageFragment's public fields.
 */
public final class WebPageFragmentMembersInjector {

  public static void injectPresenter(WebPageFragment instance, Provider<WebViewPresenter> presenterProvider) {
    instance.presenterProvider = presenterProvider;
  }

}
