/*
 * Lets an ItemTouchHelper reorder favorites by vertical drag only. Long-press drag is off, so a
 * drag starts only when code starts it, and each step is passed to FavoritesAdapter.moveItem. The
 * swipe flags are zero, so onSwiped never has work to do.
 */
package favorites

import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView

class FavoritesItemTouchCallback(
    private val adapter: FavoritesAdapter
) : ItemTouchHelper.Callback() {

    override fun isLongPressDragEnabled(): Boolean = false

    override fun getMovementFlags(
        recyclerView: RecyclerView,
        viewHolder: RecyclerView.ViewHolder
    ): Int {
        return makeMovementFlags(
            (ItemTouchHelper.UP or ItemTouchHelper.DOWN), 0
        )
    }

    override fun onMove(
        recyclerView: RecyclerView,
        source: RecyclerView.ViewHolder,
        target: RecyclerView.ViewHolder
    ): Boolean {
        adapter.moveItem(source.adapterPosition, target.adapterPosition)
        // Returning true tells ItemTouchHelper the move was applied, so it keeps tracking the
        // drag.
        return true
    }

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
    }
}
