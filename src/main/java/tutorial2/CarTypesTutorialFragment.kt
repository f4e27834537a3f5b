/*
 * Shows a static tutorial page about express car types. setupViews sets the title and description,
 * builds one sample ExpressCarTypeViewData for first class with a fixed price, seat count and five
 * amenities, and passes it to bindTicket. bindTicket copies into the views the class labels and
 * image, the formatted price, a plural seat count with bold digits, and the amenity row.
 */
package tutorial2

import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.base.BaseFragment
import express.CarComfortAdapter
import app.express2.ExpressCarTypeViewData
import io.welleria.android.timetable.R
import java.math.BigDecimal
import kotlinx.android.synthetic.main.fragment_tutorial_express_car_types.*
import rail.ticket.CompartmentAmenity
import rail.ticket.ExpressClass
import app.util2.formatNumber
import views.makeGone
import views.makeVisible
import ui.text.setStyledText

class CarTypesTutorialFragment : BaseFragment() {

    override fun getLayoutId(): Int {
        return R.layout.fragment_tutorial_express_car_types
    }

    override fun setupViews() {
        vTutorialTitle.text = getString(R.string.tutorial_express_car_types_title)
        vTutorialDescription.text = getString(R.string.tutorial_express_car_types_desc)
        val data = ExpressCarTypeViewData(
            price = BigDecimal(880),
            placesCount = 28,
            description = getString(R.string.tutorial_express_car_types_item_desc),
            serviceClass = ExpressClass.CLASS_1,
            carComfortItems = listOf(
                CompartmentAmenity.WI_FI,
                CompartmentAmenity.DRY_CLOSET,
                CompartmentAmenity.AIR_CONDITIONING,
                CompartmentAmenity.SOCKETS,
                CompartmentAmenity.WARDROBE
            )
        )
        bindTicket(data)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Each call replaces the amenity row's adapter and layout manager rather than updating them.
     * An empty amenity list hides the row but still attaches an empty adapter.
     */
    fun bindTicket(data: ExpressCarTypeViewData) {
        val serviceClass = data.serviceClass
        vClassType.text = getString(serviceClass.classType)
        vClassDescription.text = data.description
        vClassComment.text = getString(serviceClass.classComment)
        vClassImage.setImageResource(serviceClass.classImageResId)
        vClassPrice.text = getString(R.string.travel_list_ticket_price, data.price.toDouble().formatNumber())

        // placesCount is passed twice: once to pick the plural form and once as the format
        // argument that writes the number. For 28 the bold span below runs from 0 to 2 and covers
        // "28", so the span lines up only when the plural text begins with the number.
        val placesText = resources.getQuantityString(R.plurals.of_places, data.placesCount, data.placesCount)
        // The leading count digits are shown in bold
        class_type_count.setStyledText(placesText, 0, data.placesCount.toString().length, fontRes = R.font.roboto_bold)

        if (data.carComfortItems.isNotEmpty()) {
            car_comfort_layout.makeVisible()
        } else {
            car_comfort_layout.makeGone()
        }
        car_comfort_layout.adapter = CarComfortAdapter().apply { setItems(data.carComfortItems) }
        car_comfort_layout.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }
}
