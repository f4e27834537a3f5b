/*
 * Shows a static tutorial page about picking a car, with text and a preset place counter.
 */
package tutorial2

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_tutorial_express_select_car.*

class SelectCarTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_express_select_car
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_express_select_car_title)
        vTutorialDescription.text = getString(R.string.tutorial_express_select_car_desc)
        // The counter is shown at 1 with decrease turned off, and nothing on this page changes
        // either afterwards.
        vDecreasePlaces.isEnabled = false
        vPlacesNumber.text = 1.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
