/*
 * Renders one lateness reference as a full-width, content-height white card. The constructor
 * inflates the layout, and setupView then copies the LatenessRef's preformatted fields into their
 * text views. Minutes and the train number go through string resources as format arguments, and
 * the issued-date row is shown only when a formatted date exists.
 */
package io.welleria.android.timetable.presentation.info.lateness.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import extensions.showIf
import io.welleria.android.timetable.R.id as ViewIds
import io.welleria.android.timetable.R
import app.lateness2.LatenessRef

class RefWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Needed for XML inflation, which looks up the (Context, AttributeSet) constructor.
     */
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    init {
        LayoutInflater.from(context).inflate(R.layout.widget_lateness_ref, this, true)
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        setBackgroundResource(R.color.white)
    }

    /**
     * Must run after construction, because the views it fills come from the layout inflated in
     * init. Calling it again simply overwrites every field.
     */
    fun setupView(ref: LatenessRef) {
        findViewById<TextView>(ViewIds.late_time_text).text = ref.lateTimeFormatted
        findViewById<TextView>(ViewIds.dep_time_text).text = ref.depTimeFormatted
        findViewById<TextView>(ViewIds.travel_time_text).text = ref.travelTimeFormatted
        findViewById<TextView>(ViewIds.dest_time_text).text = ref.destTimeFormatted
        findViewById<TextView>(ViewIds.deviation_time_text).text = ref.deviationTimeFormatted
        // deviationMinutes is passed as the format argument of lateness_for_n_mins, so the
        // resource decides the wording around the number.
        findViewById<TextView>(ViewIds.deviation_minutes_text).text = context.getString(R.string.lateness_for_n_mins, ref.deviationMinutes)
        findViewById<TextView>(ViewIds.train_number_text).text = context.getString(R.string.lateness_train_num_n, ref.trainNumber)
        findViewById<TextView>(ViewIds.dep_station_text).text = ref.depStationName
        findViewById<TextView>(ViewIds.dest_station_text).text = ref.destStationName
        findViewById<TextView>(ViewIds.issued_date_text).apply {
            // Visibility follows whether issuedDateFormatted is non-null, while the text is still
            // set on the next line in either case.
            showIf(ref.issuedDateFormatted != null)
            text = this@RefWidget.context.getString(R.string.lateness_issued_date_s, ref.issuedDateFormatted)
        }
    }
}
