/*
 * Routes turnstile menu choices. onInit injects router through the PushInjector component.
 * handleEvent then opens TicketTypeDrawerScreen with NFC_TURNSTILE for Default or QR_TURNSTILE for
 * Alternate.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.turnstile

import app.viewstate.ActivationType
import app.di.ComponentRegistry
import app.di2.PushInjector
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.TicketTypeDrawerScreen
import app.common.Options
import app.common.Options.Alternate
import app.common.Options.Default
import app.common.Placeholder
import app.common.Selectable

@InjectViewState
class TurnstileActivatePresenter : MviPresenter<Options, Placeholder, Selectable>() {

    override fun onInit() {
        ComponentRegistry.getComponent(PushInjector::class.java).inject(this)
    }

    lateinit var router: DrawerScreenController

    /**
     * runCatching turns any navigation error, or an uninjected router, into a failed Result<Unit>
     * instead of a crash. Callers drop that Result.
     */
    fun handleEvent(event: Options) = runCatching<Unit> {
        when(event) {

            Alternate -> router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_TURNSTILE))

            Default -> router.navigateTo(TicketTypeDrawerScreen(ActivationType.NFC_TURNSTILE))
        }
    }

}
