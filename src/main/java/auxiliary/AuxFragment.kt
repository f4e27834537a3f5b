package auxiliary

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

/**
 * An empty page taking no arguments. AuxScreen (opened after a beneficiary is chosen as the
 * express passenger) now opens the express benefits list, benefits.BenefitsListFragment.
 */
class AuxFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_aux
}
