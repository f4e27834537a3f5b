/*
 * Backs a navigation drawer list laid out as a header row, then one row per DrawerItem, then a
 * footer row that shows the version name. setItems replaces the rows and rebinds everything.
 * setSelectedItem only re-marks the checked row through a payload, so titles and icons are not
 * bound again. Row taps are mapped back to a DrawerItem and passed to the constructor's listener.
 */
package app.timetable.main

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import resources.ViewIds

class DrawerAdapter(private val clickListener: (DrawerItem) -> Unit) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val items = mutableListOf<DrawerItem>()
    private var selectedItem: DrawerItem? = null
    private var versionName: String? = null

    /**
     * With no items the count is 2, so position 0 is the header and position 1 the footer.
     */
    override fun getItemCount(): Int = items.size + 2 // 1 for header and 1 for footer

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> VIEW_TYPE_HEADER
            itemCount - 1 -> VIEW_TYPE_FOOTER
            else -> VIEW_TYPE_ITEM
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            VIEW_TYPE_HEADER -> HeaderHolder(inflater.inflate(R.layout.item_drawer_header, parent, false))
            VIEW_TYPE_FOOTER -> FooterHolder(inflater.inflate(R.layout.item_drawer_footer, parent, false))
            else -> ItemHolder(inflater.inflate(R.layout.item_drawer_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it is compared by identity with the private
            // marker; any other payload rebinds nothing. The ItemHolder cast holds because this
            // payload is sent only for item positions.
            if (payloads[0] === SELECTION_PAYLOAD) {
                val item = findItemAt(position)
                val itemHolder = holder as ItemHolder
                itemHolder.bindSelection(item)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Header rows need no binding, so only item and footer positions are handled.
        when (getItemViewType(position)) {
            VIEW_TYPE_ITEM -> {
                val item = findItemAt(position)
                val itemHolder = holder as ItemHolder
                val title = itemHolder.itemView.findViewById<CheckedTextView>(ViewIds.drawerItemTitle)
                title.setText(item.title)
                title.setCompoundDrawablesRelativeWithIntrinsicBounds(item.imgRes, 0, 0, 0)
                itemHolder.bindSelection(item)
            }
            VIEW_TYPE_FOOTER -> {
                (holder as FooterHolder).itemView.findViewById<TextView>(ViewIds.drawerVersion)
                        .text = holder.itemView.context.getString(R.string.menuVersion, versionName)
            }
        }
    }

    private fun findItemAt(position: Int): DrawerItem {
        // Subtracts one for the header row, so position 1 maps to items[0].
        return items[position - 1]
    }

    private fun ItemHolder.bindSelection(item: DrawerItem) {
        itemView.findViewById<CheckedTextView>(ViewIds.drawerItemTitle)
                .isChecked = item == selectedItem
    }

    fun setSelectedItem(selectedItem: DrawerItem) {
        this.selectedItem = selectedItem
        // The range starts at 1 and spans items.size rows, so with three items it touches
        // positions 1 to 3 and leaves the header and footer alone.
        notifyItemRangeChanged(1, items.size, SELECTION_PAYLOAD)
    }

    fun setItems(items: List<DrawerItem>, versionName: String) {
        this.items.clear()
        this.items.addAll(items)
        this.versionName = versionName
        // A full rebind is needed because the footer's version text can change along with the
        // list.
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 1
        private const val VIEW_TYPE_FOOTER = 2
        private const val VIEW_TYPE_ITEM = 4
        /**
         * A plain object compared by identity, so no other payload can match it.
         */
        private val SELECTION_PAYLOAD = Any()
    }

    private class HeaderHolder(view: View) : RecyclerView.ViewHolder(view)
    private class FooterHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Inner, so that clicks can reach clickListener and findItemAt.
     */
    private inner class ItemHolder(view: View) : RecyclerView.ViewHolder(view) {

        init {
            itemView.setOnClickListener { onItemClick(it) }
        }

        private fun onItemClick(v: View?) {
            // NO_POSITION occurs while the row is being removed or a full data change awaits
            // layout, and such clicks are dropped.
            if (adapterPosition != RecyclerView.NO_POSITION)
                clickListener(findItemAt(adapterPosition))
        }
    }
}
