package auxiliary

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

/**
 * The screen AuxScreen opens after a beneficiary is chosen as the passenger; it takes no
 * arguments and shows an empty page.
 */
class AuxFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_aux
}
