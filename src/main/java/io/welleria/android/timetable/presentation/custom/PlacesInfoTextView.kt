/*
 * Fills the number_train_car_places string resource with a train number, a car number and a places
 * list, then bolds those three values. The bold ranges come from fixed offsets around each
 * argument's length, so they line up only while the resource keeps the same number of literal
 * characters between its placeholders.
 */
package io.welleria.android.timetable.presentation.custom

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import extensions.setBoldSpan
import io.welleria.android.timetable.R

class PlacesInfoTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    fun setPlacesInfo(trainNumber: String, carNumber: String, places: String) {
        val text = context.getString(
            R.string.number_train_car_places,
            trainNumber, carNumber, places
        )

        // Worked example: trainNumber "123" gives an end of 5; car starts at 12; carNumber "7"
        // ends at 14; places start at 21; places "4, 5" end at 25. Changing the resource's wording
        // shifts every range.
        val trainNumberLastIndex = 2 + trainNumber.length
        val startCarNumberStartIndex = trainNumberLastIndex + 7
        val startCarNumberLastIndex = startCarNumberStartIndex + carNumber.length + 1
        val endCarNumberStartIndex = startCarNumberLastIndex + 7

        setBoldSpan(
            text, 0, trainNumberLastIndex, fontResId = R.font.roboto_bold,
            secondStart = startCarNumberStartIndex, secondEnd = startCarNumberLastIndex,
            thirdStart = endCarNumberStartIndex, thirdEnd = endCarNumberStartIndex + places.length
        )
    }
}
