/*
 * RecyclerView adapter that shows each CompartmentAmenity as an icon and reports taps through one
 * optional callback. The caller replaces the whole list through setItems, which triggers a full
 * rebind. Each bind installs a click listener that forwards the tapped view and its amenity to the
 * callback, so the caller can anchor a popup on that view.
 */
package express

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import rail.ticket.CompartmentAmenity

class CarComfortAdapter : RecyclerView.Adapter<CarComfortAdapter.CarComfortViewHolder>() {

    class CarComfortViewHolder(view: View) : RecyclerView.ViewHolder(view)

    private val items = mutableListOf<CompartmentAmenity>()
    /**
     * Receives the clicked item view first, then the amenity. It stays null until a listener is
     * set, and while it is null taps do nothing.
     */
    private var onItemClick: ((View, CompartmentAmenity) -> Unit)? = null

    fun setOnItemClickListener(onItemClick: ((View, CompartmentAmenity) -> Unit)?) {
        this.onItemClick = onItemClick
    }

    /**
     * Copies the references into the adapter's own list, so later additions to or removals from
     * the caller's list are not seen until setItems is called again.
     */
    fun setItems(items: List<CompartmentAmenity>) {
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CarComfortViewHolder {
        return CarComfortViewHolder(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_express_car_comfort,
                parent,
                false
            )
        )
    }

    /**
     * The click lambda captures this position's amenity, so a recycled holder gets a new listener
     * for its new item on each bind.
     */
    override fun onBindViewHolder(holder: CarComfortViewHolder, position: Int) {
        val carComfort = items[position]
        holder.itemView.apply {
            setOnClickListener { notifyItemClick(carComfort, it) }
            findViewById<ImageView>(R.id.ivImage).setImageResource(carComfort.imageResId)
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    private fun notifyItemClick(carComfort: CompartmentAmenity, itemView: View) {
        onItemClick?.invoke(itemView, carComfort)
    }
}
