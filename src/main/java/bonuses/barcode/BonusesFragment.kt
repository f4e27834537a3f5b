/*
 * Shows the bonuses screen: balances, a time text and a barcode drawn by BarcodeGenerator, all
 * driven by a Moxy presenter through the BonusesView calls. Dagger fills the presenter provider in
 * onAttach, and the moxyPresenter delegate builds the presenter from it. Between onStart and
 * onStop the presenter's timers run and the window is held at full brightness. The brightness
 * saved in onViewReady is then put back. The buttons, toolbar menu, barcode area and blocking
 * dialog each just forward to a presenter method.
 */
package bonuses.barcode

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import app.screens.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import dagger.android.support.AndroidSupportInjection
import io.welleria.android.timetable.R
import javax.inject.Provider
import javax.inject.Inject
import moxy.ktx.moxyPresenter
import ru.lorririx.cashback.ui.main.MainBonusesPresenter
import ui.text.buildDialog
import ui.text.gone
import extensions.setVisible
import ui.text.visible

class BonusesFragment : BaseFragment(), BonusesView {

    @Inject lateinit var presenterProvider: Provider<MainBonusesPresenter>

    private val presenter by moxyPresenter { presenterProvider.get() }

    private var dialog: Dialog? = null

    /**
     * Holds the window brightness from before this screen raised it. It stays null until
     * onViewReady runs, and while it is null onStop leaves the brightness unchanged.
     */
    private var originalBrightness: Float? = null

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so presenterProvider is set before the presenter
        // delegate reads it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onStart() {
        super.onStart()
        presenter.startTimers()
        // A value of 1f is full brightness in WindowManager.LayoutParams; onStop undoes it.
        setScreenBrightness(1f)
    }

    override fun onStop() {
        super.onStop()
        presenter.stopTimers()
        // A saved value of -1 means the window follows the system setting, so restoring it hands
        // brightness back to the system.
        originalBrightness?.let { screenBrightness ->
            setScreenBrightness(screenBrightness)
        }
    }

    override fun getLayoutResId(): Int = R.layout.fragment_bonuses

    override fun onViewReady() {
        requireView().findViewById<Toolbar>(R.id.toolbar).also { setupToolbar(it) }
        setTitleRes(R.string.screen_title_bonuses_bar, false)
        // A tap on the barcode area asks the presenter to switch the code format.
        requireView().findViewById<FrameLayout>(R.id.barcode_images_content).setOnClickListener(this::onBarcodeClicked)
        requireView().findViewById<ImageView>(R.id.toolbarMenu).setOnClickListener(this::onMenuClicked)
        requireView().findViewById<MaterialButton>(R.id.button_primary).setOnClickListener(this::onPrimaryButtonClicked)
        requireView().findViewById<MaterialButton>(R.id.button_secondary).setOnClickListener(this::onSecondaryButtonClicked)
        requireView().findViewById<MaterialButton>(R.id.button_tertiary).setOnClickListener(this::onTertiaryButtonClicked)
        requireView().findViewById<ImageView>(R.id.toolbarMenu).setVisible(true)
        // Remembered so that onStop can restore it
        originalBrightness = activity?.window?.attributes?.screenBrightness
    }

    override fun showBonuses(bonuses: String?, spent: String?) {
        requireView().findViewById<LinearLayout>(R.id.bonuses_container).visible()
        // A null argument leaves that field's previous text in place, but the container is made
        // visible either way.
        bonuses?.let { requireView().findViewById<TextView>(R.id.bonuses).text = it }
        spent?.let { requireView().findViewById<TextView>(R.id.spent).text = it }
    }

    override fun showTime(time: String) {
        requireView().findViewById<TextView>(R.id.time).text = time
    }

    override fun scrollTo(scrollY: Int) {
        requireView().findViewById<NestedScrollView>(R.id.scroll_content).also {
            showSnackbar(it, scrollY)
        }
    }

    override fun showLoading(visible: Boolean) {
        requireView().findViewById<ProgressBar>(R.id.progress).setVisible(visible)
        // The progress bar and the barcode area are shown in turn: one becomes visible as the
        // other is hidden.
        requireView().findViewById<FrameLayout>(R.id.barcode_images_content).setVisible(!visible)
    }

    override fun showBarcode(code: String, format: BarcodeFormat) {
        // Only QR_CODE and PDF_417 keep their own format. Every other value is drawn as
        // DATA_MATRIX in the square view. Each branch hides the other ImageView so that one
        // barcode shows at a time. A null bitmap from the generator leaves the visible view empty.
        when (format) {
            BarcodeFormat.QR_CODE -> {
                val barcodeBitmap = BarcodeGenerator.createSquareBarcode(requireActivity(), code, BarcodeFormat.QR_CODE)
                requireView().findViewById<ImageView>(R.id.rectangle_barcode).gone()
                requireView().findViewById<ImageView>(R.id.square_barcode).setImageBitmap(barcodeBitmap)
                requireView().findViewById<ImageView>(R.id.square_barcode).visible()
            }
            BarcodeFormat.PDF_417 -> {
                val barcodeBitmap = BarcodeGenerator.createWideBarcode(requireActivity(), code, BarcodeFormat.PDF_417)
                requireView().findViewById<ImageView>(R.id.rectangle_barcode).visible()
                requireView().findViewById<ImageView>(R.id.square_barcode).gone()
                requireView().findViewById<ImageView>(R.id.rectangle_barcode).setImageBitmap(barcodeBitmap)
            }
            else -> {
                val barcodeBitmap = BarcodeGenerator.createSquareBarcode(requireActivity(), code, BarcodeFormat.DATA_MATRIX)
                requireView().findViewById<ImageView>(R.id.square_barcode).visible()
                requireView().findViewById<ImageView>(R.id.rectangle_barcode).gone()
                requireView().findViewById<ImageView>(R.id.square_barcode).setImageBitmap(barcodeBitmap)
            }
        }
    }

    override fun showDialog() {
        // The dialog is not cancelable, so back presses and outside taps do not close it. Its
        // button calls onCloseScreen on the presenter.
        dialog = buildDialog(
            descriptionRes = R.string.bonuses_dialog_message,
            positiveButtonTitleRes = R.string.bonuses_dialog_button,
            positiveButtonClickListener = this::onDialogConfirmed,
            cancelable = false
        )
        dialog?.show()
    }

    override fun dismissDialog() {
        // Does nothing if no dialog was ever built. The reference is kept after dismissal.
        dialog?.dismiss()
    }

    private fun setScreenBrightness(brightnessWrapper: Float) {
        val window: Window? = activity?.window
        if (window != null) {
            val layoutParams: WindowManager.LayoutParams? = window.attributes
            // The changed attributes are written back through window.attributes, because editing
            // the object alone does not reach the window.
            layoutParams?.let {
                it.screenBrightness = brightnessWrapper
                window.attributes = it
            }
        }
    }

    private fun onBarcodeClicked(v: View) {
        presenter.switchCodeFormat()
    }

    private fun onMenuClicked(v: View) {
        presenter.openHelp()
    }

    private fun onPrimaryButtonClicked(v: View) {
        presenter.openSettings()
    }

    private fun onSecondaryButtonClicked(v: View) {
        presenter.openTerms()
    }

    private fun onTertiaryButtonClicked(v: View) {
        presenter.openPromo()
    }

    private fun onDialogConfirmed(dialog: DialogInterface, which: Int) {
        presenter.onCloseScreen()
    }

    companion object {
        fun newInstance() = BonusesFragment()
    }
}
