// Stand-in for the SberPay SDK's app.payment.WebViewConfig (not served): the SDK's copied internals need it to compile.
package app.payment;

/**
 * The settings of the SDK's web page (UrlInterceptingWebViewClient): urlProcessor decides which
 * addresses the SDK takes over instead of the page.
 */
public class WebViewConfig {
    public StringMatcher urlProcessor;

    public WebViewConfig(StringMatcher urlProcessor) {
        this.urlProcessor = urlProcessor;
    }
}
