/*
 * Shows one row per FaqItem with its title resource and reports taps through the constructor's
 * callback. Rows keep no item of their own: the click listener looks the item up by the holder's
 * current position in the list last given to setItems.
 */
package app.categories

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R

/** Lists the FAQ categories by title; a tap passes the category to [onClick]. */
class FaqCategoriesAdapter(private val onClick: (FaqItem) -> Unit) :
    RecyclerView.Adapter<FaqCategoriesAdapter.CategoryViewHolder>() {

    private var items: List<FaqItem> = emptyList()

    fun setItems(items: List<FaqItem>) {
        this.items = items
        // Rebinds every row, since no per-item change is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_faq_category, parent, false))

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        holder.title.setText(items[position].category)
    }

    inner class CategoryViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.faq_category_title)

        init {
            itemView.setOnClickListener {
                // NO_POSITION shows up while the row is unbound or its item was just removed, and
                // indexing the list with it would throw.
                val position = bindingAdapterPosition
                if (position != RecyclerView.NO_POSITION) onClick(items[position])
            }
        }
    }
}
