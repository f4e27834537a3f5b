/*
 * Shows a vertical list of SortOrder choices. The one currently selected is drawn disabled and
 * ignores taps, and a tap on any other row is passed to a listener set by the host. The view owns
 * one SortingAdapter, and its setters forward to it. The view calls notifyDataSetChanged itself
 * because the adapter's setters only store values. sortingItems keeps a copy of the adapter's list
 * so callers can read it back.
 */
package app.ui.widgets

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import partner.view.SortOrder
import res.Drawables
import cashback3.LayoutIds
import cashback3.ViewIds

class SortingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    private val adapter: SortingAdapter = SortingAdapter()
    /**
     * Starts as every SortOrder value taken from the new adapter. After that it changes only
     * through setSortingItems, which updates this field and the adapter together.
     */
    private var sortingItems: Array<SortOrder> = adapter.getItems()

    init {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setAdapter(adapter)
        layoutManager = LinearLayoutManager(context)
        val itemDecorator = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        // Dividers are added only when the drawable resolves; if it does not, the list shows no
        // dividers rather than the default ones.
        val drawable: Drawable? = ContextCompat.getDrawable(context, Drawables.divider)
        if (drawable != null) {
            itemDecorator.setDrawable(drawable)
            addItemDecoration(itemDecorator)
        }
    }

    class SortingAdapter : RecyclerView.Adapter<SortingAdapter.SortingViewHolder>() {
        private var items: Array<SortOrder> = SortOrder.values()
        /**
         * Until setSorting is called, ALPHABET is treated as selected, even when it is not among
         * the items.
         */
        private var selectedSorting: SortOrder = SortOrder.ALPHABET
        private var clickListener: ((SortOrder) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SortingViewHolder {
            val view: View = LayoutInflater.from(parent.context).inflate(LayoutIds.sortItem, parent, false)
            return SortingViewHolder(view)
        }

        fun setOnItemClickListener(l: ((SortOrder) -> Unit)?) {
            clickListener = l
        }


        override fun onBindViewHolder(holder: SortingViewHolder, position: Int) {
            val sorting: SortOrder = items[position]
            // A row counts as selected when its SortOrder equals selectedSorting, so at most one
            // row is disabled per bind.
            holder.bind(sorting, sorting == selectedSorting, clickListener)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        /**
         * Only replaces the array, so the list shows nothing new until notifyDataSetChanged;
         * setSortingItems makes that call.
         */
        fun setItems(items: Array<SortOrder>) {
            this.items = items
        }

        fun setSelectedSorting(sorting: SortOrder) {
            selectedSorting = sorting
        }

        fun getItems(): Array<SortOrder> {
            return items
        }

        class SortingViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            fun bind(sorting: SortOrder, selected: Boolean, listener: ((SortOrder) -> Unit)?) {
                itemView.findViewById<TextView>(ViewIds.sortTitle).setText(sorting.titleRes)
                itemView.findViewById<ImageView>(ViewIds.sortIcon).setImageResource(sorting.iconRes)
                // The row and both its children are disabled together, so all three show the
                // disabled state for the current choice.
                itemView.isEnabled = !selected
                itemView.findViewById<TextView>(ViewIds.sortTitle).isEnabled = !selected
                itemView.findViewById<ImageView>(ViewIds.sortIcon).isEnabled = !selected

                // Holders are recycled, so a holder that last showed an unselected row would keep
                // its old listener if the selected case did not clear it.
                if (selected) {
                    itemView.setOnClickListener(null)
                } else {
                    // Captures the listener passed at bind time, so a listener set later reaches a
                    // row only once that row is bound again.
                    itemView.setOnClickListener { listener?.invoke(sorting) }
                }
            }
        }
    }

    fun getSortingItems(): Array<SortOrder> {
        return sortingItems
    }

    fun setClickListener(l: ((SortOrder) -> Unit)?) {
        adapter.setOnItemClickListener(l)
    }

    /**
     * Rebinds every row so the disabled row and its cleared click moves to the new choice.
     */
    fun setSorting(sorting: SortOrder) {
        adapter.setSelectedSorting(sorting)
        adapter.notifyDataSetChanged()
    }

    fun setSortingItems(value: Array<SortOrder>) {
        sortingItems = value
        adapter.setItems(value)
        adapter.notifyDataSetChanged()
    }
}
