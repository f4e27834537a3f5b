/*
 * Keeps the ticket data for the reactivation screen and, when the user continues, opens the QR
 * scanner screen with that data.
 */
package io.welleria.android.timetable.presentation.showticket.reactivation

import app.ui.base.BaseMvpView
import app.di2.AppDependencies
import app.di.ComponentRegistry
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.QrScannerDrawerScreen
import app.model2.ShowTicketData

@InjectViewState
class ReactivationPresenter(
    private val showTicketData: ShowTicketData,
) : BasePresenter<BaseMvpView>() {

    /**
     * Assigned in onInit. Calling navigateNext before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var router: DrawerScreenController

    override fun onInit() {
        val dependencies = ComponentRegistry.getComponent(AppDependencies::class.java)
        router = dependencies.router()
    }

    fun navigateNext() {
        // Passes the same ticket data on, together with a true flag.
        router.navigateTo(QrScannerDrawerScreen(showTicketData, true))
    }

    companion object
}
