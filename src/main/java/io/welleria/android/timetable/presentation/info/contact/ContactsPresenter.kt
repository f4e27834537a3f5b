/*
 * Supplies the contacts screen's data and actions. onInit takes device info, the log file handler,
 * the router and the settings repository from the component registry. The first view attach sets
 * chat-bot visibility from settings. Dial and mail clicks log and then ask the view to act with
 * the fixed support phone or email, while the chat-bot click navigates to an agreement screen.
 */
package io.welleria.android.timetable.presentation.info.contact

import app.agreement.LegalDocument
import app.di2.AppComponent
import app.di2.AppDependencies
import contacts.ContactsView
import app.di.ComponentRegistry
import app.drawer.AgreementDrawerScreen
import app.drawer.DrawerScreenController
import io.welleria.android.timetable.data.entity.DeviceInfo
import io.welleria.android.timetable.presentation.base.BasePresenter
import java.util.Locale
import logging.Logger
import app.storage.FileLoggingHandler
import moxy.InjectViewState
import app.repository.AppSettingsRepository

@InjectViewState
class ContactsPresenter : BasePresenter<ContactsView>() {

    companion object {
        private const val SUPPORT_PHONE = "88000000000"
        private const val SUPPORT_EMAIL = "mobile.support@company.example"
    }

	/**
	 * These four fields are set only in onInit, and any use before then throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var deviceInfo: DeviceInfo

	private lateinit var loggingRepository: FileLoggingHandler

	private lateinit var router: DrawerScreenController

	private lateinit var settingsRepository: AppSettingsRepository

	override fun onInit() {
		deviceInfo = ComponentRegistry.getComponent(AppComponent::class.java).deviceInfo()
		loggingRepository = ComponentRegistry.getComponent(AppComponent::class.java).loggingRepository()
		router = ComponentRegistry.getComponent(AppDependencies::class.java).router()
		settingsRepository = ComponentRegistry.getComponent(AppComponent::class.java).settingsRepository()
	}

	/**
	 * The setting is read only once per presenter, so a change made while this presenter lives is
	 * not picked up.
	 */
	override fun onFirstViewAttach() {
		super.onFirstViewAttach()
		viewState.setChatBotVisible(settingsRepository.isShowChatBot())
	}

	fun onDialerClick() {
		Logger.tag("Contacts").log("Go to a dialer: '$SUPPORT_PHONE'")
		viewState.dial(SUPPORT_PHONE)
	}

	fun onChatBotClick() {
		Logger.tag("Contacts").log("Go to a chat-bot")
        // The chat-bot is not opened directly; the user first goes to the agreement screen for the
        // CHAT_BOT document.
        router.navigateTo(AgreementDrawerScreen(LegalDocument.CHAT_BOT))
	}

	fun onMailClick() {
		Logger.tag("Contacts").log("Go to a mail: '$SUPPORT_EMAIL'")
        // Device and OS strings are built here. For example, model "M1" with build "B2" gives "M1
        // B2", and Android "13" with SDK 33 gives "13 API 33". The language is the default
        // locale's display name, and the log file URIs become the attachments.
        viewState.sendEmail(SUPPORT_EMAIL, deviceInfo.versionName, deviceInfo.versionCode.toString(), "${deviceInfo.deviceModel} ${deviceInfo.buildDisplayedVersion}", "${deviceInfo.androidDisplayedVersion} API ${deviceInfo.androidSDKVersion}", Locale.getDefault().displayLanguage, loggingRepository.getLogFileUris())
	}
}
