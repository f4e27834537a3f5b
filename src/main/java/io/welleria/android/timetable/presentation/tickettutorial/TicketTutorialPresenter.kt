/*
 * Presenter for the ticket tutorial. `onInit` gets the router injected from the registry's
 * `TutorialInjector`, `onTearDown` clears that component, and `navigateBack` exits through the
 * router.
 */
package io.welleria.android.timetable.presentation.tickettutorial

import app.di2.TutorialInjector
import app.di.ComponentRegistry
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import app.drawer.DrawerScreenController
import app.ui.base.BaseMvpView

class TicketTutorialPresenter : BasePresenter<BaseMvpView>() {

    /**
     * This is set only by the injection in `onInit`, so `navigateBack` must not run before it.
     */
    @Inject lateinit var router: DrawerScreenController

    override fun onInit() {
        ComponentRegistry.getComponent(TutorialInjector::class.java).injectTicketTutorialPresenter(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(TutorialInjector::class.java)
    }

    fun navigateBack() {
        router.exit()
    }
}
