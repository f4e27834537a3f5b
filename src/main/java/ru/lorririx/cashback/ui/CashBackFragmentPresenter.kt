/*
 * Fragment presenter that gates navigation on registration state. While registration is
 * incomplete, every target screen is wrapped in RedirectScreen. On the first view attach it makes
 * the support screen, or its redirect, the new root. Registration is checked again on each call,
 * so a change takes effect at the next navigation.
 */
package ru.lorririx.cashback.ui

import app.cashback.PermissionsHelper
import app.cashback2.CashbackRegistrationInteractor
import app.screens.CashBackView
import moxy.InjectViewState
import screens.RedirectScreen
import screens.AppScreen
import screens.SupportScreen
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@InjectViewState
class CashBackFragmentPresenter(
    private val useCase: CashbackRegistrationInteractor,
    val permissionHelper: PermissionsHelper,
    val navigatorHolder: NavigatorHolder,
    private val router: Router
) : BasePresenter<CashBackView>() {

    // Until registration is complete, screens are reached through a redirect.
    private fun navigate(screen: AppScreen) {
        val nextScreen = if (useCase.isRegistrationComplete()) screen else RedirectScreen(screen)
        router.navigateTo(nextScreen)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        openInitialScreen()
    }

    fun showScreen(screen: AppScreen?) {
        // With a null screen nothing is navigated; the view instead receives the registration flag
        // as its visibility.
        screen?.also { navigate(it) } ?: kotlin.run {
            viewState.onVisibilityChanged(useCase.isRegistrationComplete())
        }
    }

    fun openInitialScreen() {
        // newRootScreen clears the back stack, so back cannot return to screens opened before.
        router.newRootScreen(if (useCase.isRegistrationComplete()) SupportScreen() else RedirectScreen(SupportScreen()))
    }
}
