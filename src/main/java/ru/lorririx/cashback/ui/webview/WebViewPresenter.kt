/*
 * Presenter behind a web page screen: showPage pushes a title resource and then a URL to the view
 * state, and handleDialerLink intercepts telephone links.
 */
package ru.lorririx.cashback.ui.webview

import android.net.Uri
import logging.Logger
import moxy.InjectViewState
import util.ResourceHelper
import ru.lorririx.cashback.domain.DeviceInfo
import ru.lorririx.cashback.ui.BasePresenter
import webview.WebPageView

@InjectViewState
class WebViewPresenter(
    private val deviceInfo: DeviceInfo,
    private val rm: ResourceHelper
) : BasePresenter<WebPageView>() {

    fun showPage(titleRes: Int, url: String) {
        viewState.setTitle(titleRes)
        viewState.showUrl(url)
    }

    fun handleDialerLink(uri: Uri): Boolean {
        // The scheme check is exact, so for tel:+100 the view dials +100 and true is returned,
        // while any other scheme returns false without touching the view.
        return if ("tel" == uri.scheme) {
            Logger.tag("WebView").log("Go to a dialer: '${uri.schemeSpecificPart}'")
            viewState.callPhone(uri.schemeSpecificPart)
            true
        } else false
    }

    companion object
}
