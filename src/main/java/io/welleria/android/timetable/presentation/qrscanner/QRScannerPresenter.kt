/*
 * Drives the QR ticket scanning screen by picking a camera when the view first attaches and then
 * reacting to the fragment's scan callbacks. A successful scan saves the ticket, reports
 * analytics, shows an activation alert, and sends the activation status through ticketsUseCase.
 * After a delay it then navigates to the ticket summary. A failed scan reports analytics and shows
 * the incorrect-code alert. The trip type and the ticket's used count decide which event and
 * message apply. setShowTicketData must run before any scan callback, and onInit must inject the
 * dependencies before they are used.
 */
package io.welleria.android.timetable.presentation.qrscanner

import android.annotation.SuppressLint
import android.hardware.Camera

import app.analytics.TicketAnalyticsReporter
import app.di2.QRScannerInjector
import app.di.ComponentRegistry
import app.share.NfcStatusChecker
import app.share.RatingReminder
import app.model2.ShowTicketData
import app.drawer.MyTicketsDrawerScreen
import app.drawer.DrawerScreenController
import app.drawer.TicketSummaryScreen
import app.qrscanner.QRScannerView
import app.checkout.AppSettingsInteractor
import app.checkout.TicketActivationInteractor

import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.ActivationStatusRequest
import io.welleria.android.timetable.data.source.local.constants.TripType
import io.welleria.android.timetable.presentation.base.BasePresenter

import logging.Logger

import moxy.InjectViewState

import javax.inject.Inject

@InjectViewState
class QRScannerPresenter : BasePresenter<QRScannerView>() {

    /**
     * These dependencies stay uninitialized until onInit injects them from the QRScannerInjector
     * component.
     */
    @Inject
    lateinit var alarmManagerHelper: RatingReminder
    @Inject
    lateinit var router: DrawerScreenController
    @Inject
    lateinit var ticketsUseCase: TicketActivationInteractor
    @Inject
    lateinit var analytics: TicketAnalyticsReporter
    @Inject
    lateinit var mainUseCase: AppSettingsInteractor

    // Logs a failed activation status request.
    private object ActivationErrorHandler : (Throwable) -> Unit {
        override operator fun invoke(e: Throwable) {
            Logger.withTag("QRScanner").exception(e, "Failed send activation status")
        }
    }

    /**
     * Each stays null when no camera with that facing exists.
     */
    private var frontCameraId: Int? = null
    private var backCameraId: Int? = null
    /**
     * Holds the back camera if one exists, otherwise the front one; set in onFirstViewAttach.
     */
    private var cameraId: Int? = null

    @Inject
    lateinit var nfcHelper: NfcStatusChecker

    // The last camera of each facing wins.
    private fun findCameras() {
        for (camIdx in 0 until Camera.getNumberOfCameras()) {


            val info = Camera.CameraInfo()
            Camera.getCameraInfo(camIdx, info)
            when (info.facing) {
                Camera.CameraInfo.CAMERA_FACING_FRONT -> {
                    frontCameraId = camIdx

                }
                Camera.CameraInfo.CAMERA_FACING_BACK -> {
                    backCameraId = camIdx
                }
            }
        }
    }

    /**
     * True only when the device has NFC and the relevant station has a wicket with NFC. For
     * ONE_WAY that is the from station; for TWO_WAY it is the from station at used count 1 or the
     * to station at used count 2. For example, a TWO_WAY ticket with used count 2,
     * toStationHasWicketNFC true and NFC available returns true. Any other trip type or count
     * returns false.
     */
    private fun canZalroRix(): Boolean {
        if (showTicketData.tripType == TripType.ONE_WAY) {
            if (showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()) {
                return true
            }
        }
        if (showTicketData.tripType == TripType.TWO_WAY) {
            if(ticketsUseCase.getUsedCount(showTicketData.id.toString()) == 1){
                if (showTicketData.fromStationHasWicketNFC && nfcHelper.isNfcAvailable()) {
                    return true
                }
            }
            if(ticketsUseCase.getUsedCount(showTicketData.id.toString()) == 2){
                if (showTicketData.toStationHasWicketNFC && nfcHelper.isNfcAvailable()) {
                    return true
                }
            }
        }

        return false

    }

    @SuppressLint("CheckResult")
    private fun sendActivationStatus() {
        // The request is keyed by orderId with type QR. The first lambda handles a delivered
        // response and logs its failure if there is one; stream errors go to
        // ActivationErrorHandler instead.
        ticketsUseCase.activationStatus(
                showTicketData.orderId,
                ActivationStatusRequest.ActivationType.QR
        ).subscribe({ response ->
            if (response.isSuccess) {
                val data = response.orNull
                // showAds is compared with the string "1"; null data or any other value skips
                // setting the sync time and scheduling the reminder.
                if (data?.showAds == "1") {
                    mainUseCase.setLastSyncTime(System.currentTimeMillis())
                    alarmManagerHelper.scheduleReminder()
                }

                Logger.withTag("QRScanner").info("Successfully send activation status")
            } else {
                response.failure?.let { error ->
                    Logger.withTag("QRScanner").error( error.throwable, "Failed send activation status")
                }
            }
        }, ActivationErrorHandler)
    }


    private lateinit var showTicketData: ShowTicketData
    private var isReactivation: Boolean = false

    /**
     * Calls activateButton with the ticket id only when canZalroRix allows it.
     */
    private fun sendActivationIfNeeded() {
        if (canZalroRix()) {
            ticketsUseCase.activateButton(showTicketData.id.toString() )
        }
    }

    /**
     * This branch only selects log and analytics events; the alert and the status request follow
     * for every trip type. A non-ONE_WAY ticket with used count 1 counts as outbound, and a
     * TWO_WAY ticket with any other count counts as return. Any other trip type with a count other
     * than 1 reports nothing.
     */
    fun onActivationFailed() {
        if(showTicketData.tripType == TripType.ONE_WAY){
            Logger.withTag("QRScanner").warning( "Failed ticket activating. TripType: OneWay")
            analytics.reportOneWayActivationFailed()
            analytics.reportTicketOneWayActivationFailed(showTicketData.orderId.toString() )
        }else{
            if(ticketsUseCase.getUsedCount(showTicketData.id.toString()) == 1){
                Logger.withTag("QRScanner").warning( "Failed ticket activating. Direction: there, TripType: TwoWay")
                analytics.reportRoundTripOutboundActivationFailed()
                analytics.reportTicketOutboundActivationFailed(showTicketData.orderId.toString() )
            }else if(showTicketData.tripType == TripType.TWO_WAY){
                Logger.withTag("QRScanner").warning( "Failed ticket activating. Direction: back, TripType: TwoWay")
                analytics.reportRoundTripReturnActivationFailed()
                analytics.reportTicketReturnActivationFailed(showTicketData.orderId.toString() )
            }
        }
        viewState.showIncorrectQrCodeAlert()
        sendActivationStatus()
    }


    fun onCodeScanned(resultCode: ByteArray) {
        // The scanned bytes are stored on the ticket object itself, so the summary screen opened
        // below receives them.
        showTicketData.pdfData = resultCode

        ticketsUseCase.saveTicket(showTicketData,resultCode,isReactivation)
        // Stays ticket_activated for a first ONE_WAY activation and for a TWO_WAY ticket whose
        // used count, read after saveTicket, is neither 1 nor 2.
        var messageId = R.string.ticket_activated
        if(showTicketData.tripType == TripType.ONE_WAY){
            Logger.withTag("QRScanner").info( "Successfully ticket activating. TripType: OneWay")

            if (isReactivation) messageId = R.string.ticket_reactivated
            analytics.reportOneWayActivationSucceeded()
            analytics.reportTicketOneWayActivationSucceeded(showTicketData.orderId.toString() )
        }else{
            if(ticketsUseCase.getUsedCount(showTicketData.id.toString()) == 1){
                Logger.withTag("QRScanner").info( "Successfully ticket activating. Direction: there, TripType: TwoWay")
                analytics.reportRoundTripOutboundActivationSucceeded()
                analytics.reportTicketOutboundActivationSucceeded(showTicketData.orderId.toString() )
                messageId = if (isReactivation) R.string.ticket_reactivated_to_way else R.string.ticket_activated_to_way

            } else if(ticketsUseCase.getUsedCount(showTicketData.id.toString()) == 2){
                Logger.withTag("QRScanner").info( "Successfully ticket activating. Direction: back, TripType: TwoWay")

                analytics.reportRoundTripReturnActivationSucceeded()
                analytics.reportTicketReturnActivationSucceeded(showTicketData.orderId.toString() )
                messageId = if (isReactivation) R.string.ticket_reactivated_from_way else R.string.ticket_activated_from_way

            }
        }
        viewState.showActivatedTicketAlert(messageId)
        sendActivationStatus()

        sendActivationIfNeeded()


        // Deferred through postDelayed with 1000, after the activation alert is shown. The root
        // screen is replaced with the tickets list before the summary is opened.
        this.postDelayed(1000) {
            router.newRootScreen(MyTicketsDrawerScreen())
            router.navigateTo(TicketSummaryScreen(showTicketData))
        }


    }

    fun setShowTicketData(
            showTicketData: ShowTicketData,
            isReactivation: Boolean
    ) {
        this.showTicketData = showTicketData
        this.isReactivation = isReactivation
    }

    /**
     * Reached from the error dialog's dismiss listener; the view then closes the dialog and
     * resumes scanning.
     */
    fun onErrorDismissed() {
        viewState.hideAlert()
    }

    fun onErrorConfirmed() {
        viewState.resumeCameraPreview()
    }

    /**
     * Drops the injector component that onInit took from ComponentRegistry.
     */
    override fun onTearDown() {
        ComponentRegistry.clearComponent(QRScannerInjector::class.java)
    }

    override fun onInit() {
        ComponentRegistry.getComponent(QRScannerInjector::class.java).inject(this)
    }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()

        findCameras()

        // Prefers the back camera and falls back to the front one. With neither, it shows a
        // message and exits the screen through postDelayedOneTime.
        backCameraId?.let {
            cameraId = it
            Logger.withTag("QRScanner").debug("Back camera is active")
        } ?: run {

            when {
                frontCameraId != null -> {
                    Logger.withTag("QRScanner").debug("From camera is active")
                    cameraId = frontCameraId
                }
                else -> {
                    Logger.withTag("QRScanner").debug("Camera not found")
                    viewState.showMsg(R.string.camera_not_found)
                    this.postDelayedOneTime {
                        router.exit()
                    }
                }
            }
        }
    }

    companion object
}
