/*
 * Keeps the push switches in step with the stored push features. It loads them when a view
 * attaches, and on each toggle it writes the change through SettingsInteractor and redraws from
 * the set that the call returns.
 */
package io.welleria.android.timetable.presentation.settings.push

import app.analytics.TicketAnalyticsReporter
import android.content.Context
import app.di2.PresenterScope
import app.di.ComponentRegistry
import app.checkout.SettingsInteractor
import app.drawer.CashBackScreen
import app.drawer.DrawerScreenController
import io.welleria.android.timetable.data.entity.AppPushFeature
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.pushsettings.PushSettingsView
import screens.ReviewScreen

/**
 * Push settings presenter class - to show enabled push features and handle switch changes
 */
@InjectViewState
class PushSettingsPresenter : BasePresenter<PushSettingsView>() {

	companion object {}

	lateinit var settingsUseCase: SettingsInteractor

	lateinit var analytics: TicketAnalyticsReporter

	lateinit var context: Context

	lateinit var router: DrawerScreenController

	override fun onInit() {
		ComponentRegistry.getComponent(PresenterScope::class.java).inject(this)
	}

	override fun onDestroy() {
		settingsUseCase.observeSettingsReset().subscribe()
		super.onDestroy()
	}

	override fun attachView(view: PushSettingsView) {
		super.attachView(view)
		// Sent on every attach, so a recreated fragment shows the stored features rather than the
		// default state of its switches.
		viewState.showEnabledFeatures(settingsUseCase.pushFeatures)
	}

	fun onDetailsClick() = router.navigateTo(CashBackScreen(ReviewScreen()))

	/**
	 * Redraws from the set that enablePushFeature or disablePushFeature returns, not from enabled
	 * alone. The enabled state of the other switches therefore follows that returned set.
	 */
	fun setFeatureEnabled(pushFeature: AppPushFeature, enabled: Boolean) =
		viewState.showEnabledFeatures(
			if (enabled) {
				settingsUseCase.enablePushFeature(pushFeature)
			} else {
				settingsUseCase.disablePushFeature(pushFeature)
			}
		)
}
