/*
 * Handles the lateness menu's two actions. In onInit the presenter injects its router and
 * analytics reporter from the LatenessEvent component. Each click handler logs under the
 * LatenessMenu tag and asks the drawer router to open a screen. onTearDown removes that component
 * from the registry.
 */
package io.welleria.android.timetable.presentation.info.lateness

import app.analytics.TicketAnalyticsReporter
import app.ui.base.BaseMvpView
import app.di2.LatenessEvent
import app.di.ComponentRegistry
import app.drawer.DrawerScreenController
import app.drawer.LatenessChooseDateScreen
import app.drawer.LatenessListScreen

import io.welleria.android.timetable.presentation.base.BasePresenter

import timber.log.Timber

import javax.inject.Inject

import moxy.InjectViewState

@InjectViewState
class LatenessMenuPresenter : BasePresenter<BaseMvpView>() {

    /**
     * Filled only by the inject call in onInit, so a click handled before onInit would throw on
     * this lateinit.
     */
    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var interactor: TicketAnalyticsReporter

    override fun onInit() {
        ComponentRegistry.getComponent(LatenessEvent::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(LatenessEvent::class.java)
    }

    fun onGetNewClick() {
        Timber.tag("LatenessMenu").d("On get new lateness click")
        router.navigateTo(LatenessChooseDateScreen())
    }

    fun onHistoryClick() {
        Timber.tag("LatenessMenu").d("On lateness history click")
        router.navigateTo(LatenessListScreen())
    }
}
