package lateness

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import io.welleria.android.timetable.R
import app.share.formatTime
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import n3.c_2

class LatenessTrainAdapter :
	c_2<Train, BaseViewHolder>(
		R.layout.lateness_get_new_train_item,
		arrayListOf()
	)
{
	/**
	 * The number gets the numero sign prefix, e.g. "№ 6012".
	 */
	override fun U(holder: BaseViewHolder, item: Train) {
		holder
			.setText(R.id.train_number_text, "\u2116 ${item.trainNumber}")
			.setText(R.id.time_text, item.departureTime.formatTime())
	}

	override fun w(recyclerView: RecyclerView) {
		super.w(recyclerView)
		J0(true)
		// attachToRoot is false, so the header is not added to the parent here but passed on
		// below.
		val view = LayoutInflater.from(a0()).inflate(R.layout.lateness_get_new_train_head, g0(), false)

		I0(view)
	}
}
