/*
 * Turns taps on the legal-info screen into navigation. onInit fetches the drawer screen controller
 * from the component registry. Each open method then logs the click under the "LegalInfo" tag and
 * pushes an AgreementDrawerScreen for one LegalDocument value.
 */
package io.welleria.android.timetable.presentation.info.rightinfo

import app.agreement.LegalDocument
import app.di.ComponentRegistry
import app.di2.AppDependencies
import app.drawer.AgreementDrawerScreen
import app.drawer.DrawerScreenController
import app.ui.base.BaseMvpView
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState

@InjectViewState
internal class LegalInfoPresenter : BasePresenter<BaseMvpView>() {

	/**
	 * Assigned only in onInit. If any open method runs before onInit, reading it throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var router: DrawerScreenController

	override fun onInit() {
		router = ComponentRegistry.getComponent(AppDependencies::class.java).drawerScreenController()
	}

	fun openUserAgreement() {
		Logger.tag("LegalInfo").info("Click on user agreement")
		router.navigateTo(AgreementDrawerScreen(LegalDocument.USER_AGREEMENT))
	}

	fun openPrivacyPolicy() {
		Logger.tag("LegalInfo").info("Click on privacy policy")
		// The privacy policy maps to the CONFIDENT document.
		router.navigateTo(AgreementDrawerScreen(LegalDocument.CONFIDENT))
	}

	fun openPersonalDataPolicy() {
		Logger.tag("LegalInfo").info("Click on personal data processing policy")
		router.navigateTo(AgreementDrawerScreen(LegalDocument.PERSONAL_DATA))
	}

}
