/*
 * Shows PartnersFilter entries as check boxes in a RecyclerView, with each box labelled by its
 * title and checked from isSelected. setFilters replaces the whole list and redraws every row.
 * Ticking a box writes back into the filter object at that row, so whoever holds those objects
 * sees the user's choices without any callback.
 */
package partners

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import ru.lorririx.cashback.domain.PartnersFilter

class PartnersFilterAdapter : RecyclerView.Adapter<PartnersFilterAdapter.FilterViewHolder>() {

    private val filters = arrayListOf<PartnersFilter>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_filter, parent, false)
        )
    }

    override fun getItemCount(): Int {
        return filters.size
    }

    /**
     * Assigning isChecked can trigger the listener attached in FilterViewHolder, which writes the
     * value back to the filter at the holder's adapter position.
     */
    override fun onBindViewHolder(holder: FilterViewHolder, position: Int) {
        holder.itemView.findViewById<CheckBox>(R.id.checkBox)
            .text = filters[position].title
        holder.itemView.findViewById<CheckBox>(R.id.checkBox)
            .isChecked = filters[position].isSelected
    }

    /**
     * Clears the list before adding, so an empty argument leaves no rows. notifyDataSetChanged
     * rebinds every row rather than computing a diff.
     */
    fun setFilters(filters: List<PartnersFilter>) {
        this.filters.clear()
        this.filters.addAll(filters)
        notifyDataSetChanged()
    }

    /**
     * Inner, so the listener can reach the adapter's filters list. The listener is attached once
     * per holder and reads adapterPosition when the event fires, so it follows the holder when it
     * is rebound to another row.
     */
    inner class FilterViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        init {
            itemView.findViewById<CheckBox>(R.id.checkBox)
                .setOnCheckedChangeListener { _, checked ->
                    if (adapterPosition != RecyclerView.NO_POSITION) {
                        // Writes the checked state straight into the PartnersFilter objects given
                        // to setFilters. NO_POSITION means the holder has no adapter
                        // position, so the event is dropped.
                        filters[adapterPosition].isSelected = checked
                    }
                }
        }
    }
}
