/*
 * Binds PushModel items to push_history_item rows and registers notification_layout and right as
 * child views whose taps reach the adapter's child click listener. Each row is tagged with its
 * item's index. Unread items get a badge drawable at the start of the title.
 */
package app.pushhistory

import android.widget.TextView
import app.push.PushModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import io.welleria.android.timetable.R

class PushHistoryAdapter : BaseQuickAdapter<PushModel, BaseViewHolder>(R.layout.push_history_item), LoadMoreModule {
    init {
        addChildClickViewIds(R.id.notification_layout)
        addChildClickViewIds(R.id.right)
    }

    override fun convert(holder: BaseViewHolder, item: PushModel) {
        // indexOf scans data for the first equal item, so duplicate items all get the first
        // match's index.
        holder.itemView.tag = data.indexOf(item)

        holder.setText(R.id.push_title, item.title)
                .setText(R.id.push_body, item.body)
                .setText(R.id.push_date, item.dateString)

        if (item.unread) {
            holder.getView<TextView>(R.id.push_title)
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(R.drawable.unread_state_oval_badge_bg, 0, 0, 0)
        } else holder.getView<TextView>(R.id.push_title)
                .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0)
    }
}
