/*
 * Shows a static tutorial page about car amenities: after the title and description, it fills a
 * horizontal list with five fixed amenity values through CarComfortAdapter.
 */
package tutorial2

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import express.CarComfortAdapter
import io.welleria.android.timetable.R
import kotlinx.android.synthetic.main.fragment_tutorial_express_comfort_items.*
import rail.ticket.CompartmentAmenity

class ComfortItemsTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_express_comfort_items
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_express_comfort_items_title)
        vTutorialDescription.text = getString(R.string.tutorial_express_comfort_items_desc)
        // The items are set before the adapter is attached. The horizontal layout manager places
        // the five amenities in one scrolling row, the same set and layout the car types page
        // uses.
        val carComfortAdapter = CarComfortAdapter()
        carComfortAdapter.setItems(listOf(
            CompartmentAmenity.WI_FI,
            CompartmentAmenity.DRY_CLOSET,
            CompartmentAmenity.AIR_CONDITIONING,
            CompartmentAmenity.SOCKETS,
            CompartmentAmenity.WARDROBE
        ))
        car_comfort_layout.adapter = carComfortAdapter
        car_comfort_layout.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
