/*
 * Turns menu taps into navigation: each open method pushes one screen on the Cicerone router, and
 * only the notification-settings entry also reports the tap to analytics.
 */
package ru.lorririx.cashback.ui.info.profilemenu

import moxy.InjectViewState
import moxy.MvpView
import ru.lorririx.cashback.ui.BasePresenter
import ru.terrakok.cicerone.Router
import screens.ContentScreen
import screens.ProfileInfoScreen
import screens.ReviewScreen
import screens.SubscriptionsScreen
import screens.TransactionsScreen
import tracking.Analytics

/**
 * The card holder's menu: profile, card, operations, subscriptions and notification settings.
 */
@InjectViewState
class ProfileMenuPresenter(
    private val router: Router,
    private val analytics: Analytics
) : BasePresenter<MvpView>() {

    fun openProfile() = router.navigateTo(ProfileInfoScreen())

    fun openAboutCard() = router.navigateTo(ContentScreen())

    fun openTransactions() = router.navigateTo(TransactionsScreen())

    fun openSubscriptions() = router.navigateTo(SubscriptionsScreen())

    /**
     * The analytics event is sent before navigation, and the screen this opens is ReviewScreen.
     */
    fun openPushSettings() {
        analytics.onSettingsClick()
        router.navigateTo(ReviewScreen())
    }
}
