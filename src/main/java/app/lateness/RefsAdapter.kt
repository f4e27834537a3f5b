/*
 * Binds LatenessRef items into swipeable rows through a BaseQuickAdapter with load-more support.
 * Both flags are fixed at construction. active decides which child views report clicks and whether
 * the issued-date text gets a placeholder, and canSwipe sets left swipe on every bound row.
 */
package app.lateness

import android.widget.TextView
import app.lateness2.LatenessRef
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.guanaj.easyswipemenulibrary.EasySwipeMenuLayout
import io.welleria.android.timetable.R
import io.welleria.android.timetable.presentation.info.lateness.widget.RefWidget
import com.chad.library.adapter.base.module.LoadMoreModule

class RefsAdapter(private val active: Boolean, private val canSwipe: Boolean) :
    BaseQuickAdapter<LatenessRef, BaseViewHolder>(R.layout.item_lateness_refs, mutableListOf()), LoadMoreModule {

    init {
        // R.id.right reports child clicks in both active and inactive lists.
        addChildClickViewIds(R.id.right)

        // Only active refs can be opened by tapping the widget
        if (active) {
            addChildClickViewIds(R.id.ref_widget)
        }
    }

    override fun convert(holder: BaseViewHolder, item: LatenessRef) {
        holder.getViewOrNull<RefWidget>(R.id.ref_widget)?.setupView(item)
        (holder.itemView as EasySwipeMenuLayout).setCanLeftSwipe(canSwipe)
        if (!active) {
            // This runs after setupView on each inactive bind. The !! throws if the row has no
            // issued_date_text view.
            holder.getViewOrNull<TextView>(R.id.issued_date_text)!!.setText(R.string.lateness_inactive_issued_date_placeholder)
        }
    }
}
