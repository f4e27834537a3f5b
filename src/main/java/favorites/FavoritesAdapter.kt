/*
 * Shows favorite routes in a RecyclerView, with one placeholder row when the list is empty and no
 * rows while it is null. Each row binds station names and departure times for the shown leg and,
 * when one-way mode is off, the return leg. The two legs are swapped when a favorite's forward
 * flag is false. Edit, swipe and one-way flags live in the adapter and reach rows through
 * partial-bind payloads, so buttons and swipe update without a full rebind. Taps and drag-handle
 * touches go to a Listener, and reorders arrive through moveItem from the touch callback.
 */
package favorites

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.HorizontalScrollView
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import io.welleria.android.timetable.data.source.local.constants.SyncFavoritesTimeState
import io.welleria.android.timetable.domain.model.Favorites
import java.util.Collections
import mobile.sarproj.com.layout.SwipeLayout
import app.share.FavoriteTimeFormatter
import views.ViewUtils

class FavoritesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * A null value means no rows, and an empty list means one placeholder row. moveItem reorders
     * this same list instance in place with Collections.swap, so whoever passed it in sees the new
     * order.
     */
    private var items: List<Favorites>? = null
    private var listener: Listener? = null

    /**
     * While true, rows show the order handle, hide delete, disable swipe and ignore time and
     * delete taps. Info taps still work.
     */
    private var editMode: Boolean = false
    /**
     * This is assigned when the adapter is attached, which happens before the RecyclerView binds
     * any row. Only LOADED rows read it.
     */
    private lateinit var timeFormatter: FavoriteTimeFormatter

    /**
     * Swipe is active only when this is true and editMode is false. Both updateButtons and
     * updateSwipeState apply that rule.
     */
    private var swipeEnabled: Boolean = true
    /**
     * While true, backward names and times are not written, the direction group is hidden, and the
     * delete button can be shown.
     */
    private var oneWay: Boolean = true

    interface Listener {

        fun onTimeClick(item: Favorites, isForward: Boolean)

    fun onDeleteClick(item: Favorites)

    fun onInfoClick(item: Favorites)

    fun onSwipeStart(holder: ItemViewHolder)

    fun onOrderChanged()
    }

    /**
     * Sends PAYLOAD_BUTTONS to every row so each one only re-runs updateButtons. With null items
     * nothing is notified, and with an empty list the range is zero, so the placeholder is
     * untouched.
     */
    fun setEditMode(enabled: Boolean) {
        editMode = enabled
        items?.let { notifyItemRangeChanged(0, it.size, PAYLOAD_BUTTONS) }
    }

    /**
     * Sends PAYLOAD_SWIPE to every row, which re-applies the swipe flag and closes any row left
     * open.
     */
    fun setSwipeEnabled(enabled: Boolean) {
        swipeEnabled = enabled
        items?.let { notifyItemRangeChanged(0, it.size, PAYLOAD_SWIPE) }
    }

    /**
     * Uses a full refresh because oneWay changes which views are written and shown, not only the
     * buttons.
     */
    fun setOneWay(oneWay: Boolean) {
        this.oneWay = oneWay
        notifyDataSetChanged()
    }

    fun setListener(listener: Listener) {
        this.listener = listener
    }

    fun setItems(items: List<Favorites>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Expects the entry to be already gone from the list held in items. If the list is now empty,
     * the row count stays at 1 (the placeholder) and the view type changes, so a full refresh is
     * sent instead of a removal.
     */
    fun removeItem(position: Int) {
        if (items?.isEmpty() == true) notifyDataSetChanged() else notifyItemRemoved(position)
    }

    /**
     * ItemTouchHelper calls onMove once per row crossed, so a long drag becomes a series of
     * adjacent swaps. For example, dragging row 0 down past rows 1 and 2 gives swap(0,1), then
     * swap(1,2), leaving the item at index 2. Out-of-range positions such as NO_POSITION (-1) skip
     * the swap, but onOrderChanged still fires whenever items is non-null.
     */
    fun moveItem(from: Int, to: Int) {
        items?.let {

            if (from in it.indices && to in it.indices) {
                Collections.swap(items, from, to)
                notifyItemMoved(from, to)
            }
            listener?.onOrderChanged()
        }
    }

    /**
     * Finds the row with indexOf, so locating it depends on Favorites equality. The row is then
     * fully rebound through PAYLOAD_CHANGED.
     */
    fun updateItem(favoritesItem: Favorites) {
        items?.let { notifyItemChanged(it.indexOf(favoritesItem), PAYLOAD_CHANGED) }
    }


    /**
     * For example, null gives 0, an empty list gives 1 (the placeholder), and three favorites give
     * 3.
     */
    override fun getItemCount(): Int {
        return items?.let { if (it.isEmpty()) 1 else it.size } ?: 0
    }

    /**
     * Type 2 is the placeholder and type 1 a favorite row. onCreateViewHolder inflates a layout
     * according to these values.
     */
    override fun getItemViewType(position: Int): Int {
        return if (items?.isEmpty() == true) 2 else 1
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        timeFormatter = FavoriteTimeFormatter(recyclerView.context)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (viewType == 2) {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.favorites_item_empty, parent, false)
            return EmptyViewHolder(view)
        }
        return ItemViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_favorites,
                parent,
                false
            )
        )
    }

    /**
     * Only the first payload is inspected. The tokens are plain Any instances, so == matches only
     * the exact companion object, and any other payload changes nothing.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            if (payloads[0] == PAYLOAD_CHANGED) {
                onBindViewHolder(holder, position)
            } else if (payloads[0] == PAYLOAD_BUTTONS) {
                updateButtons(holder)
            } else if (payloads[0] == PAYLOAD_SWIPE) {
                updateSwipeState(holder)
            }
        }
    }

    /**
     * The placeholder holder has nothing to bind, so it returns before items[position] is indexed.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder !is ItemViewHolder) {
            return
        }

        items?.let {
            bindFavorite(holder, it[position])
        }
    }

    /**
     * After the swipe flag is applied, any row that is not closed is closed, so no row stays open
     * once swipe or edit mode changes.
     */
    private fun updateSwipeState(holder: RecyclerView.ViewHolder) {

        if (holder !is ItemViewHolder) return

        with(holder.itemView) {

            findViewById<SwipeLayout>(R.id.lFavoritesItem).setEnabledSwipe(swipeEnabled && !editMode)

            if (!findViewById<SwipeLayout>(R.id.lFavoritesItem).isClosed()) {
                findViewById<SwipeLayout>(R.id.lFavoritesItem).close(true)
            }
        }
    }

    /**
     * When isForwardDirection is false, the from/to names swap, so the top line reads in the
     * chosen direction and the bottom line is its reverse. For example, with from A and to B
     * reversed, the top shows B→A and the bottom A→B.
     */
    private fun bindFavorite(holder: ItemViewHolder, favorites: Favorites) {

        with(holder.itemView) {

            if (favorites.isForwardDirection) {

                findViewById<TextView>(R.id.tvForwardDepartureStation).text =
                    favorites.fromStation?.name
                findViewById<TextView>(R.id.tvForwardArrivalStation).text =
                    favorites.toStation?.name

                if (!oneWay) {
                    findViewById<TextView>(R.id.tvBackwardDepartureStation).text =
                        favorites.toStation?.name
                    findViewById<TextView>(R.id.tvBackwardArrivalStation).text =
                        favorites.fromStation?.name
                }
            } else {
                findViewById<TextView>(R.id.tvForwardDepartureStation).text =
                    favorites.toStation?.name
                findViewById<TextView>(R.id.tvForwardArrivalStation).text =
                    favorites.fromStation?.name

                if (!oneWay) {
                    findViewById<TextView>(R.id.tvBackwardDepartureStation).text =
                        favorites.fromStation?.name
                    findViewById<TextView>(R.id.tvBackwardArrivalStation).text =
                        favorites.toStation?.name
                }
            }

            // In one-way mode the whole return-leg group is removed from layout rather than left
            // blank.
            if (!oneWay) {
                ViewUtils.visible(findViewById(R.id.directionGroup))
            } else ViewUtils.gone(findViewById(R.id.directionGroup))

            // Sync state and buttons are bound here as well, so a full or PAYLOAD_CHANGED bind
            // refreshes the entire row.
            bindSyncState(holder, favorites)
            updateButtons(holder)
        }
    }

    private fun updateButtons(holder: RecyclerView.ViewHolder) {

        if (holder !is ItemViewHolder) return

        with(holder.itemView) {

            // Delete shows only outside edit mode and only in one-way mode. In two-way mode there
            // is never a delete button.
            findViewById<ImageButton>(R.id.btnFavoritesItemDelete).visibility = if (!editMode && oneWay) View.VISIBLE else View.GONE

            findViewById<ImageButton>(R.id.ibFavoritesItemOrder).visibility = if (editMode) View.VISIBLE else View.GONE

            findViewById<SwipeLayout>(R.id.lFavoritesItem).setEnabledSwipe(swipeEnabled && !editMode)
        }
    }

    /**
     * Chooses which views to show from syncTimeState. Time lists are swapped exactly like the
     * station names, so the times line up with the displayed direction.
     */
    private fun bindSyncState(holder: ItemViewHolder, favorites: Favorites) {

        with(holder.itemView) {

            when (favorites.syncTimeState) {
                SyncFavoritesTimeState.LOADED -> {

                    val pair = if (favorites.isForwardDirection)
                        favorites.forwardTimes to favorites.backwardTimes
                    else
                        favorites.backwardTimes to favorites.forwardTimes

                    // A null time list shows blank text instead of a formatted value.
                    if (pair.first != null) {
                        findViewById<TextView>(R.id.forwardTimes).text = timeFormatter.formatTimes(pair.first!!)
                    } else {
                        findViewById<TextView>(R.id.forwardTimes).text = ""
                    }

                    // The return-leg times are written and shown only when one-way mode is off.
                    if (!oneWay) {
                        if (pair.second != null) {
                            findViewById<TextView>(R.id.backwardTimes).text = timeFormatter.formatTimes(pair.second!!)
                        } else {
                            findViewById<TextView>(R.id.backwardTimes).text = ""
                        }
                        ViewUtils.visible(findViewById(R.id.backwardTimes))
                    }
                    ViewUtils.gone(findViewById(R.id.loading))
                    ViewUtils.visible(findViewById(R.id.forwardTimes))
                }

                // While syncing, the spinner shows and the time views become invisible rather than
                // gone, so they still take up layout space.
                SyncFavoritesTimeState.NOT_SYNCED -> {
                    ViewUtils.visible(findViewById(R.id.loading))
                    ViewUtils.invisible(findViewById(R.id.forwardTimes))
                    if (!oneWay) ViewUtils.invisible(findViewById(R.id.backwardTimes))
                }

                // When the sync finds no trains, the no-trains string replaces the times on the
                // visible leg or legs, and the spinner is hidden.
                SyncFavoritesTimeState.EMPTY -> {
                    findViewById<TextView>(R.id.forwardTimes).setText(R.string.favoriteTodayNoTrains)
                    if (!oneWay) {
                        findViewById<TextView>(R.id.backwardTimes).setText(R.string.favoriteTodayNoTrains)
                        ViewUtils.visible(findViewById(R.id.backwardTimes))
                    }
                    ViewUtils.gone(findViewById(R.id.loading))
                    ViewUtils.visible(findViewById(R.id.forwardTimes))
                }

                // When the sync fails, the error string replaces the times, using the same
                // visibility pattern as EMPTY.
                SyncFavoritesTimeState.ERROR_LOADING -> {
                    findViewById<TextView>(R.id.forwardTimes).setText(R.string.error_loading)
                    if (!oneWay) {
                        findViewById<TextView>(R.id.backwardTimes).setText(R.string.error_loading)
                        ViewUtils.visible(findViewById(R.id.backwardTimes))
                    }
                    ViewUtils.gone(findViewById(R.id.loading))
                    ViewUtils.visible(findViewById(R.id.forwardTimes))
                }

                else -> {
                }
            }
        }
    }

    /**
     * The holder is an inner class so its handlers can read the adapter's editMode, items and
     * listener. Listeners are attached once in init and read adapterPosition at click time, so
     * they stay correct after rows move.
     */
    inner class ItemViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        init {
            with(itemView) {

                findViewById<SwipeLayout>(R.id.lFavoritesItem).addDragView(findViewById<HorizontalScrollView>(R.id.svFavoritesItem))

                findViewById<View>(R.id.lTimesForward).setOnClickListener {
                    onForwardTimesClick(this@ItemViewHolder, this@FavoritesAdapter, it)
                }

                findViewById<View>(R.id.lTimesBackward).setOnClickListener {
                    onBackwardTimesClick(this@ItemViewHolder, this@FavoritesAdapter, it)
                }

                findViewById<ImageButton>(R.id.btnFavoritesItemDelete).setOnClickListener {
                    onDeleteClick(this@ItemViewHolder, this@FavoritesAdapter, it)
                }

                findViewById<ImageView>(R.id.ivFavoritesItemInfo).setOnClickListener {
                    onInfoClick(this@ItemViewHolder, this@FavoritesAdapter, it)
                }

                findViewById<ImageButton>(R.id.ibFavoritesItemOrder).setOnTouchListener { v, event ->
                    return@setOnTouchListener onTouchDown(this@FavoritesAdapter, this@ItemViewHolder, v, event)
                }
            }
        }

        /**
         * The NO_POSITION check skips taps on rows that are being removed or laid out. The true
         * flag refers to the top time block, which may be the stored backward times when the
         * favorite is reversed.
         */
        private fun onForwardTimesClick(holder: ItemViewHolder, adapter: FavoritesAdapter, v: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION && !adapter.editMode) {
                adapter.items?.let { items -> adapter.listener?.onTimeClick(items[holder.adapterPosition], true) }
            }
        }

        private fun onBackwardTimesClick(holder: ItemViewHolder, adapter: FavoritesAdapter, v: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION && !adapter.editMode) {
                adapter.items?.let { items -> adapter.listener?.onTimeClick(items[holder.adapterPosition], false) }
            }
        }

        private fun onDeleteClick(holder: ItemViewHolder, adapter: FavoritesAdapter, v: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION && !adapter.editMode) {
                adapter.items?.let { items -> adapter.listener?.onDeleteClick(items[holder.adapterPosition]) }
            }
        }

        /**
         * Unlike the time and delete taps, info is not blocked in edit mode.
         */
        private fun onInfoClick(holder: ItemViewHolder, adapter: FavoritesAdapter, v: View) {
            if (holder.adapterPosition != RecyclerView.NO_POSITION) {
                adapter.items?.let { items -> adapter.listener?.onInfoClick(items[holder.adapterPosition]) }
            }
        }

        /**
         * Only in edit mode, on ACTION_DOWN, does the handle hand the holder to onSwipeStart and
         * consume the event. Otherwise it returns false so the touch continues as usual.
         */
        private fun onTouchDown(adapter: FavoritesAdapter, holder: ItemViewHolder, v: View, event: MotionEvent): Boolean {
            if (adapter.editMode && event.actionMasked == MotionEvent.ACTION_DOWN) {
                adapter.listener?.onSwipeStart(holder)
                return true
            }
            return false
        }
    }

    /**
     * Holds the placeholder layout. The full bind returns early for it.
     */
    class EmptyViewHolder(
        itemView: View
    ) : RecyclerView.ViewHolder(itemView)

    /**
     * Three distinct objects serve as payload tokens. They compare only by identity.
     */
    companion object {
        private val PAYLOAD_CHANGED = Any()
        private val PAYLOAD_BUTTONS = Any()
        private val PAYLOAD_SWIPE = Any()
    }
}
