/*
 * Presenter for the lateness tutorial. onInit fills its injected fields from the registered
 * TutorialInjector component, finishTutorial turns sound on and asks the view to close, and
 * onTearDown removes that component from the registry.
 */
package io.welleria.android.timetable.presentation.tutorial.lateness

import app.di2.TutorialInjector
import app.drawer.DrawerScreenController
import app.di.ComponentRegistry
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import app.tutorial.TutorialView
import app.checkout.SettingsUseCase

@InjectViewState
class LatenessTutorialPresenter : BasePresenter<TutorialView>() {

    companion object

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var tutorialUseCase: SettingsUseCase

    fun finishTutorial() {
        // The setting is saved before the view closes, because closing hands control back to the
        // activity.
        tutorialUseCase.enableSound()
        viewState.closeTutorial()
    }

    override fun onTearDown() {
        // After this the registry no longer holds the tutorial component, so any later injection
        // has to go through getComponent again.
        ComponentRegistry.clearComponent(TutorialInjector::class.java)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(TutorialInjector::class.java).injectLatenessTutorialPresenter(this)
    }
}
