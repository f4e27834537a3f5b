package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate

import app.di.ComponentRegistry
import app.di2.PushInjector
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.TurnstileActivateScreen
import app.drawer.ValidatorActivateScreen
import nfcqrmenu.Marker
import nfcqrmenu.Marker.DefaultMarker
import nfcqrmenu.Marker.NoneMarker
import nfcqrmenu.NfcQrActivateOptionsView
import nfcqrmenu.Placeholder

/**
 * Turns the option menu's markers into drawer navigation.
 */
@InjectViewState
class NfcQrActivatePresenter : MviPresenter<Marker, Placeholder, NfcQrActivateOptionsView>() {
    override fun onInit() {
        // Sets router through PushInjector. Until this has run, router is uninitialised.
        ComponentRegistry.getComponent(PushInjector::class.java).inject(this)
    }

    lateinit var router: DrawerScreenController

    /**
     * runCatching catches an uninitialised router or a navigation error. The fragment discards the
     * Result, so the screen just stays put.
     */
    fun handleEvent(event: Marker) = runCatching<Unit> {
        when(event) {

            NoneMarker -> router.navigateTo(TurnstileActivateScreen())
            DefaultMarker -> router.navigateTo(ValidatorActivateScreen())
        }
    }
}
