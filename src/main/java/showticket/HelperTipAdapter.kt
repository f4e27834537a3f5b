/*
 * Shows helper tips as cards in a RecyclerView laid out by a FlexboxLayoutManager. setItems
 * replaces the whole list and stores the container width, and onBindViewHolder then uses both.
 * Card widths depend on how many tips exist and on that width, and the last card gets extra
 * trailing padding. Call setItems again whenever the container width changes, because the stored
 * value is only read at bind time.
 */
package showticket

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.util2.floatDpToPx
import com.google.android.flexbox.FlexboxLayoutManager
import io.welleria.android.timetable.R
import ids.ViewIds
import views.ViewUtils

class HelperTipAdapter: RecyclerView.Adapter<HelperTipAdapter.HelperTipViewHolder>() {

    /**
     * Owned copy of the tips, so later changes to the caller's list do not affect the adapter.
     */
    private val items = mutableListOf<HelperTip>()
    /**
     * Width in pixels, used only when more than one tip is shown; it stays 0 until setItems runs.
     */
    private var containerWidth: Int = 0

    inner class HelperTipViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            // Stops each card from stretching to fill its flex line and resets its cross-axis
            // alignment.
            if (view.layoutParams is FlexboxLayoutManager.LayoutParams) {
                (view.layoutParams as FlexboxLayoutManager.LayoutParams).flexGrow = 0f
                (view.layoutParams as FlexboxLayoutManager.LayoutParams).alignSelf = 0
            }
        }
    }

    /**
     * Rebinds every row through notifyDataSetChanged, so row widths pick up the new
     * containerWidth.
     */
    fun setItems(items: List<HelperTip>, containerWidth: Int) {
        this.containerWidth = containerWidth
        this.items.clear()
        this.items.addAll(items)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HelperTipViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.item_helper_tip, parent, false)
        return HelperTipViewHolder(view)
    }

    override fun onBindViewHolder(holder: HelperTipViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.run {
            // A recycled holder may have hidden the subtitle earlier, so it is shown again
            // whenever a resource id is present.
            if (item.subtitle != 0) {
                ViewUtils.show(findViewById(ViewIds.helperSubtitle))
                findViewById<TextView>(ViewIds.helperSubtitle).text = context.getString(item.subtitle)
            }
            else ViewUtils.hide(findViewById(ViewIds.helperSubtitle))
            findViewById<TextView>(ViewIds.helperTitle).text = context.getString(item.title)
            findViewById<ImageView>(ViewIds.helperImage).setImageResource(item.image)
        }

        // With two or more tips, each card takes 80% of the container so the next one peeks in.
        // For example, a width of 1000 gives cards 800 px wide. A single tip keeps its layout
        // width.
        if (items.size > 1) {
            val params = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
            params.width = (containerWidth * 0.8).toInt()
            holder.itemView.layoutParams = params
        }

        // Only the last card gets 8 dp of end padding; every other card resets it to 0 because
        // holders are recycled.
        if (position + 1 == items.size) holder.itemView.setPadding(0, 0, 8f.floatDpToPx(), 0)
        else holder.itemView.setPadding(0, 0, 0, 0)
    }
}
