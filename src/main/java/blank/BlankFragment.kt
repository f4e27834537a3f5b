package blank

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R

/**
 * The screen BlankScreen opens (one passenger asking for a discount); it takes no arguments and
 * shows an empty page.
 */
class BlankFragment : BaseFragment() {

    override fun getLayoutId(): Int = R.layout.fragment_blank
}
