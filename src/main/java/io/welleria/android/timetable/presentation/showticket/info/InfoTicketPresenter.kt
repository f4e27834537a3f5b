/*
 * Backs the ticket info screen. It holds the ShowTicketData given by setShowTicketData, decides on
 * attach which optional rows and buttons the view shows, and turns clicks into navigation through
 * DrawerScreenController. Dependencies come from the InfoTicketInjector component in onInit, which
 * onTearDown clears. setShowTicketData must run before the first view attaches, because the
 * lateinit showTicketData is read there.
 */
package io.welleria.android.timetable.presentation.showticket.info

import app.categories.FaqItem
import app.checkout.TicketActivationInteractor
import app.di.ComponentRegistry
import app.di2.InfoTicketInjector
import app.drawer.ContactsScreen
import app.drawer.DrawerScreenController
import app.drawer.FaqItemScreen
import app.drawer.ReactivationScreen
import app.drawer.TicketHelpScreen
import app.model2.ShowTicketData
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.presentation.base.BasePresenter
import logging.Logger
import moxy.InjectViewState
import lannoto.ConfirmationView

@InjectViewState
class InfoTicketPresenter : BasePresenter<ConfirmationView>() {
    companion object {}

    lateinit var ticketsUseCase: TicketActivationInteractor
    lateinit var router: DrawerScreenController
    private lateinit var showTicketData: ShowTicketData
    /**
     * Derived from the ticket's instruction name in setShowTicketData and used only when opening
     * the help screen.
     */
    private lateinit var tutorialType: TutorialType

    override fun onInit() {
        ComponentRegistry.getComponent(InfoTicketInjector::class.java).inject(this)
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(InfoTicketInjector::class.java)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        // A ticket without a policy URL loses its insurance rows. The instructions row is enabled
        // in both cases.
        if (showTicketData.policyPdfUrl == null) {
            viewState.showEmptyState()
        }
        viewState.showContent()
    }

    override fun attachView(view: ConfirmationView) {
        super.attachView(view)
        // Runs on every attach, so the button's visibility is rechecked against the clock each
        // time the view returns, but not while it stays attached.
        val time: Long = ticketsUseCase.getScanTime(showTicketData.id.toString())
        if (time == 0.toLong()) {
            viewState.setButtonEnabled(false)
        } else {
            // available only within 20 minutes of the stored time
            if (System.currentTimeMillis() - time > 20 * 60 * 1000L) {
                viewState.setButtonEnabled(false)
            } else {
                viewState.setButtonEnabled(true)
            }
        }
    }

    fun onReactivationClick() {
        Logger.tag("InfoTicket").log("On reactivation click")
        router.navigateTo(ReactivationScreen(showTicketData))
    }

    fun setShowTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
        tutorialType = TutorialType.fromName(showTicketData.instruction)
    }

    fun onContactClick() {
        Logger.tag("InfoTicket").log("On contact click")
        router.navigateTo(ContactsScreen())
    }

    fun onInstructionsClick() {
        Logger.tag("InfoTicket").log("On instructions click")
        router.navigateTo(TicketHelpScreen(tutorialType))
    }

    fun onInsuranceClick() {
        Logger.tag("InfoTicket").log("On insurance click")
        // With no policy URL the tap does nothing. Otherwise the URL goes to showErrorText, which
        // the fragment passes to openUrl.
        showTicketData.policyPdfUrl?.let { viewState.showErrorText(it) }
    }

    fun onInsuranceFaqClick() {
        Logger.tag("InfoTicket").log("On insurance faq click")
        router.navigateTo(FaqItemScreen(FaqItem.INSURANCE))
    }
}
