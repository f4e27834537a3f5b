/*
 * Picks the URL and title of a legal document for the view and turns tel: and mailto: links into
 * dialer or support-mail requests. onInit injects its dependencies from the AgreementInjector
 * component, and onTearDown clears that component. The lateinit fields therefore can't be read
 * before onInit. View commands go through viewState.
 */
package io.welleria.android.timetable.presentation.agreements.item

import android.content.res.Resources
import android.net.Uri
import app.agreement.LegalDocument
import app.di.ComponentRegistry
import app.di2.AgreementInjector
import app.drawer.DrawerScreenController
import app.share.ResourceProvider
import app.storage.FileLoggingHandler
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import java.util.Locale
import javax.inject.Inject
import moxy.InjectViewState
import melrivo.MelriVoView

@InjectViewState
class AgreementPresenter: BasePresenter<MelriVoView>() {
    companion object

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var resources: Resources

    @Inject
    lateinit var deviceInfo: DeviceInfo

    @Inject
    lateinit var loggingRepository: FileLoggingHandler

    @Inject
    lateinit var rm: ResourceProvider

    override fun onInit() {
        ComponentRegistry.getComponent(AgreementInjector::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(AgreementInjector::class.java)
    }

    /**
     * CHAT_BOT uses a fixed URL, and every other type resolves its urlRes through rm. The title is
     * sent before the URL.
     */
    fun loadDocument(policyType: LegalDocument) {
        val url = when (policyType) {
            LegalDocument.CHAT_BOT -> "https://company.example/mobile_bot/qr-web-view.html"
            else -> rm.getString(policyType.urlRes)
        }
        viewState.showMessageRes(policyType.titleRes)
        viewState.showErrorMessage(url)
    }

    // Consumes tel: and mailto: links; any other link is left to the WebView.
    fun handleLink(uri: Uri): Boolean {
        // Returning true stops the WebView from opening the link. For example, "tel:+123" passes
        // "+123" to showWarning.
        return when {
            "tel" == uri.scheme -> {
                Logger.withTag("Agreement").log("Go to a dialer: '${uri.schemeSpecificPart}'")
                viewState.showWarning(uri.schemeSpecificPart)
                true
            }
            "mailto" == uri.scheme -> {
                Logger.withTag("Agreement").log("Go to a mail: '${uri.schemeSpecificPart}'")
                sendEmail(uri.schemeSpecificPart)
                true
            }
            else -> false
        }
    }

    /**
     * The address from the mailto: link is not the recipient. The ticket always goes to the fixed
     * support address, with version, device, OS, language and log file URIs.
     */
    private fun sendEmail(email: String?) {
        if (email == null) return
        viewState.shareTicket("mobile.support@company.example",
                deviceInfo.versionName,
                deviceInfo.versionCode.toString(),
                deviceInfo.deviceModel + " " + deviceInfo.buildDisplayedVersion,
                deviceInfo.androidDisplayedVersion + " API " + deviceInfo.androidSDKVersion,
                Locale.getDefault().displayLanguage,
                loggingRepository.getLogFileUris())
    }
}
