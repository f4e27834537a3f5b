/*
 * Shows the failed-activation tutorial page as a plain layout fragment; it is the tutorial pager's
 * second page.
 */
package app.nfc.tutorial

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

class NfcValidatorActivateFailedTutorialFragment : BaseFragment() {

    override fun getLayoutId() = R.layout.fragment_nfc_validator_activate_failed_tutorial_wrapper

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
