/*
 * Drives the My Tickets screen. On the first view attach it reports a section click and starts a
 * repeating two-minute callback that reports time spent. When the auto-update setting is off, it
 * also turns on the compact view and asks the view to refresh. Its three dependencies come from
 * the TicketsInjector component in onInit, and that component is cleared in onTearDown.
 */
package io.welleria.android.timetable.presentation.mytickets

import app.analytics.TicketAnalyticsReporter
import app.di.ComponentRegistry
import app.drawer.DrawerScreenController
import app.di2.TicketsInjector
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import moxy.InjectViewState
import app.order.model.TicketsView
import app.checkout.SettingsUseCase

@InjectViewState
class MyTicketsPresenter : BasePresenter<TicketsView>() {

    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var analytics: TicketAnalyticsReporter

    @Inject
    lateinit var tutorialUseCase: SettingsUseCase

    /**
     * The callback receives an Int; values other than 1 and 2 are ignored.
     */
    private fun observeDialogResults() {
        repeatEveryMinutes(2) { action ->
            when (action) {
                1 -> {
                    analytics.reportMyTicketsOverOneMinute()
                }
                2 -> {
                    analytics.reportMyTicketsOverTwoMinutes()
                }
            }
        }
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(TicketsInjector::class.java)
    }

    override fun onInit() {
        // Fills the three lateinit fields. Reading any of them before this throws
        // UninitializedPropertyAccessException.
        ComponentRegistry.getComponent(TicketsInjector::class.java).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        analytics.reportMyTicketsSectionClick()
        observeDialogResults()
        if (!tutorialUseCase.isAutoUpdateEnabled()) {
            tutorialUseCase.enableCompactView()
            // The command goes through the view state, and MyTicketsFragment answers it by opening
            // TutorialActivity.
            viewState.refresh()
        }
    }

    fun onViewStopped() {
        // Stops the repeating callback started in onFirstViewAttach.
        cancelTimer()
    }

    fun onTicketButtonClick() {
    }
}
