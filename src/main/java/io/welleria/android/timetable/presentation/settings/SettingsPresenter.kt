/*
 * Gives the settings screen its two subtitles and sends its two row clicks to other drawer screens
 * through DrawerScreenController. onInit field-injects the dependencies from the PresenterScope
 * component, and onTearDown clears that component. The lateinit fields can therefore be used only
 * between the two calls.
 */
package io.welleria.android.timetable.presentation.settings

import app.analytics.TicketAnalyticsReporter
import app.di2.PresenterScope
import app.di.ComponentRegistry
import app.checkout.SettingsInteractor
import app.drawer.DrawerScreenController
import app.drawer.PushSettingsDrawerScreen
import app.drawer.StartPointScreen
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import app.timetable.main.DrawerItem
import moxy.InjectViewState
import settings.views.SettingsView

/**
 * Settings presenter class - to show subtitle texts and handle button clicks
 */
@InjectViewState
class SettingsPresenter : BasePresenter<SettingsView>() {

    companion object {
        private const val SETTINGS_LOG_TAG = "Settings"
    }

    lateinit var settingsUseCase: SettingsInteractor

    lateinit var router: DrawerScreenController

    lateinit var analytics: TicketAnalyticsReporter

    override fun onInit() {
        ComponentRegistry.getComponent(PresenterScope::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(PresenterScope::class.java)
    }

    fun updateView() {
        // Any DrawerItem other than the four listed, schedule included, falls through to the
        // schedule subtitle. For example, a default of FAVORITES calls only showFavoritesSubtitle.
        when (settingsUseCase.defaultScreen) {
            DrawerItem.FAVORITES -> viewState.showFavoritesSubtitle()
            DrawerItem.MY_TICKETS -> viewState.showMyTicketsSubtitle()
            DrawerItem.CASH_BACK -> viewState.showCashBackSubtitle()
            DrawerItem.BUY_TICKET -> viewState.showBuyTicketsSubtitle()
            else -> viewState.showScheduleSubtitle()
        }
        // The push row shows ready-made text from the interactor, whatever start screen is chosen.
        viewState.setSubtitleText(settingsUseCase.pushFeaturesText)
    }

    fun onStartClick() {
        Logger.tag(SETTINGS_LOG_TAG).info("On start screen click")
        // Only this click is reported to analytics; the push settings click below is only logged.
        analytics.reportStartScreenSettingClick()
        router.navigateTo(StartPointScreen())
    }

    fun onPushSettingsClick() {
        Logger.tag(SETTINGS_LOG_TAG).info("On push settings screen click")
        router.navigateTo(PushSettingsDrawerScreen())
    }
}
