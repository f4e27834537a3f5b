/*
 * RecyclerView adapter that renders one card per express car type. Each card shows the class name,
 * description, price, remaining places and a nested horizontal strip of amenity icons. The caller
 * supplies the list through setItems and registers two callbacks: one for a tap anywhere on the
 * card, and one for the camera icon. Each bind creates a fresh CarComfortAdapter for the nested
 * list and wires its taps to a single CarComfortPopup shared by all cards, so only one amenity
 * tooltip is visible at a time. Cards for the two no-place classes hide their count, camera and
 * class image, and one of those classes is also dimmed.
 */
package express

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.drawer.DefaultDrawerScreen
import app.express2.ExpressCarTypeViewData
import app.util2.formatNumber
import extensions.getFormattedString
import extensions.getString
import extensions.hide
import extensions.show
import extensions.styleFont
import io.welleria.android.timetable.R
import rail.ticket.ExpressClass

class CarTypeAdapter : RecyclerView.Adapter<CarTypeAdapter.CarTypeViewHolder>() {

    class CarTypeViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<ExpressCarTypeViewData>()
    /**
     * Both callbacks stay null until set, and a tap with no callback does nothing.
     */
    private var onTypeClick: ((data: ExpressCarTypeViewData) -> Unit)? = null
    private var onInfoClick: ((data: ExpressCarTypeViewData) -> Unit)? = null

    /**
     * Built with DefaultDrawerScreen, so the popup's arrow offset is always 24 dp in this adapter.
     */
    private var popup = CarComfortPopup(DefaultDrawerScreen())

    fun setOnTypeClickListener(onTypeClick: ((data: ExpressCarTypeViewData) -> Unit)?) {
        this.onTypeClick = onTypeClick
    }

    fun setOnInfoClickListener(onInfoClick: ((data: ExpressCarTypeViewData) -> Unit)?) {
        this.onInfoClick = onInfoClick
    }

    /**
     * Replaces the whole list and rebinds every card.
     */
    fun setItems(items: List<ExpressCarTypeViewData>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarTypeViewHolder {
        return CarTypeViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_express_car_type,
                parent,
                false
            )
        )
    }

    /**
     * Every bind sets visibility and alpha in both branches of each check. This is needed because
     * holders are recycled and would otherwise keep another card's state.
     */
    override fun onBindViewHolder(holder: CarTypeViewHolder, position: Int) {
        val carTypeData = items[position]
        holder.itemView.apply {
            setOnClickListener { handleTypeClick(carTypeData, it) }
            val serviceClass = carTypeData.serviceClass
            findViewById<TextView>(R.id.tvType).text = getString(serviceClass.classType)
            findViewById<TextView>(R.id.tvTitle).text = carTypeData.description
            findViewById<TextView>(R.id.tvDescription).text =
                getString(serviceClass.classComment)
            findViewById<ImageView>(R.id.class_type_image)
                .setImageResource(serviceClass.classImageResId)

            // The price is converted to Double, passed through formatNumber and inserted into the
            // travel_list_ticket_price string.
            findViewById<TextView>(R.id.tvPrice).text =
                getFormattedString(
                    R.string.travel_list_ticket_price,
                    carTypeData.price.toDouble().formatNumber()
                )

            // placesCount picks the plural form and is passed again as the format argument.
            val placesText = resources.getQuantityString(
                R.plurals.of_places, carTypeData.placesCount, carTypeData.placesCount
            )
            val tvPlacesView = findViewById<TextView>(R.id.class_type_count)
            // The styled range runs from 0 to the digit count of placesCount in roboto_bold; for
            // 12 places that is 0 to 2. This covers the number only if the plural text starts with
            // it.
            tvPlacesView.styleFont(
                placesText,
                0,
                carTypeData.placesCount.toString().length,
                fontResource = R.font.roboto_bold
            )

            // An empty amenity list hides the nested strip, but an adapter is still attached to it
            // below.
            if (carTypeData.carComfortItems.isNotEmpty()) {
                findViewById<RecyclerView>(R.id.car_comfort_layout).show()
            } else {
                findViewById<RecyclerView>(R.id.car_comfort_layout).hide()
            }

            // A new nested adapter and layout manager are created on every bind rather than kept
            // on the holder.
            val adapter = CarComfortAdapter()
            adapter.setItems(carTypeData.carComfortItems)

            findViewById<RecyclerView>(R.id.car_comfort_layout).apply {
                this.adapter = adapter
                this.layoutManager = LinearLayoutManager(
                    holder.itemView.context, LinearLayoutManager.HORIZONTAL, false
                )
            }

            // All nested taps go to the shared popup, anchored on the tapped icon view.
            adapter.setOnItemClickListener { v, carComfort ->
                popup.show(v, carComfort)
            }

            // The camera's own listener handles its taps, so they reach onInfoClick and not the
            // card-wide onTypeClick.
            findViewById<ImageView>(R.id.camera).setOnClickListener {
                handleInfoClick(carTypeData, it)
            }

            // CLASS_NO_PLACE_BUY and CLASS_NO_PLACE_NOT_BUY hide the place count, camera icon and
            // class image; every other class shows them.
            if (carTypeData.serviceClass == ExpressClass.CLASS_NO_PLACE_BUY
                || carTypeData.serviceClass == ExpressClass.CLASS_NO_PLACE_NOT_BUY
            ) {
                findViewById<TextView>(R.id.class_type_count).hide()
                findViewById<ImageView>(R.id.camera).hide()
                findViewById<ImageView>(R.id.class_type_image).hide()
            } else {
                findViewById<TextView>(R.id.class_type_count).show()
                findViewById<ImageView>(R.id.camera).show()
                findViewById<ImageView>(R.id.class_type_image).show()
            }

            // Only CLASS_NO_PLACE_NOT_BUY is drawn at 0.6 alpha. The card still receives taps,
            // because alpha does not remove the click listener.
            if (carTypeData.serviceClass == ExpressClass.CLASS_NO_PLACE_NOT_BUY) {
                alpha = 0.6f
            } else {
                alpha = 1f
            }
        }
    }

    private fun handleTypeClick(carTypeData: ExpressCarTypeViewData, itemView: View) {
        onTypeClick?.invoke(carTypeData)
    }

    private fun handleInfoClick(carTypeData: ExpressCarTypeViewData, itemView: View) {
        onInfoClick?.invoke(carTypeData)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
