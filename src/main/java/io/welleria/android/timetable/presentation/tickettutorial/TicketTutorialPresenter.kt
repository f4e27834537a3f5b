package io.welleria.android.timetable.presentation.tickettutorial

import component.TutorialComponent
import app.di.ComponentRegistry
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import app.drawer.DrawerScreenController
import app.ui.base.BaseMvpView

class TicketTutorialPresenter : BasePresenter<BaseMvpView>() {

    @Inject lateinit var router: DrawerScreenController

    override fun onInit() {
        ComponentRegistry.getComponent(TutorialComponent::class.java).inject(this)
    }

    /**
     * TutorialPresenter clears the same component class, so tearing down either presenter drops it
     * for both.
     */
    override fun onTearDown() {
        ComponentRegistry.clearComponent(TutorialComponent::class.java)
    }

    fun navigateBack() {
        router.back()
    }
}
