/*
 * Shows a legal document or other web page in a WebView that AgreementPresenter chooses.
 * setupViews sets up the WebView, reads the LegalDocument from the arguments and asks the
 * presenter to load it. The presenter answers through showMessageRes with the title and
 * showErrorMessage with the URL. Clicked links go to presenter.handleLink, which can call back
 * shareTicket or showWarning. For uploads, AgreementChromeClient keeps the page's callback in
 * filePathCallback and starts a chooser with request code 1, and the result returns through the
 * MainActivity listener to handleFileChooserResult.
 */
package io.welleria.android.timetable.presentation.agreements.item

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar
import androidx.appcompat.widget.Toolbar
import app.agreement.LegalDocument
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.main.MainActivity
import io.welleria.android.timetable.R.id as ViewIds
import moxy.presenter.InjectPresenter
import extensions.setVisible
import melrivo.MelriVoView

class AgreementFragment : BaseFragment(), MelriVoView {

    /**
     * Set in onShowFileChooser and cleared in handleFileChooserResult; while it is non-null, the
     * page is waiting for a picked file.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    companion object {
        /**
         * Stores the document type under the "type" key, which setupViews reads back.
         */
        fun newInstance(policyType: LegalDocument): AgreementFragment {
            val args = Bundle()
            args.putSerializable("type", policyType)
            val fragment = AgreementFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned by the bind method of AgreementFragment$$PresentersBinder, not by this class.
     */
    @InjectPresenter
    lateinit var presenter: AgreementPresenter

    override fun getLayoutId(): Int {
        return R.layout.fragment_agreement
    }

    /**
     * The presenter calls this with policyType.titleRes to set the toolbar title.
     */
    override fun showMessageRes(titleRes: Int) {
        setTitleRes(titleRes)
    }

    /**
     * Both clients are attached before any URL is loaded, so progress, links and file requests
     * from the first page go through them.
     */
    @SuppressLint("SetJavaScriptEnabled")
    override fun setupViews() {
        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)
        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)

        requireView().findViewById<WebView>(ViewIds.webView).webChromeClient = AgreementChromeClient()
        requireView().findViewById<WebView>(ViewIds.webView).webViewClient = AgreementWebViewClient()
        requireView().findViewById<WebView>(ViewIds.webView).settings.javaScriptEnabled = true
        requireView().findViewById<WebView>(ViewIds.webView).settings.domStorageEnabled = true

        // Without arguments, no document is loaded and no result listener is registered.
        val bundle = arguments ?: return
        // API 33 and later uses the typed getSerializable, while older releases cast the untyped
        // result.
        val policyType = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            bundle.getSerializable("type", LegalDocument::class.java)!!
        } else {
            @Suppress("DEPRECATION")
            (bundle.getSerializable("type") as? LegalDocument)!!
        }
        presenter.loadDocument(policyType)
        // Only a MainActivity host gets a listener, so only there does the chooser result reach
        // handleFileChooserResult.
        if (activity is MainActivity) {
            (activity as MainActivity).setActivityResultListener { requestCode, resultCode, data ->
                handleFileChooserResult(requestCode, resultCode, data)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    // Hands the file picked in the chooser (request code 1) back to the waiting web page.
    private fun handleFileChooserResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Code 1 matches the request code passed to startActivityForResult in onShowFileChooser.
        if (requestCode != 1) return
        if (filePathCallback == null) return
        var result: Uri? = null
        // For example, RESULT_CANCELED or a null Intent leaves result null.
        if (data != null && resultCode == Activity.RESULT_OK) {
            result = data.data
        }
        // A cancelled or empty pick answers the callback with null. The field is then cleared, so
        // a later result is ignored.
        filePathCallback?.onReceiveValue(if (result != null) arrayOf(result) else null)
        filePathCallback = null
    }

    /**
     * Loads the given string as the page URL; loadDocument passes the document URL here.
     */
    override fun showErrorMessage(content: String) {
        requireView().findViewById<WebView>(ViewIds.webView).loadUrl(content)
    }

    /**
     * Routes link navigation to the presenter and handles TLS errors for the document page.
     */
    private inner class AgreementWebViewClient : WebViewClient() {
        private fun handleUri(uri: Uri): Boolean {
            return presenter.handleLink(uri)
        }

        /**
         * On any SSL error the load is cancelled instead of continuing.
         */
        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            handler?.cancel()
        }

        /**
         * Both the older String overload and the request overload go to handleUri, and returning
         * true keeps the WebView from loading that link itself.
         */
        override fun shouldOverrideUrlLoading(view: WebView, url: String) = handleUri(Uri.parse(url))

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) = handleUri(request.url)
    }

    private inner class AgreementChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            // Progress can arrive after the fragment has been detached, when requireView would
            // throw.
            if (!isAdded) return
            // The bar shows while progress is below 100 and hides at 100.
            requireView().findViewById<ProgressBar>(ViewIds.progress).setVisible(newProgress < 100)
        }

        override fun onShowFileChooser(
            webView: WebView?,
            filePathCallback: ValueCallback<Array<Uri>>?,
            fileChooserParams: FileChooserParams?
        ): Boolean {
            // Keeps the page's callback so that handleFileChooserResult can answer it later.
            this@AgreementFragment.filePathCallback = filePathCallback
            val contentSelectionIntent = Intent(Intent.ACTION_GET_CONTENT)
            contentSelectionIntent.addCategory(Intent.CATEGORY_OPENABLE)
            // Only images are offered in the picker.
            contentSelectionIntent.type = "image/*"
            val chooserIntent = Intent.createChooser(contentSelectionIntent, "File Chooser")

            // The result goes to the activity's onActivityResult, which is why the MainActivity
            // listener is needed.
            requireActivity().startActivityForResult(chooserIntent, 1)
            // Returning true tells the WebView that the stored callback will be answered.
            return true
        }
    }

    /**
     * Builds the mail subject and the body from string resources with the version and device
     * details, then opens a mail app with the attachments.
     */
    override fun shareTicket(whom: String, versionName: String?, versionCode: String?, deviceInfo: String?, osVersion: String, lng: String, attachFiles: ArrayList<Uri>) {
        val title = getString(R.string.support_call_back_email_title)
        val content = getString(R.string.support_call_back_email_body, versionName, versionCode, deviceInfo, osVersion, lng)
        openInMailApplication(whom, title, content, attachFiles)
    }

    /**
     * Passes the number from a tel: link to dialPhone.
     */
    override fun showWarning(number: String) {
        dialPhone(number)
    }
}
