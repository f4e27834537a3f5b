/*
 * Shows a static tutorial page about choosing seats by drawing a one-row car scheme. It builds
 * four CarScheme.Seat entries from fixed sizes and column offsets and wraps them with a frame in a
 * CarScheme. SeatLayoutMapper turns the seats into layouts with all four free, first class and a
 * fixed price, and both go to vSchemeView after it gets the screen width.
 */
package tutorial2

import android.graphics.Point
import app.ui.base.BaseFragment
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.entity.CarScheme
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_tutorial_express_select_places.*
import app.order.SeatLayoutMapper
import app.share.ResourceProvider
import rail.ticket.ExpressClass

class SelectPlacesTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_express_select_places
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_express_select_places_title)
        vTutorialDescription.text = getString(R.string.tutorial_express_select_places_desc)

        val seatHeight = 64
        val seatWidth = 58
        val seatNumberOffset = 16
        val column1 = 0
        // With seats 58 wide, the gap between columns 0 and 64 is 6, while seat 2 ends at 122 and
        // seat 3 starts at 152, a gap of 30. Column 4 at 216 follows 152 by 64 again.
        val column2 = 64
        val column3 = 152
        val column4 = 216
        val row8 = 0

        val seats = listOf(
            CarScheme.Seat(seatWidth, false, row8, "1", seatHeight, column1, seatNumberOffset),
            CarScheme.Seat(seatWidth, false, row8, "2", seatHeight, column2, seatNumberOffset),
            CarScheme.Seat(seatWidth, false, row8, "3", seatHeight, column3, seatNumberOffset),
            CarScheme.Seat(seatWidth, false, row8, "4", seatHeight, column4, seatNumberOffset)
        )
        val frame = CarScheme.Frame(seatWidth, 280)
        val carScheme = CarScheme(frame, seats)
        val freeSeats = listOf(1, 2, 3, 4)
        val serviceClass = ExpressClass.CLASS_1
        val seatsLayout = SeatLayoutMapper(ResourceProvider(requireContext())).buildSeats(
            seats, freeSeats, serviceClass, BigDecimal(2700)
        )
        vSchemeView.screenWidth = getScreenWidth()
        vSchemeView.bind(carScheme, seatsLayout)
    }

    private fun getScreenWidth(): Int {
        // activity!! throws if the fragment is not attached. getSize fills the Point, and its x is
        // the display width in pixels.
        val display = activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        return size.x
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
