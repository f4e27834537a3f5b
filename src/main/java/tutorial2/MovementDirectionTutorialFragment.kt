/*
 * Shows a static tutorial page about movement direction, setting the title, the description and an
 * arrow icon.
 */
package tutorial2

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_tutorial_express_movement_direction.*

class MovementDirectionTutorialFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_express_movement_direction
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_express_movement_direction_title)
        vTutorialDescription.text = getString(R.string.tutorial_express_movement_direction_desc)
        // Only a start-side drawable is set. The three zeros clear the top, right and bottom
        // drawables, and the icon keeps its intrinsic size.
        vMovementDirection.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_direction_back_black, 0, 0, 0)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
