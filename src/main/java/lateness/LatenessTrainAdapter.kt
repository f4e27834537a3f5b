/*
 * Fills each row with the train number after a numero sign and the formatted departure time. It
 * also adds a header once the adapter is attached to a RecyclerView.
 */
package lateness

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import app.share.formatTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.chad.library.adapter.base.BaseQuickAdapter

class LatenessTrainAdapter :
	BaseQuickAdapter<Train, BaseViewHolder>(
		R.layout.lateness_get_new_train_item,
		arrayListOf()
	)
{
	override fun convert(holder: BaseViewHolder, item: Train) {
		holder
			.setText(R.id.train_number_text, "\u2116 ${item.trainNumber}")
			.setText(R.id.time_text, formatTime(item.departureTime))
	}

	override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
		super.onAttachedToRecyclerView(recyclerView)
		// Set before the header is added, so the header stays visible when the train list is
		// empty.
		headerWithEmptyEnable = true
		val view = LayoutInflater.from(context).inflate(R.layout.lateness_get_new_train_head, this.recyclerView, false)

		setHeaderView(view)
	}
}
