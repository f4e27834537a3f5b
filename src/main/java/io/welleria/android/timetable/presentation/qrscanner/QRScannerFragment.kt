/*
 * Shows the camera screen that scans a ticket's QR code and passes the outcome to
 * QRScannerPresenter, which answers through the QRScannerView methods with alerts and messages.
 * The ticket and a reactivation flag travel in the arguments built by newInstance. onPostCreate
 * hands them to the presenter, and setupViews starts scanning with the ticket's barcode bytes.
 * Scanning stops in onPause and resumes in onResume or hideAlert, and the one open dialog is
 * closed in onDestroyView.
 */
package io.welleria.android.timetable.presentation.qrscanner

import android.graphics.drawable.AnimationDrawable
import android.os.Build
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import io.welleria.android.timetable.R

import app.model2.ShowTicketData
import app.qrscanner.QRScannerView
import app.timetable.main.NavigationIcon
import app.ui.base.BaseFragment

import resources.ViewIds

import moxy.presenter.InjectPresenter

import ru.renvalin.timetable.qrvalidation.QrValidateCameraView

class QRScannerFragment : BaseFragment(), QRScannerView {

    /**
     * Set only in onPostCreate from the arguments; setupViews reads it, so the fragment fails
     * there if the arguments were missing.
     */
    private lateinit var showTicketData: ShowTicketData

    private var dialog: AlertDialog? = null

    @InjectPresenter
    lateinit var presenter: QRScannerPresenter

    private var needsRefresh = true

    override fun showMsg(messageId: Int) {
        val l: ConstraintLayout = requireView().findViewById(ViewIds.scannerContent)
        showSnackbar(l, messageId)
    }

    @Suppress("DEPRECATION")
    override fun onPostCreate() {
        arguments?.let {
            // The typed getSerializable overload exists from API 33, so older versions use the
            // untyped call with a safe cast. Either way the !! throws if the key is absent or
            // holds another type.
            showTicketData = if (Build.VERSION.SDK_INT >= 33) {
                it.getSerializable("SHOW_TICKET_KEY",ShowTicketData::class.java)
            }else{
                it.getSerializable("SHOW_TICKET_KEY")as? ShowTicketData
            }!!
            presenter.setShowTicketData(showTicketData, it.getBoolean("IS_REACTIVATION")  )
        }
    }

    override fun hideAlert() {
        dialog?.dismiss()
        dialog = null
        // Besides closing the dialog, this restarts scanning on the camera view; the error
        // dialog's dismiss listener reaches here through the presenter.
        requireView().findViewById<QrValidateCameraView>(ViewIds.qrCameraView).resumeScanning(     )
    }

    override fun showActivatedTicketAlert(messageId: Int) {
        context?.let {
            val dialogBuilder = AlertDialog.Builder(it)
            val views = layoutInflater.inflate(R.layout.dialog_ticket_activated, null)

            dialogBuilder.setView(views)

            val msg = views.findViewById<TextView>(ViewIds.activatedMessage)
            msg.setText(messageId)

            val img = views.findViewById<ImageView>(ViewIds.activatedAnimation)
            // Throws ClassCastException if the layout's background is not an AnimationDrawable;
            // the animation starts only after the dialog is shown.
            val animation = img.background as AnimationDrawable

            dialog = dialogBuilder.create()
            dialog?.show()
            animation.start()

        }
    }

    override fun showIncorrectQrCodeAlert() {
        // Tapping close calls onErrorConfirmed; the button also dismisses the dialog, so the
        // dismiss listener then calls onErrorDismissed, which leads back to hideAlert.
        dialog = createAlertDialog(
            descriptionRes = R.string.incorrect_qr_code_description,
            positiveButtonTitleRes = R.string.close,
            positiveButtonClickListener = { _, _ ->
                presenter.onErrorConfirmed()
            },
            cancelable = false)
        dialog?.setOnDismissListener {
            presenter.onErrorDismissed()
        }
        dialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()

        dialog?.dismiss()
        dialog = null
    }

    override fun onPause() {
        super.onPause()
        view?.findViewById<QrValidateCameraView>(ViewIds.qrCameraView)?.stopScanning( )

    }

    override fun onResume() {
        super.onResume()
        view?.findViewById<QrValidateCameraView>(ViewIds.qrCameraView)?.resumeScanning( )


    }

    override fun getLayoutId(): Int = R.layout.fragment_qr_scanner

    override fun setupViews() {

        val toolbar = requireView().findViewById<Toolbar>(ViewIds.toolbar)

        setToolBar(toolbar, NavigationIcon.BACK_BUTTON)
        setTitleRes(R.string.scanner)
        setStatusBarColorRes(R.color.appBlack)

        val codeView = requireView().findViewById<QrValidateCameraView>(ViewIds.qrCameraView)
        // The !! throws if the ticket has no barcode bytes. The first callback receives the
        // scanned bytes, and the second runs when activation fails.
        codeView.scanTicket(showTicketData.barcodeBytes!!,{
            presenter.onCodeScanned(it)
        } ,{
            presenter.onActivationFailed()
        })
    }

    override fun resumeCameraPreview() {
        needsRefresh = true
    }

    companion object {

        /**
         * The keys must match those read in onPostCreate.
         */
        fun newInstance(showTicketData: ShowTicketData, isReactivation: Boolean): QRScannerFragment {
            val bundle = Bundle()
            val f = QRScannerFragment()

            bundle.putSerializable("SHOW_TICKET_KEY", showTicketData)
            bundle.putBoolean("IS_REACTIVATION", isReactivation)

            f.arguments = bundle
            return f
        }
    }
}
