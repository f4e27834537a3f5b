/*
 * Turns validator menu events into navigation. onInit injects router through the PushInjector
 * component. handleEvent then opens TicketTypeDrawerScreen with a validator ActivationType chosen
 * by the event.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate.validator

import app.viewstate.ActivationType
import app.di.ComponentRegistry
import app.di2.PushInjector
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.TicketTypeDrawerScreen
import validatormenu.DrabeViaResultPlaceholder
import paymentresult.di.ValidatorActivateEvent
import paymentresult.di.ValidatorActivateEvent.BraroVia
import paymentresult.di.ValidatorActivateEvent.QrActivate
import validatormenu.ValidatorActivateView

@InjectViewState
class ValidatorActivatePresenter : MviPresenter<ValidatorActivateEvent, DrabeViaResultPlaceholder, ValidatorActivateView>() {

    override fun onInit() {
        ComponentRegistry.getComponent(PushInjector::class.java).inject(this)
    }

    /**
     * Must be set by the injection in onInit before handleEvent runs; otherwise the access throws
     * inside runCatching.
     */
    lateinit var router: DrawerScreenController

    /**
     * Returns Result<Unit>. A throw from navigation or from the router is caught, so the fragment,
     * which ignores the value, sees no error.
     */
    fun handleEvent(event: ValidatorActivateEvent) = runCatching<Unit> {
        when(event) {

            // QrActivate gives QR_VALIDATOR and BraroVia gives NFC_VALIDATOR. Both open the
            // same ticket-type drawer screen.
            QrActivate -> router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_VALIDATOR))

            BraroVia -> router.navigateTo(TicketTypeDrawerScreen(ActivationType.NFC_VALIDATOR))
       }
    }

}
