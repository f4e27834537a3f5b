/*
 * Full-screen web page screen whose title resource and URL come from newInstance arguments.
 * onViewReady configures the WebView and hands those arguments to the presenter, which answers
 * through showUrl and setTitle. Every link navigation passes through UrlClient to the presenter's
 * dialer check, and a positive result keeps the WebView from loading that link; callPhone is then
 * the presenter's route to dialing. ChromeClient only drives the progress bar.
 */
package webview

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import cashback3.LayoutIds
import cashback3.ViewIds
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.webview.WebViewPresenter
import app.screens.BaseFragment
import ui.text.gone
import extensions.setVisible

class WebPageFragment : BaseFragment(), WebPageView {
    lateinit var presenterProvider: javax.inject.Provider<WebViewPresenter>
    private val presenter by moxyPresenter { presenterProvider.get() }
    override fun showUrl(content: String) {
        requireView().findViewById<WebView>(ViewIds.PageId).loadUrl(content)
    }

    override fun callPhone(number: String) = dialPhone(number)

    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun getLayoutResId(): Int = LayoutIds.WebPage

    /**
     * Order matters: both clients and settings are installed before the presenter is asked to show
     * the page, so the first loadUrl already runs with JavaScript, DOM storage and cookies
     * configured.
     */
    override fun onViewReady() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.ToolbarId)
        setupToolbar(toolbar)

        val includedToolbar = requireView().findViewById<View>(ViewIds.IncludedToolbarId)
        // The layout's included toolbar is hidden and the separate Toolbar above is used instead.
        includedToolbar.gone()

        val webView = requireView().findViewById<WebView>(ViewIds.PageId)
        webView.webChromeClient = ChromeClient()
        webView.webViewClient = UrlClient()

        val webSetting = webView.settings
        webSetting.javaScriptEnabled = true
        webSetting.javaScriptCanOpenWindowsAutomatically = true
        webSetting.domStorageEnabled = true
        webSetting.databaseEnabled = true
        webSetting.allowContentAccess = true

        CookieManager.getInstance().setAcceptThirdPartyCookies(webView, true)

        // Without arguments the method stops here and nothing is loaded; a missing url becomes an
        // empty string, and a missing title reads as 0.
        val args = arguments ?: return
        val title = args.getInt("title")
        val url = args.getString("url")
        presenter.showPage(title, url ?: "")
    }

    override fun setTitle(titleRes: Int) = setTitleRes(titleRes)

    override fun onDestroyView() {
        super.onDestroyView()
    }

    private inner class ChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress can arrive after the fragment is detached or its view is destroyed.
            if (!isAdded) return
            val progress = this@WebPageFragment.view?.findViewById<ProgressBar>(ViewIds.ProgressId) ?: return
            // The bar stays visible while loading and hides once progress reaches 100.
            progress.setVisible(newProgress < 100)
        }
    }

    private inner class UrlClient : WebViewClient() {

        private fun handleUrl(uri: Uri): Boolean = presenter.handleDialerLink(uri)

        @Suppress("OverridingDeprecatedMember")
        override fun shouldOverrideUrlLoading(
            view: WebView,
            url: String
        ): Boolean {
            val uri = Uri.parse(url)
            // Returning true makes the WebView skip loading this URL, so links the presenter
            // handles, such as dialer links, never open as pages.
            return handleUrl(uri)
        }

        /**
         * The request-based overload is what newer Android versions call; both overloads share
         * handleUrl so behaviour matches.
         */
        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val uri = request.url
            return handleUrl(uri)
        }
    }

    companion object {
        /**
         * The "title" and "url" keys must match those read in onViewReady.
         */
        fun newInstance(
            header: Int,
            url: String
        ): WebPageFragment {
            val arguments = Bundle()
            arguments.putInt("title", header)
            arguments.putString("url", url)
            val fragment = WebPageFragment()
            fragment.arguments = arguments
            return fragment
        }
    }
}
