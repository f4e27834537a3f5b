/*
 * Shows the activation tutorial page and hands a supplied action to its widget, so setCallback has
 * to run before setupViews for the widget to get it.
 */
package app.nfc.tutorial

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.nfcactivateticket.validator.widget.NfcValidatorActivateWidget

class NfcValidatorActivateTutorialFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_nfc_validator_activate_tutorial_wrapper

    private var callback: (() -> Unit)? = null

    fun setCallback(callback: () -> Unit) {
        this.callback = callback
    }

    override fun setupViews() {
        super.setupViews()
        // If no callback has been set yet, setupWidget is skipped and the widget stays without an
        // action.
        callback?.let {
            requireView().findViewById<NfcValidatorActivateWidget>(R.id.nfc_validator_activate_widget)
                .setupWidget(it)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
