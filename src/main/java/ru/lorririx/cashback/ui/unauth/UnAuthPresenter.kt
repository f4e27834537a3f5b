/*
 * Presenter for the signed-out screen that turns user actions into Cicerone router navigation,
 * logging an analytics event before the registration and main routes but not before details.
 */
package ru.lorririx.cashback.ui.unauth

import moxy.MvpView
import moxy.InjectViewState
import ru.terrakok.cicerone.Router
import cashback3.PartnerScreen
import util.ResourceHelper
import ru.lorririx.cashback.ui.BasePresenter
import screens.AppScreen
import screens.RedirectFactoryScreen
import screens.SettingsScreen
import screens.WebFactoryScreen
import tracking.Analytics

@InjectViewState
class UnAuthPresenter(
    private val analytics: Analytics,
    private val router: Router,
    private val rm: ResourceHelper
) : BasePresenter<MvpView>() {

    fun openRegistration() {
        analytics.onRegistrationOpened()
        // The registration page is a web screen whose URL string is resolved through the resource
        // helper from the PartnerScreen key.
        router.navigateTo(
                WebFactoryScreen(PartnerScreen.WEB_TITLE, rm.getString(PartnerScreen.WEB_URL)))
    }

    fun openDetails(screen: AppScreen) {
        router.navigateTo(RedirectFactoryScreen(screen))
    }

    fun openMain() {
        analytics.onMainOpened()
        router.navigateTo(SettingsScreen())
    }
}
