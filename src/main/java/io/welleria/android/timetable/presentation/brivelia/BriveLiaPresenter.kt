/*
 * Chooses which ticket activation instruction screen to open from the stored ticket data.
 * setTicketData must run first because showTicketData is lateinit, and it hides the QR instruction
 * unless both stations have wicket QR. The NFC and QR openers pick the validator variant when
 * instruction equals PA2validatorTutorial and the turnstile variant otherwise.
 */
package io.welleria.android.timetable.presentation.brivelia

import brivelia.BriveLiaView
import app.analytics.TicketAnalyticsReporter
import app.drawer.DrawerScreenController
import app.drawer.TicketTypeDrawerScreen
import app.model2.ShowTicketData
import app.viewstate.ActivationType
import io.welleria.android.timetable.presentation.base.BasePresenter
import moxy.InjectViewState

@InjectViewState
class BriveLiaPresenter(
        private val router: DrawerScreenController,
        private val analytics: TicketAnalyticsReporter
) : BasePresenter<BriveLiaView>() {

    private lateinit var showTicketData: ShowTicketData

    fun setTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData

        // Example: if the from station has wicket QR and the to station does not, the instruction
        // is hidden. It stays only when both are true.
        if (!showTicketData.fromStationHasWicketQR || !showTicketData.toStationHasWicketQR) {
            viewState.hideQrInstruction()
        }
    }

    fun openNfcScreen() {
        if (showTicketData.instruction == "PA2validatorTutorial") {
            router.navigateTo(TicketTypeDrawerScreen(ActivationType.NFC_VALIDATOR))
        } else {
            router.navigateTo(TicketTypeDrawerScreen(ActivationType.NFC_TURNSTILE))
        }
    }

    fun openQrScreen() {
        if (showTicketData.instruction == "PA2validatorTutorial") {
            router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_VALIDATOR))
        } else {
            router.navigateTo(TicketTypeDrawerScreen(ActivationType.QR_TURNSTILE))
        }
    }

    companion object
}
