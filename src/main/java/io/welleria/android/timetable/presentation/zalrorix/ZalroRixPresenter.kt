/*
 * Drives the inactive-ticket screen. It holds the ticket passed in by the view, pushes its details
 * and tutorial type to the view on first attach, reports analytics and decides what activation
 * does. setTicketData has to run before onFirstViewAttach, since the lateinit ticket is read
 * there. Before the ticket date, activation makes the view request the camera permission and then
 * call back navigateToActivation or showActivateInfo. From that moment on, the view shows an error
 * dialog instead and the activation controls are hidden. Dependencies are injected from the
 * component registry in onInit, and the component is cleared in onTearDown.
 */
package io.welleria.android.timetable.presentation.zalrorix

import app.zalrorix.TutorialView
import app.analytics.TicketAnalyticsReporter
import app.di2.ZalroRixInjector as ActivateTicketComponent
import org.threeten.bp.LocalDateTime
import app.di.ComponentRegistry
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.data.source.local.constants.TutorialType
import io.welleria.android.timetable.presentation.base.BasePresenter
import javax.inject.Inject
import logging.Logger
import app.model2.ShowTicketData
import moxy.InjectViewState
import com.tbruyelle.rxpermissions2.Permission as PermissionResult
import io.reactivex.Observable
import app.drawer.DrawerScreenController
import app.drawer.QrScannerDrawerScreen
import app.drawer.TicketHelpScreen
import app.share.Repository as PermissionsHelper

@InjectViewState
class ZalroRixPresenter : BasePresenter<TutorialView>() {
    @Inject
    lateinit var router: DrawerScreenController

    @Inject
    lateinit var analytics: TicketAnalyticsReporter

    @Inject
    lateinit var permissionsHelper: PermissionsHelper

    private lateinit var showTicketData: ShowTicketData

    override fun onInit() {
        ComponentRegistry.getComponent(ActivateTicketComponent::class.java).inject(this)
    }

    fun setTicketData(showTicketData: ShowTicketData) {
        this.showTicketData = showTicketData
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.showDetails(showTicketData)
        // Any trip type other than ONE_WAY is reported as a round trip.
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportInactiveOneWayTicketClick()
        } else {
            analytics.reportInactiveRoundTripTicketClick()
        }

        val tt = TutorialType.fromName(showTicketData.instruction)
        viewState.showTutorialType(tt)

        // Checked on first attach so that an expired ticket opens with its activation controls
        // hidden.
        hideActivateButtonIfInvalid()
    }

    fun showActivateInfo() {
        viewState.showPage(R.string.activate_ticket_info)
    }

    fun onActivateClick() {
        Logger.tag("ZalroRix").i("On activate ticket click")
        if (showTicketData.tripType == TripType.ONE_WAY) {
            analytics.reportActivateOneWayTicketClick()
        } else {
            analytics.reportActivateRoundTripOutboundClick()
        }
        // The comparison is strict: for a ticket dated 10:00, activating at 09:59 is valid, but
        // activating at 10:00 itself is not.
        if (!isActivateDateValid()) {
            viewState.hideProgress()
        } else {
            viewState.showLoading()
        }
    }

    private fun hideActivateButtonIfInvalid() {
        if (!isActivateDateValid()) {
            viewState.setArrowVisible(false)
        }
    }

    // A ticket can be activated only before its date
    private fun isActivateDateValid(): Boolean =
        LocalDateTime.now().isBefore(showTicketData.date)

    fun onInvalidDateDismissed() {
        viewState.hideContent()
    }

    fun onInvalidDateConfirmed() {
        viewState.hideContent()
    }

    fun onTicketInstructionClicked(tutorialType: TutorialType, number: Int) {
        Logger.tag("ZalroRix").d("On ticket instructions click")
        analytics.reportOneWayInstructionView()
        router.navigateTo(TicketHelpScreen(tutorialType, number))
    }

    /**
     * Wraps each Boolean the helper emits into an rxpermissions Permission for the named
     * permission, with the rationale flag always set to false.
     */
    fun requestPermission(permissionName: String): Observable<PermissionResult> =
        permissionsHelper.requestPermission(permissionName).map { PermissionResult(permissionName, it, false) }

    fun navigateToActivation() {
        // Passes the whole ticket on to the QR scanner screen.
        router.navigateTo(QrScannerDrawerScreen(showTicketData))
    }

    override fun onTearDown() {
        ComponentRegistry.clearComponent(ActivateTicketComponent::class.java)
    }

    companion object
}
