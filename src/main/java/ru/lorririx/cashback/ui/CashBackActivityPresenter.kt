/*
 * Activity-level presenter that holds the navigator holder and permission helper the activity
 * attaches on resume, and pushes a requested screen onto the router.
 */
package ru.lorririx.cashback.ui

import app.cashback.PermissionsHelper
import moxy.InjectViewState
import moxy.MvpView
import screens.AppScreen
import ru.terrakok.cicerone.NavigatorHolder
import ru.terrakok.cicerone.Router

@InjectViewState
class CashBackActivityPresenter(
    val permissionHelper: PermissionsHelper,
    val navigatorHolder: NavigatorHolder,
    val router: Router
) : BasePresenter<MvpView>() {

    fun openScreen(screen: AppScreen) {
        router.navigateTo(screen)
    }
}
