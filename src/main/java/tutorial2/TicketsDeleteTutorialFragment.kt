/*
 * Shows a static tutorial page about deleting tickets, with one sample ticket row filled from
 * hard-coded text and the repeat trip section hidden.
 */
package tutorial2

import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_tutorial_tickets_delete.*
import app.util2.floatDpToPx
import views.makeGone

class TicketsDeleteTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_tickets_delete
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_tickets_delete_title)
        vTutorialDescription.text = getString(R.string.tutorial_tickets_delete_desc)

        // Moves the drag holder 110 dp left of its laid-out position. floatDpToPx converts the dp
        // value to pixels, and the minus sign makes the offset point left.
        vItemDragHolder.x = -floatDpToPx(110f).toFloat()
        vRouteDate.text = "10 апреля, пт"
        vRouteFrom.text = "Москва (Ярославский вокзал)"
        vRouteTo.text = "Ярославль - Главный"
        vPrice.text = "247,50 ₽"
        repeat_trip_layout.makeGone()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
