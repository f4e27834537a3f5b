/*
 * WebView client that decides URL overriding by asking the host config's URL matcher, in both the
 * string form and the request form of shouldOverrideUrlLoading.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class UrlInterceptingWebViewClient extends WebViewClient {
    public final WebViewConfig host;

    public UrlInterceptingWebViewClient(WebViewConfig host) {
        this.host = host;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        WebViewConfig host = this.host;
        StringMatcher stringMatcher = host.urlProcessor;
        // Under the WebViewClient contract, a true result stops the WebView from loading the URL
        // itself, and false lets it load.
        if (stringMatcher != null) {
            return stringMatcher.matches(url);
        }
        // Reaching here means urlProcessor was never set; the call throws, so the return below is
        // not reached.
        Intrinsics.throwUninitializedPropertyAccessException("urlProcessor");
        return false;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        WebViewConfig host = this.host;
        StringMatcher stringMatcher = host.urlProcessor;
        if (stringMatcher != null) {
            // A null request or URI leaves url null, and that null is passed to the matcher as it
            // is.
            String url = null;
            if (request != null) {
                Uri uri = request.getUrl();
                if (uri != null) {
                     url = uri.toString();
                }
            }
            return stringMatcher.matches(url);
        }
        Intrinsics.throwUninitializedPropertyAccessException("urlProcessor");
        return false;
    }
}
