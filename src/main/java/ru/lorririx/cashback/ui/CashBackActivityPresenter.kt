package ru.lorririx.cashback.ui

import app.cashback.PermissionHelper
import moxy.InjectViewState
import moxy.MvpView
import screens.AppScreen
import wp.e_2
import wp.f_2

@InjectViewState
class CashBackActivityPresenter(
    val permissionHelper: PermissionHelper,
    val navigatorHolder: e_2,
    val router: f_2
) : BasePresenter<MvpView>() {

    /**
     * Called with the intent's screen on every onCreate of the activity.
     */
    fun openScreen(screen: AppScreen) {
        router.h(screen)
    }
}
