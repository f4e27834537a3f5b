/*
 * Maps the menu's two markers to navigation. onInit injects this presenter through the
 * PushInjector component, which must set router. handleEvent then sends NoneMarker to
 * TurnstileActivateScreen and DefaultMarker to ValidatorActivateScreen.
 */
package io.welleria.android.timetable.presentation.info.tickethelp.nfcqractivate

import app.di.ComponentRegistry
import app.di2.PushInjector
import io.welleria.android.timetable.presentation.base.mvi.MviPresenter
import moxy.InjectViewState
import app.drawer.DrawerScreenController
import app.drawer.TurnstileActivateScreen
import app.drawer.ValidatorActivateScreen
import app.markers.Marker2
import app.markers.Marker2.DefaultMarker
import app.markers.Marker2.NoneMarker
import app.markers.PlaceholderKey
import app.markers.Placeholder

@InjectViewState
class NfcQrActivatePresenter : MviPresenter<Marker2, Placeholder, PlaceholderKey>() {
    override fun onInit() {
        ComponentRegistry.getComponent(PushInjector::class.java).inject(this)
    }

    lateinit var router: DrawerScreenController

    /**
     * runCatching catches any throw, including one from an unset router, and returns it as a
     * failed Result<Unit>. The fragment ignores this return value.
     */
    fun handleEvent(event: Marker2) = runCatching<Unit> {
        when(event) {

            NoneMarker -> router.navigateTo(TurnstileActivateScreen())
            DefaultMarker -> router.navigateTo(ValidatorActivateScreen())
        }
    }
}
