/*
 * Shows one policy page in a WebView, with a Moxy presenter deciding what to load and which links
 * to dial. newInstance stores the PolicyType in the arguments. onAttach injects the presenter
 * provider. onViewReady installs the WebView clients and then asks the presenter to show that
 * policy. The presenter answers through loadUrl2, dial and showErrorMessage, and each link the
 * page opens goes back to it through handleDialLink.
 */
package agreement

import dagger.android.support.AndroidSupportInjection
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import io.welleria.android.timetable.R
import app.screens.BaseFragment
import javax.inject.Inject
import javax.inject.Provider
import kotlinx.android.synthetic.main.fragment_agreement.*
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.agreement.AgreementPresenter
import extensions.setVisible

class AgreementFragment2 : BaseFragment(), AgreementView {

    companion object {
        fun newInstance(type: PolicyType): AgreementFragment2 {
            val bundle = Bundle().apply {
                // The "type" key must match the one read in onViewReady.
                putSerializable("type", type)
            }
            return AgreementFragment2().apply {
                arguments = bundle
            }
        }
    }

    @Inject
    lateinit var presenterProvider: Provider<AgreementPresenter>

    /**
     * moxyPresenter creates the presenter through the provider on first access, so the provider
     * must already be injected by then.
     */
    private val presenter: AgreementPresenter by moxyPresenter {
        presenterProvider.get()
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before any lifecycle
        // code can reach the presenter.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun loadUrl2(url: String) {
        webView.loadUrl(url)
    }

    override fun dial(phone: String) {
        dialPhone(phone)
    }

    /**
     * The error resource is shown as the toolbar title, not as a separate message.
     */
    override fun showErrorMessage(resId: Int) {
        setTitleRes(resId)
    }

    override fun getLayoutResId(): Int = R.layout.fragment_agreement

    override fun onViewReady() {
        setupToolbar(toolbar)
        // The clients are set before showPolicy, so any page the presenter loads is already
        // tracked and filtered by them.
        with(webView) {
            webChromeClient = ProgressChromeClient()
            webViewClient = UrlOverrideClient()
        }

        // If the fragment was created without arguments, no policy is requested and the WebView
        // stays empty.
        val args = arguments ?: return

        // The cast throws if "type" is missing or is not a PolicyType.
        presenter.showPolicy(args.getSerializable("type") as PolicyType)
    }

    // Shows the progress bar until the page has fully loaded
    private inner class ProgressChromeClient : WebChromeClient() {

        override fun onProgressChanged(view: WebView, progress: Int) {
            // Skips updates once the fragment is detached, because its views may no longer exist.
            if (isAdded) {
                // The bar is visible at, for example, 40 and hidden at 100.
                this@AgreementFragment2.progress
                    .setVisible(progress < 100)
            }
        }
    }

    // Lets the presenter decide whether a link is handled outside the WebView
    private inner class UrlOverrideClient : WebViewClient() {

        private fun handleUri(uri: Uri) = presenter.handleDialLink(uri)

        /**
         * Older WebView versions call this String overload and newer ones call the request
         * overload, and both go to the presenter. Returning true stops the WebView from loading
         * the link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean =
            handleUri(Uri.parse(url))

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean = handleUri(request.url)
    }
}
