/*
 * Renders the passenger-data row of the benefit flow in one of two forms: a title, subtitle and
 * icon row, or the selected passenger's full name with a beneficiary or helper label.
 * showNotAvailable and showPassenger each switch the visibility of the subtitle and name views, so
 * whichever was called last decides which of them shows.
 */
package io.welleria.android.timetable.presentation.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import app.express2.ExpressPersonalData
import views.ViewUtils
import io.welleria.android.timetable.R
import io.welleria.android.timetable.R.id as ViewIds

class BeneficiaryInfoView @JvmOverloads
constructor(
		context: Context,
		attributeSet: AttributeSet? = null,
		defStyle: Int = 0,
		defStyleRes: Int = 0
) : LinearLayout(context, attributeSet, defStyle, defStyleRes) {

	init {
		LayoutInflater.from(context).inflate(R.layout.item_benefit_data, this, true)
	}

	// When available is true, the passed strings are ignored and the fixed passenger_data texts
	// appear with an arrow icon; otherwise the passed texts appear with a warning icon. Both cases
	// hide the name and both labels.
	fun showNotAvailable(available: Boolean, notAvailableTitle: String, notAvailableSubtitle: String) {
		var mTitle = notAvailableTitle
		var mSubtitle = notAvailableSubtitle
		if (available) mTitle = context.getString(R.string.passenger_data)
		if (available) mSubtitle = context.getString(R.string.passenger_data_benefit_desc)
		val mIcon = if (available) R.drawable.ic_arrow_right else R.drawable.ic_warning_yellow
		findViewById<TextView>(ViewIds.helperTitle).text = mTitle
		findViewById<TextView>(ViewIds.helperSubtitle).text = mSubtitle
		findViewById<ImageView>(ViewIds.helperIcon).setImageResource(mIcon)

		ViewUtils.setVisible(findViewById<TextView>(ViewIds.helperSubtitle), true)
		ViewUtils.setVisible(findViewById<TextView>(ViewIds.fio_text), false)
		ViewUtils.setVisible(findViewById<TextView>(ViewIds.helper_label), false)
		ViewUtils.setVisible(findViewById<TextView>(ViewIds.benefit_label), false)
	}

	fun showPassenger(data: ExpressPersonalData, helper: Boolean = false) {
		ViewUtils.setVisible(findViewById<TextView>(ViewIds.helperSubtitle), false)
		ViewUtils.setVisible(findViewById<TextView>(ViewIds.fio_text), true)
		// The name is joined as last, first and middle name separated by single spaces.
		findViewById<TextView>(ViewIds.fio_text).text = data.lastName + " " + data.firstName + " " + data.midName
        // Only the matching label is made visible; the other label keeps whatever visibility it
        // had.
        if (helper) ViewUtils.setVisible(findViewById<TextView>(ViewIds.helper_label), true) else ViewUtils.setVisible(findViewById<TextView>(ViewIds.benefit_label), true)

	}

	// Changes only the subtitle text, not its visibility.
	fun setSubtitle(resId: Int) {
		findViewById<TextView>(ViewIds.helperSubtitle).text = context.getString(resId)
	}

}
