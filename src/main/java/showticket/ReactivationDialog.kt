/*
 * A bottom sheet that offers ways to reactivate a ticket: NFC, QR or manual. Two support flags,
 * written to the fragment arguments by the secondary constructor, decide in onCreateView which NFC
 * and QR controls are visible. The host registers tap callbacks through the setters; each callback
 * stays null until set, so a tap before then does nothing.
 */
package showticket

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.button.MaterialButton
import io.welleria.android.timetable.R
import ids.ViewIds
import views.ViewUtils

/**
 * The support flags, kept in the arguments, decide which activation controls appear; the tap
 * actions are set separately, again by the host when the system re-creates the sheet.
 */
class ReactivationDialog() : BottomSheetDialogFragment() {

    /**
     * Storing the flags in arguments lets them survive re-creation, which goes through the
     * no-argument constructor.
     */
    constructor(isSupportNFC: Boolean, isSupportQR: Boolean) : this() {
        arguments = Bundle().apply {
            putBoolean("SUPPORT_NFC_KEY", isSupportNFC)
            putBoolean("SUPPORT_QR_KEY", isSupportQR)
        }
    }

    /**
     * requireArguments throws if the sheet was built with the no-argument constructor and no
     * arguments were set.
     */
    private val isSupportNFC get() = requireArguments().getBoolean("SUPPORT_NFC_KEY")
    private val isSupportQR get() = requireArguments().getBoolean("SUPPORT_QR_KEY")

    /**
     * These callbacks are not saved with the fragment state and must be set again after
     * re-creation.
     */
    private var nfcAction: (() -> Unit)? = null
    private var qrAction: (() -> Unit)? = null
    private var manualAction: (() -> Unit)? = null

    fun setNfcAction(action: () -> Unit) {
        nfcAction = action
    }

    fun setQrAction(action: () -> Unit) {
        qrAction = action
    }

    fun setManualAction(action: () -> Unit) {
        manualAction = action
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        val view = inflater.inflate(R.layout.view_reactivation, container, false)

        val manualLayout = view.findViewById<LinearLayout>(ViewIds.layoutZalroRix)
        // The manual-activation layout is always visible, whatever the support flags.
        ViewUtils.show(manualLayout)

        val nfcButton = view.findViewById<MaterialButton>(ViewIds.activateByNFC)
        val qrButton = view.findViewById<MaterialButton>(ViewIds.activateByQRButton)
        val qrDescription = view.findViewById<TextView>(ViewIds.activateByQR)
        // The NFC flag is applied first, then the QR flag overrides it. Without NFC, the QR button
        // replaces the QR description. Without QR, both QR controls are hidden. With both
        // supported, the QR controls keep their layout visibility.
        ViewUtils.setVisible(nfcButton, isSupportNFC)
        if (!isSupportNFC) {
            ViewUtils.show(qrButton)
            ViewUtils.hide(qrDescription)
        }
        if (!isSupportQR) {
            ViewUtils.hide(qrButton)
            ViewUtils.hide(qrDescription)
        }

        // Only the NFC tap closes the sheet, and it does so before running the action; the QR and
        // manual taps leave the sheet open.
        nfcButton.setOnClickListener {
            dismiss()
            nfcAction?.invoke()
        }
        qrButton.setOnClickListener {
            qrAction?.invoke()
        }
        // The QR description and the QR button run the same action.
        qrDescription.setOnClickListener {
            qrAction?.invoke()
        }
        view.findViewById<TextView>(ViewIds.activateManually).setOnClickListener {
            manualAction?.invoke()
        }

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
